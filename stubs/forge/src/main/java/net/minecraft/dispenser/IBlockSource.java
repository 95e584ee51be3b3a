// Stand-in for Minecraft's IBlockSource: the dispenser block that is firing, seen by a dispense behaviour.
package net.minecraft.dispenser;

import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

public interface IBlockSource extends IPosition {
	/** getBlockMetadata */
	int func_82620_h();

	/** getBlockTileEntity */
	<T extends TileEntity> T func_150835_j();

	/** getWorld */
	World func_82618_k();
}
