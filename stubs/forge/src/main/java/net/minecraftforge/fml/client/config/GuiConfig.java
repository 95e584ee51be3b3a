// Stand-in for FML's GuiConfig: the config screen of a mod. The user's edits are held until the Done button, which
// writes them to the properties, posts OnConfigChangedEvent on the FML bus and goes back to the parent screen.
package net.minecraftforge.fml.client.config;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraftforge.fml.client.event.ConfigChangedEvent;
import net.minecraftforge.fml.common.FMLCommonHandler;

public class GuiConfig extends GuiScreen {
	public final GuiScreen parentScreen;
	public final List<IConfigElement> configElements;
	public final String modID;
	private final Map<IConfigElement, Object> edits = new LinkedHashMap<IConfigElement, Object>();

	public GuiConfig(GuiScreen parentScreen, List<IConfigElement> configElements, String modID,
			boolean allRequireWorldRestart, boolean allRequireMcRestart, String title) {
		this.parentScreen = parentScreen;
		this.configElements = configElements;
		this.modID = modID;
	}

	/** The user types a new value into the entry of a property. */
	public void edit(IConfigElement element, Object value) {
		edits.put(element, value);
	}

	/** The Done button. */
	public void done() {
		for (Map.Entry<IConfigElement, Object> e : edits.entrySet()) {
			e.getKey().set(e.getValue());
		}
		if (!edits.isEmpty()) {
			FMLCommonHandler.instance().bus().post(new ConfigChangedEvent.OnConfigChangedEvent(modID));
		}
		edits.clear();
		Minecraft.func_71410_x().func_147108_a(parentScreen);
	}
}
