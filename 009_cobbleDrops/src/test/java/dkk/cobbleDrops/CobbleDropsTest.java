/*
 * Loads the mod once through the Forge launcher while capturing everything it prints, then checks
 * what it registered and how its break handler rewrites drops. Each drop test builds a
 * HarvestDropsEvent holding one ready-made drop, posts it on the Forge bus, and inspects the drop
 * list and drop chance afterwards. Random drops are counted over 20000 breaks and compared with
 * their expected share.
 */
package dkk.cobbleDrops;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;

import dkk.cobbleDrops.events.EventBreak;
import dkk.cobbleDrops.postInit.PostInitDropManager;
import launcher.ForgeLauncher;
import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.world.BlockEvent;
import net.minecraftforge.oredict.OreDictionary;

public class CobbleDropsTest {
	/**
	 * Everything printed while the mod loaded; the post-init test looks for its registration lines
	 * here.
	 */
	private static String loadOutput;
	/** A drop that the game had worked out before the event. */
	private static final ItemStack SEED = new ItemStack(Items.field_151045_i);

	@BeforeClass
	public static void loadMod() throws Exception {
		PrintStream out = System.out;
		ByteArrayOutputStream buf = new ByteArrayOutputStream();
		// Output goes into a buffer with autoflush on. The finally block puts the real stream back
		// even when loading throws, so later tests still print to the console.
		System.setOut(new PrintStream(buf, true));
		try {
			ForgeLauncher.load(Main.class.getName());
		} finally {
			System.setOut(out);
		}
		loadOutput = buf.toString();
	}

	/**
	 * Posting calls the listeners before it returns, so the returned event shows the drops and
	 * chance as the handler left them. The starting chance of 0.5 and the SEED entry let a test
	 * see whether the handler touched the event at all.
	 */
	private static BlockEvent.HarvestDropsEvent harvest(Block block, boolean silk, EntityPlayer player) {
		ArrayList<ItemStack> drops = new ArrayList<ItemStack>();
		drops.add(SEED);
		BlockEvent.HarvestDropsEvent event = new BlockEvent.HarvestDropsEvent(block, drops, 0.5F, silk, player);
		MinecraftForge.EVENT_BUS.post(event);
		return event;
	}

	private static Item item(Block block) {
		return Item.func_150898_a(block);
	}

	@Test
	public void preInitRegistersHandlerAndOreNames() {
		boolean found = false;
		// Passes if any registered listener is an EventBreak.
		for (Object l : MinecraftForge.EVENT_BUS.getListeners()) {
			found |= l instanceof EventBreak;
		}
		assertTrue(found);
		// The first stack listed under each ore name must carry the expected vanilla item.
		assertSame(Items.field_151044_h, OreDictionary.getOres("coal").get(0).func_77973_b());
		assertSame(Items.field_151119_aD, OreDictionary.getOres("clay").get(0).func_77973_b());
	}

	@Test
	public void postInitKeepsOnlyExistingOreNames() {
		// Six ore names survive, with their probabilities in the first six slots and the next slot
		// left at 0.0. The load output reports a name with no ore dictionary entry as not
		// registered and a present one as registered, each with its probability.
		assertEquals(6, PostInitDropManager.dropNumberCobblestone);
		assertEquals(Arrays.asList("coal", "gemDiamond", "gemEmerald", "nuggetGold", "gemLapis", "dustRedstone"),
				Arrays.asList(PostInitDropManager.dropNameCobblestone).subList(0, 6));
		assertEquals(0.078125, PostInitDropManager.dropProbCobblestone[0], 0);
		assertEquals(0.03076171875, PostInitDropManager.dropProbCobblestone[5], 0);
		assertEquals(0.0, PostInitDropManager.dropProbCobblestone[6], 0);
		assertTrue(loadOutput.contains("Could Not Register Drop: nuggetTin, probability = 0.015625"));
		assertTrue(loadOutput.contains("Drop Registered: gemLapis, probability = 0.00439453125"));
	}

