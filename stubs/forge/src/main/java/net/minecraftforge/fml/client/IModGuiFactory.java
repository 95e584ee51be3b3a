// Stand-in for FML's IModGuiFactory: a mod names one in @Mod(guiFactory); the mod list opens its config screen.
package net.minecraftforge.fml.client;

import java.util.Set;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;

public interface IModGuiFactory {
	void initialize(Minecraft minecraftInstance);

	/** The config screen; it has a constructor taking the parent screen. */
	Class<? extends GuiScreen> mainConfigGuiClass();

	/** The categories of options the mod shows while the game runs; null if it has none. */
	Set<RuntimeOptionCategoryElement> runtimeGuiCategories();

	RuntimeOptionGuiHandler getHandlerFor(RuntimeOptionCategoryElement element);

	public static class RuntimeOptionCategoryElement {
	}

	public interface RuntimeOptionGuiHandler {
	}
}
