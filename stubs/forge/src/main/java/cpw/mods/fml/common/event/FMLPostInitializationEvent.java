// Stand-in for FML 1.7.10's post-initialization event: handed to the mod by the launcher.
package cpw.mods.fml.common.event;

public class FMLPostInitializationEvent {
}
