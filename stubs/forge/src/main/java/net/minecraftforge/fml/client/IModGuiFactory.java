// Stand-in for FML's IModGuiFactory: a mod names one in @Mod(guiFactory); the mod list opens its config screen.
package net.minecraftforge.fml.client;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;

public interface IModGuiFactory {
	void initialize(Minecraft minecraftInstance);

	/** The config screen; it has a constructor taking the parent screen. */
	Class<? extends GuiScreen> mainConfigGuiClass();
}
