package clover;

import java.util.Random;

import clover.common.item.Clover;

import net.minecraft.item.Item;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;

@Mod(modid = "clover", name = "Magic Clover")
public class MagicClover {
	public static Random rand = new Random();
	public static Item clover;

	@Mod.EventHandler
	public void preInit(FMLPreInitializationEvent event) {
		clover = new Clover();
	}
}
