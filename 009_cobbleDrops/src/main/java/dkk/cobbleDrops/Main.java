/*
 * Registers the break handler and two extra ore-dictionary names in pre-initialisation. In
 * post-initialisation it fills PostInitDropManager's shared drop table with sixteen ore-dictionary
 * names and their per-break chances for Blocks.field_150347_e. EventBreak reads that table on each
 * harvest.
 */
package dkk.cobbleDrops;

import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.event.FMLPostInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;

import dkk.cobbleDrops.events.EventBreak;
import dkk.cobbleDrops.postInit.PostInitDropManager;

import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.oredict.OreDictionary;

@Mod(modid = Main.MODID, version = Main.VERSION)
public class Main {
	public static final String MODID = "CobbleDrops";
	public static final String VERSION = "1.7.10.01";

	@Mod.EventHandler
	public void preInit(FMLPreInitializationEvent event) {
		MinecraftForge.EVENT_BUS.register(new EventBreak());
		// These names are added in preInit so that registerDrop's existence check in postInit
		// finds "coal"; of the two, only "coal" is used by the table below.
		OreDictionary.registerOre("coal", Items.field_151044_h);
		OreDictionary.registerOre("clay", Items.field_151119_aD);
	}

	@Mod.EventHandler
	public void postInit(FMLPostInitializationEvent event) {
		// Each chance is an independent roll per break: 0.078125 is 10/128, so about one break in
		// thirteen yields coal. A name that no loaded mod has registered is skipped, and the next
		// accepted name takes its slot.
		PostInitDropManager.registerDrop("coal", 0.078125, Blocks.field_150347_e);
		PostInitDropManager.registerDrop("gemDiamond", 0.00170898437, Blocks.field_150347_e);
		PostInitDropManager.registerDrop("gemEmerald", 0.00170898437, Blocks.field_150347_e);
		PostInitDropManager.registerDrop("nuggetGold", 0.00390625, Blocks.field_150347_e);
		PostInitDropManager.registerDrop("gemLapis", 0.00439453125, Blocks.field_150347_e);
		PostInitDropManager.registerDrop("dustRedstone", 0.03076171875, Blocks.field_150347_e);
		PostInitDropManager.registerDrop("nuggetAluminum", 0.009765625, Blocks.field_150347_e);
		PostInitDropManager.registerDrop("nuggetArdite", 0.005859375, Blocks.field_150347_e);
		PostInitDropManager.registerDrop("nuggetCobalt", 0.005859375, Blocks.field_150347_e);
		PostInitDropManager.registerDrop("nuggetCopper", 0.01953125, Blocks.field_150347_e);
		PostInitDropManager.registerDrop("nuggetIron", 0.0390625, Blocks.field_150347_e);
		PostInitDropManager.registerDrop("nuggetLead", 0.015625, Blocks.field_150347_e);
		PostInitDropManager.registerDrop("nuggetNickel", 0.0029296875, Blocks.field_150347_e);
		PostInitDropManager.registerDrop("nuggetOsmium", 0.01953125, Blocks.field_150347_e);
		PostInitDropManager.registerDrop("nuggetSilver", 0.01171875, Blocks.field_150347_e);
		PostInitDropManager.registerDrop("nuggetTin", 0.015625, Blocks.field_150347_e);
	}
}
