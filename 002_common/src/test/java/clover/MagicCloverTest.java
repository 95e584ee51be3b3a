/*
 * Loads the mod once through ForgeLauncher, then checks that the clover item is registered and
 * what using it does. Using it from a player's hand or from a dispenser on a non-client world
 * (World(false)) spawns either a creeper or a random item entity at a measured rate. On a client
 * world, hand use spawns nothing and the dispenser throws the clover itself. checkOutcomes holds
 * the rules the two non-client tests share.
 */
package clover;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.HashSet;
import java.util.Set;

import clover.common.dispenser.BehaviorDispenseClover;
import clover.common.item.Clover;

import com.mojang.authlib.GameProfile;

import launcher.ForgeLauncher;
import net.minecraft.block.BlockDispenser;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.dispenser.BlockSourceImpl;
import net.minecraft.entity.Entity;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.monster.EntityCreeper;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntityDispenser;
import net.minecraft.util.BlockPos;
import net.minecraft.util.EnumFacing;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.registry.GameRegistry;

import org.junit.BeforeClass;
import org.junit.Test;

public class MagicCloverTest {
	/**
	 * Uses per test and size of each clover stack; the creeper share in checkOutcomes is measured
	 * over this many uses.
	 */
	private static final int TRIES = 4000;
	private static final BlockPos POS = new BlockPos(10, 64, 10);
	private static Item clover;

	@BeforeClass
	public static void load() throws Exception {
		// Must run before the lookup below: the mod's preInit constructs the clover, and only
		// after loading does "clover:clover" resolve.
		ForgeLauncher.load("clover.MagicClover");
		clover = GameRegistry.getItems().get("clover:clover");
	}

	@Test
	public void cloverIsRegisteredInTheFoodTabWithItsDispenserBehaviour() {
		assertTrue(clover instanceof Clover);
		assertEquals("item.clover", clover.func_77658_a());
		assertSame(CreativeTabs.field_78039_h, clover.func_77640_w());
		assertTrue(BlockDispenser.field_149943_a.func_82594_a(clover) instanceof BehaviorDispenseClover);
	}

	/** Checks the spawned entities: about one creeper in the given number, else a random item, one clover each. */
	private static void checkOutcomes(World world, int cloversLeft, int oneIn) {
		int creepers = 0;
		Set<Item> items = new HashSet<Item>();
		// Every entity in the world is counted, so each test starts from a fresh World.
		for (Entity e : world.field_72996_f) {
			if (e instanceof EntityCreeper) {
				creepers++;
			} else {
				// Anything that is not a creeper must be an EntityItem, or the cast fails the
				// test; only its item type is kept.
				items.add(((EntityItem) e).func_92059_d().func_77973_b());
			}
		}
		// One entity per use: TRIES uses must leave exactly TRIES entities.
		assertEquals(TRIES, world.field_72996_f.size());
		// Clovers used must equal items dropped, which means the stack keeps as many clovers as
		// creepers spawned: a creeper outcome does not consume its clover.
		assertEquals(TRIES - creepers, TRIES - cloversLeft);
		// Creeper share must lie within 0.015 of 1/oneIn; for oneIn 40 that is 0.01 to 0.04, i.e.
		// 40 to 160 creepers out of 4000.
		assertEquals(1.0 / oneIn, creepers / (double) TRIES, 0.015);
		// More than ten distinct item types among the drops shows the dropped item really varies.
		assertTrue(items.size() > 10);
	}

	@Test
	public void rightClickSpawnsACreeperOrDropsARandomItemForAClover() {
		World world = new World(false);
		EntityPlayer player = new EntityPlayer(world, new GameProfile(null, "Player"));
		// Places the player at x 3; the first spawned entity is later expected at that x.
		player.func_70107_b(3, 70, -5);
		ItemStack clovers = new ItemStack(clover, TRIES, 0);
		player.field_71071_by.field_70462_a[0] = clovers;
		for (int i = 0; i < TRIES; i++) {
			// Every call uses the same stack object, so its remaining size is what checkOutcomes
			// compares.
			clovers.func_77957_a(world, player);
		}
		checkOutcomes(world, clovers.field_77994_a, 40);
		// Only the first entity is checked, with zero tolerance, against the player's x of 3.
		assertEquals(3, world.field_72996_f.get(0).field_70165_t, 0);

		// On a client world (World(true)) the same use must spawn nothing.
		World client = new World(true);
		clovers.func_77957_a(client, new EntityPlayer(client, new GameProfile(null, "Player")));
		assertTrue(client.field_72996_f.isEmpty());
	}

	private static TileEntityDispenser dispenser(World world, ItemStack stack) {
		// Sets the dispenser block with metadata EnumFacing.EAST.ordinal(), which is 5; the tile
		// entity is attached after the block.
		world.func_175656_a(POS, Blocks.field_150367_z.func_176203_a(EnumFacing.EAST.ordinal()));
		TileEntityDispenser dispenser = new TileEntityDispenser();
		// The whole stack goes into the dispenser, so the test's stack object tracks what is
		// dispensed.
		dispenser.func_146019_a(stack);
		world.func_175690_a(POS, dispenser);
		return dispenser;
	}

	@Test
	public void dispenserSpawnsACreeperOrThrowsARandomItemForAClover() {
		World world = new World(false);
		ItemStack clovers = new ItemStack(clover, TRIES, 0);
		dispenser(world, clovers);
		for (int i = 0; i < TRIES; i++) {
			// Triggers the block directly with func_180650_b once per clover, using the world's
			// own random.
			Blocks.field_150367_z.func_180650_b(world, POS, world.func_180495_p(POS), world.field_73012_v);
		}
		// Dispensers are expected to spawn creepers at one in 45, against one in 40 for hand use.
		checkOutcomes(world, clovers.field_77994_a, 45);
		for (Entity e : world.field_72996_f) {
			// 11.2 is POS x 10 plus 1.2 toward the east, required of every entity, creeper or
			// item.
			assertEquals(11.2, e.field_70165_t, 1e-9);
		}
	}

	@Test
	public void onTheClientTheDispenserThrowsTheCloverItself() {
		World client = new World(true);
		ItemStack clovers = new ItemStack(clover, 3, 0);
		dispenser(client, clovers);
		// Calls the registered clover behaviour directly instead of triggering the block.
		BlockDispenser.field_149943_a.func_82594_a(clover).func_82482_a(new BlockSourceImpl(client, POS), clovers);
		// Exactly one clover leaves the stack of 3.
		assertEquals(2, clovers.field_77994_a);
		EntityItem thrown = (EntityItem) client.field_72996_f.get(0);
		assertSame(clover, thrown.func_92059_d().func_77973_b());
		// A positive field_70159_w matches the east-facing dispenser.
		assertTrue(thrown.field_70159_w > 0);
	}
}