	@Test
	public void brokenCobblestoneDropsOresAndOneBaseBlock() {
		int n = 20000;
		Map<Item, Integer> base = new HashMap<Item, Integer>();
		int coal = 0;
		for (int i = 0; i < n; i++) {
			BlockEvent.HarvestDropsEvent e = harvest(Blocks.field_150347_e, false, new EntityPlayer());
			assertEquals(1.0F, e.dropChance, 0);
			// The handler puts one base block last in the list; everything before it counts as an
			// ore drop.
			ItemStack last = e.drops.get(e.drops.size() - 1);
			Integer c = base.get(last.func_77973_b());
			base.put(last.func_77973_b(), c == null ? 1 : c + 1);
			for (ItemStack s : e.drops.subList(0, e.drops.size() - 1)) {
				// Ore drops must be fresh stacks: neither the stack held by the ore dictionary nor
				// the SEED the event started with.
				assertNotSame(OreDictionary.getOres("coal").get(0), s);
				assertNotSame(SEED, s);
				if (s.func_77973_b() == Items.field_151044_h) {
					coal++;
				}
			}
		}
		// For n = 20000 the shares work out as follows: 1/32 gives 625, 2/32 gives 1250, 28/32
		// gives 17500, and coal at 0.078125 gives 1562.5. The four base shares add up to 32/32, so
		// each break yields one of exactly these four items.
		assertEquals(4, base.size());
		assertBand(base.get(item(Blocks.field_150346_d)), n / 32.0);
		assertBand(base.get(item(Blocks.field_150351_n)), n * 2 / 32.0);
		assertBand(base.get(item(Blocks.field_150354_m)), n / 32.0);
		assertBand(base.get(item(Blocks.field_150347_e)), n * 28 / 32.0);
		assertBand(coal, n * 0.078125);
	}

	@Test
	public void brokenDirtDropsClaySometimes() {
		int n = 20000;
		int clay = 0;
		for (int i = 0; i < n; i++) {
			BlockEvent.HarvestDropsEvent e = harvest(Blocks.field_150346_d, false, new EntityPlayer());
			// Dirt always ends with a single stack, either the item of Blocks.field_150435_aG or
			// its own item, the former about n/32 = 625 times.
			assertEquals(1, e.drops.size());
			Item got = e.drops.get(0).func_77973_b();
			assertTrue(got == item(Blocks.field_150435_aG) || got == item(Blocks.field_150346_d));
			if (got == item(Blocks.field_150435_aG)) {
				clay++;
			}
		}
		assertBand(clay, n / 32.0);
	}

	@Test
	public void silkTouchOrNoPlayerDropsTheBlockItself() {
		// With silk touch, or with no player at all, both blocks drop only their own item at full
		// chance.
		for (Block b : new Block[] { Blocks.field_150347_e, Blocks.field_150346_d }) {
			for (BlockEvent.HarvestDropsEvent e : new BlockEvent.HarvestDropsEvent[] { harvest(b, true, new EntityPlayer()),
					harvest(b, false, null) }) {
				assertEquals(1, e.drops.size());
				assertSame(item(b), e.drops.get(0).func_77973_b());
				assertEquals(1.0F, e.dropChance, 0);
			}
		}
		// Blocks.field_150354_m must come back as built, with the SEED stack and chance 0.5.
		BlockEvent.HarvestDropsEvent other = harvest(Blocks.field_150354_m, false, new EntityPlayer());
		assertEquals(1, other.drops.size());
		assertSame(SEED, other.drops.get(0));
		assertEquals(0.5F, other.dropChance, 0);
	}

	/** Six standard deviations either side: never fails by chance. */
	private static void assertBand(int count, double expected) {
		// The spread of a count with expected value e is taken as sqrt(e). For e = 625 that is 25,
		// so counts strictly between 475 and 775 pass.
		double sd = Math.sqrt(expected);
		assertTrue(count + " not near " + expected, Math.abs(count - expected) < 6 * sd);
	}
}
