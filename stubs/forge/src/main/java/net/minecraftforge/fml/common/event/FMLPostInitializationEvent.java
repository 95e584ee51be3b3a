// Stand-in for FML 1.8's FMLPostInitializationEvent: handed to the mod by the launcher.
package net.minecraftforge.fml.common.event;

public class FMLPostInitializationEvent {
}
