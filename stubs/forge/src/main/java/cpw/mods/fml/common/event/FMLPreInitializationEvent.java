// Stand-in for FML 1.7.10's pre-initialization event: handed to the mod by the launcher.
package cpw.mods.fml.common.event;

public class FMLPreInitializationEvent {
}
