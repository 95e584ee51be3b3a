// Stand-in for FML 1.8's pre-initialization event: made by the launcher with the config folder and the mod id.
package net.minecraftforge.fml.common.event;

import java.io.File;

public class FMLPreInitializationEvent {
	private final File configDir;
	private final String modid;

	public FMLPreInitializationEvent(File configDir, String modid) {
		this.configDir = configDir;
		this.modid = modid;
	}

	public File getSuggestedConfigurationFile() {
		return new File(configDir, modid + ".cfg");
	}
}
