/*
 * Keeps a fixed sixteen-slot table of ore-dictionary names and chances, filled in call order by
 * registerDrop and read by EventBreak.
 */
package dkk.cobbleDrops.postInit;

import net.minecraft.block.Block;
import net.minecraft.init.Blocks;
import net.minecraftforge.oredict.OreDictionary;

public class PostInitDropManager {
	public static String[] dropNameCobblestone = new String[16];
	public static double[] dropProbCobblestone = new double[16];
	public static int dropNumberCobblestone = 0;
	public static void registerDrop(String dropName, Double prob, Block block)
	{
		if (OreDictionary.doesOreNameExist(dropName))
		{
			if (block == Blocks.field_150347_e)
			{
				// dropNumberCobblestone is the next free slot. Skipped names take no slot, and the
				// arrays have no room past index 15.
				dropNameCobblestone[dropNumberCobblestone] = dropName;
				dropProbCobblestone[dropNumberCobblestone] = prob;
				dropNumberCobblestone++;
				System.out.println("Drop Registered: "+dropName+", probability = "+prob);
			}
		}
		else
		{
			System.out.println("Could Not Register Drop: "+dropName+", probability = "+prob);
		}
	}
}
