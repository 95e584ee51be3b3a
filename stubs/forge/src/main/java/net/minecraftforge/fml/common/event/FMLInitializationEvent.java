// Stand-in for FML 1.8's FMLInitializationEvent: handed to the mod by the launcher.
package net.minecraftforge.fml.common.event;

public class FMLInitializationEvent {
}
