// Stand-in for Minecraft's Block: only the members this project calls.
package net.minecraft.block;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.BlockState;
import net.minecraft.block.state.IBlockState;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.BlockPos;
import net.minecraft.world.World;

public class Block {
	/** soundTypeStone */
	public static final Block.SoundType field_149769_e = new Block.SoundType("stone");
	private String unlocalizedName;
	/** blockMaterial */
	protected Material field_149764_J;
	private float hardness;
	private float resistance;
	private float lightLevel;
	private Block.SoundType stepSound;
	private CreativeTabs creativeTab;
	private String harvestTool;
	private int harvestLevel = -1;
	private final IBlockState[] states = new IBlockState[16];

	public Block() {
	}

	public Block(Material material) {
		this.field_149764_J = material;
	}

	/** setHardness */
	public Block func_149711_c(float hardness) {
		this.hardness = hardness;
		return this;
	}

	/** setResistance */
	public Block func_149752_b(float resistance) {
		this.resistance = resistance;
		return this;
	}

	/** setStepSound */
	public Block func_149672_a(Block.SoundType sound) {
		this.stepSound = sound;
		return this;
	}

	/** setLightLevel */
	public Block func_149715_a(float light) {
		this.lightLevel = light;
		return this;
	}

	/** setCreativeTab */
	public Block func_149647_a(CreativeTabs tab) {
		this.creativeTab = tab;
		return this;
	}

	/** Forge: the tool class and level needed to harvest the block. */
	public void setHarvestLevel(String toolClass, int level) {
		this.harvestTool = toolClass;
		this.harvestLevel = level;
	}

	/** getDefaultState */
	public IBlockState func_176223_P() {
		return func_176203_a(0);
	}

	/** getStateFromMeta */
	public IBlockState func_176203_a(int meta) {
		if (states[meta] == null) {
			states[meta] = new BlockState.StateImplementation(this, meta);
		}
		return states[meta];
	}

	/** getMetaFromState */
	public int func_176201_c(IBlockState state) {
		return ((BlockState.StateImplementation) state).meta;
	}

	/** getItemDropped: by default the block's own item form. */
	public Item func_180660_a(IBlockState state, Random rand, int fortune) {
		return Item.func_150898_a(this);
	}

	/** quantityDropped */
	public int func_149745_a(Random rand) {
		return 1;
	}

	/** onBlockHarvested: called before a player's harvest removes the block. */
	public void func_176208_a(World world, BlockPos pos, IBlockState state, EntityPlayer player) {
	}

	/** dropBlockAsItem: spawns the dropped items at the block. */
	public final void func_176226_b(World world, BlockPos pos, IBlockState state, int fortune) {
		// Forge's 1.8 Block gathers drops through getDrops and fires a HarvestDropsEvent before
		// spawning them. This stub fires no event, and its drop count ignores fortune.
		List<ItemStack> drops = new ArrayList<ItemStack>();
		int count = func_149745_a(world.field_73012_v);
		for (int i = 0; i < count; i++) {
			Item item = func_180660_a(state, world.field_73012_v, fortune);
			if (item != null) {
				drops.add(new ItemStack(item, 1, 0));
			}
		}
		for (ItemStack stack : drops) {
			world.func_72838_d(new EntityItem(world, pos.func_177958_n() + 0.5, pos.func_177956_o() + 0.5,
					pos.func_177952_p() + 0.5, stack));
		}
	}

	/** updateTick */
	public void func_180650_b(World world, BlockPos pos, IBlockState state, Random rand) {
	}

	/** Block.SoundType: the sounds of a block, by name. */
	public static class SoundType {
		/** soundName */
		public final String field_150501_a;

		public SoundType(String name) {
			this.field_150501_a = name;
		}
	}

	/** setUnlocalizedName */
	public Block func_149663_c(String name) {
		this.unlocalizedName = name;
		return this;
	}

	/** getUnlocalizedName */
	public String func_149739_a() {
		return "tile." + unlocalizedName;
	}

	@Override
	public String toString() {
		return func_149739_a();
	}
}
