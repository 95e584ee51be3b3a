/*
 * Mod entry point: pre-initialization constructs the clover item, and the shared rand feeds random
 * picks such as Registry.getRandomItem.
 */
package clover;

import java.util.Random;

import clover.common.item.Clover;

import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;

@Mod(modid = "clover", name = "Magic Clover")
public class MagicClover {
	public static Random rand = new Random();

	@Mod.EventHandler
	public void preInit(FMLPreInitializationEvent event) {
		new Clover();
	}
}
