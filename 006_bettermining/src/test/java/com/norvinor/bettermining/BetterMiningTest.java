/*
 * Loads the BetterMining mod once through the test launcher, then checks its registrations, drops,
 * recipes, materials, per-tick item effects and world generation. The harvest and craft helpers
 * build a fresh world or grid on every call, so tests share only the registries filled at load.
 * Random drops are sampled thousands of times and compared with a tolerance.
 */
package com.norvinor.bettermining;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.mojang.authlib.GameProfile;
import com.norvinor.bettermining.block.BetterMiningBlocks;
import com.norvinor.bettermining.item.BetterMiningItems;

import java.net.URL;
import java.net.URLClassLoader;
import java.util.HashMap;
import java.util.Map;

import launcher.ForgeLauncher;
import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.projectile.EntitySnowball;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemArmor;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.CraftingManager;
import net.minecraft.item.crafting.FurnaceRecipes;
import net.minecraft.potion.Potion;
import net.minecraft.server.management.ItemInWorldManager;
import net.minecraft.util.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.registry.GameRegistry;

import org.junit.BeforeClass;
import org.junit.Test;

public class BetterMiningTest {
    /**
     * Every harvest places and breaks its block at this one spot.
     */
    private static final BlockPos POS = new BlockPos(0, 10, 0);

    /**
     * Runs once before any test, and every test relies on the registries it fills.
     */
    @BeforeClass
    public static void load() throws Exception {
        ForgeLauncher.load("com.norvinor.bettermining.BetterMining");
    }

    @Test
    public void loadsOnADedicatedServerWithoutTheClientClasses() throws Exception {
        // These are the code sources of the mod classes and of the game classes, the two jars a
        // dedicated server would have.
        URL[] jars = { BetterMining.class.getProtectionDomain().getCodeSource().getLocation(),
                Item.class.getProtectionDomain().getCodeSource().getLocation() };
        // the mod and the game as a dedicated server has them: without the client classes
        ClassLoader server = new URLClassLoader(jars, null) {
            @Override
            protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
                // Matches net.minecraft.client., net.minecraftforge.client. and
                // net.minecraftforge.fml.client. names. For example,
                // net.minecraft.client.Minecraft is refused and net.minecraft.item.Item passes.
                if (name.matches("net\\.minecraft(forge(\\.fml)?)?\\.client\\..*")) {
                    throw new ClassNotFoundException(name);
                }
                return super.loadClass(name, resolve);
            }
        };
        // Passing true runs the static initializers, so any static path that reaches a client
        // class fails here.
        Class<?> mod = Class.forName(BetterMining.class.getName(), true, server);
        assertNotNull(mod.getField("GEMARMOR").get(null));
    }

    @Test
    public void registersItemsBlocksAndModels() {
        int items = 0;
        for (String name : GameRegistry.getItems().keySet()) {
            items += name.startsWith("bettermining:") ? 1 : 0;
        }
        assertEquals(33 + 8, items); // the 8 blocks come with their item forms
        // Exactly eight means the registry holds the mod's blocks and nothing else.
        assertEquals(8, GameRegistry.getBlocks().size());
        assertSame(BetterMiningBlocks.chanceOre, GameRegistry.getBlocks().get("bettermining:chanceOre"));
        assertSame(BetterMiningItems.rubyPickaxe, GameRegistry.getItems().get("bettermining:rubyPickaxe"));
        // Copies the model locations keyed by item; each inner map is keyed by metadata.
        Map<Item, Map<Integer, ?>> models = new HashMap<Item, Map<Integer, ?>>(
                Minecraft.func_71410_x().func_175599_af().func_175037_a().getLocations());
        // 41 is the 33 items plus the 8 block item forms.
        assertEquals(41, models.size());
        assertEquals("bettermining:grappleHook#inventory", models.get(BetterMiningItems.grappleHook).get(0).toString());
        // A block's model is looked up under its item form, as RegisterHelper binds it.
        assertEquals("bettermining:rubyOre#inventory", models.get(Item.func_150898_a(BetterMiningBlocks.rubyOre)).get(0).toString());
    }

    private static EntityPlayer player(World world) {
        return new EntityPlayer(world, new GameProfile(null, "Miner"));
    }

    /** Harvests a freshly placed block n times; counts the items dropped and the explosions. */
    private static Map<Item, Integer> harvest(Block block, int n, int[] explosions) {
        // Passing false makes a server-side world; the tests pass true for a client one.
        World world = new World(false);
        ItemInWorldManager manager = new ItemInWorldManager(world);
        manager.field_73090_b = player(world);
        Map<Item, Integer> drops = new HashMap<Item, Integer>();
        for (int i = 0; i < n; i++) {
            // The block is placed again on each pass because harvesting removes it. assertTrue
            // fails the test if any harvest is refused.
            world.func_175656_a(POS, block.func_176223_P());
            assertTrue(manager.func_180237_b(POS));
        }
        // Every entity in the world is taken to be a dropped item, and stack sizes are summed per
        // item.
        for (Entity e : world.field_72996_f) {
            ItemStack stack = ((EntityItem) e).func_92059_d();
            Integer had = drops.get(stack.func_77973_b());
            drops.put(stack.func_77973_b(), (had == null ? 0 : had) + stack.field_77994_a);
        }
        // The one-element array acts as an out parameter; callers that don't care pass null.
        if (explosions != null) {
            explosions[0] = world.explosions.size();
        }
        return drops;
    }

    @Test
    public void luckyAndGemOresDropTheirResourceInBulk() {
        // Each row holds the ore, the item it should drop and the largest amount a single harvest
        // gives.
        Object[][] lucky = { { BetterMiningBlocks.luckyCoalOre, Items.field_151044_h, 3 },
                { BetterMiningBlocks.luckyIronOre, Items.field_151042_j, 4 },
                { BetterMiningBlocks.luckyGoldOre, Items.field_151043_k, 3 },
                { BetterMiningBlocks.luckyDiamondOre, Items.field_151045_i, 3 } };
        for (Object[] ore : lucky) {
            Map<Item, Integer> drops = harvest((Block) ore[0], 400, null);
            assertEquals(1, drops.size());
            double mean = drops.get(ore[1]) / 400.0;
            // A drop spread evenly over 1 to max has a mean of (1 + max) / 2. For iron that is (1
            // + 4) / 2 = 2.5, accepted within 0.3.
            assertEquals((1 + (Integer) ore[2]) / 2.0, mean, 0.3);
        }
        // Five harvests giving exactly five means each gem ore drops a single gem every time.
        assertEquals(5, (int) harvest(BetterMiningBlocks.rubyOre, 5, null).get(BetterMiningItems.ruby));
        assertEquals(5, (int) harvest(BetterMiningBlocks.sapphireOre, 5, null).get(BetterMiningItems.sapphire));
    }

    @Test
    public void chanceOreDropsItsTableAndSometimesExplodes() {
        int[] explosions = new int[1];
        // 3000 harvests keep the sampling error well inside the 0.04 tolerances below.
        Map<Item, Integer> drops = harvest(BetterMiningBlocks.chanceOre, 3000, explosions);
        Item[] table = { Items.field_151045_i, Items.field_151043_k, Items.field_151042_j, BetterMiningItems.ruby,
                BetterMiningItems.sapphire, Items.field_151166_bC, Items.field_151137_ax };
        // The drops must be exactly the seven table items, each seen at least once.
        assertEquals(table.length, drops.size());
        for (Item item : table) {
            assertTrue(item + " dropped", drops.containsKey(item));
        }
        // This item should come up in about 1 harvest in 12, which is roughly 250 of the 3000.
        assertEquals(1 / 12.0, drops.get(Items.field_151166_bC) / 3000.0, 0.04);
        // About 10% of server harvests explode, roughly 300 of 3000.
        assertEquals(0.1, explosions[0] / 3000.0, 0.04);
        // the client harvests too, but only the server's roll explodes
        World client = new World(true);
        // Calls the block's harvest hook directly on a client world. If the client rolled the 10%
        // chance, 200 tries would give zero explosions only about once in 1.4 billion runs.
        for (int i = 0; i < 200; i++) {
            BetterMiningBlocks.chanceOre.func_176208_a(client, POS, BetterMiningBlocks.chanceOre.func_176223_P(), player(client));
        }
        assertTrue(client.explosions.isEmpty());
    }

    @Test
    public void mysticalOreDropsItsTable() {
        Map<Item, Integer> drops = harvest(BetterMiningBlocks.mysticalOre, 3000, null);
        // The mystical ore's table has ten distinct items, one of them expected about 1 time in 9.
        assertEquals(10, drops.size());
        assertEquals(1 / 9.0, drops.get(Items.field_151128_bU) / 3000.0, 0.04);
        assertTrue(drops.containsKey(Items.field_151123_aH));
    }

    /**
     * Cells are read row by row, and null leaves a cell empty. The result is the matched recipe's
     * output, or null when nothing matches.
     */
    private static ItemStack craft(Object... grid) {
        ItemStack[] stacks = new ItemStack[9];
        for (int i = 0; i < 9; i++) {
            Object o = grid[i];
            stacks[i] = o == null ? null : o instanceof Block ? new ItemStack((Block) o) : new ItemStack((Item) o);
        }
        return CraftingManager.func_77594_a().findMatchingRecipe(stacks);
    }

    @Test
    public void recipesAndSmelting() {
        Item r = BetterMiningItems.ruby, s = BetterMiningItems.sapphire, e = Items.field_151166_bC;
        Item st = Items.field_151055_y, i = Items.field_151042_j, rs = Items.field_151137_ax;
        // Layouts are written row by row. The pickaxe has three gems across the top row and the
        // item in st down the centre column.
        assertSame(BetterMiningItems.rubyPickaxe, craft(r, r, r, null, st, null, null, st, null).func_77973_b());
        assertSame(BetterMiningItems.sapphireAxe, craft(null, s, s, null, st, s, null, st, null).func_77973_b());
        assertSame(BetterMiningItems.emeraldHoe, craft(e, e, null, null, st, null, null, st, null).func_77973_b());
        assertSame(BetterMiningItems.sapphireChestplate, craft(s, null, s, s, s, s, s, s, s).func_77973_b());
        assertSame(BetterMiningItems.emeraldBoots, craft(e, null, e, e, null, e, null, null, null).func_77973_b());
        assertSame(BetterMiningItems.grappleHook, craft(i, i, null, i, st, null, null, null, st).func_77973_b());
        assertSame(BetterMiningItems.flare, craft(null, Items.field_151016_H, null, null, null, null, rs, null, null).func_77973_b());
        assertSame(BetterMiningItems.flareGun, craft(i, i, rs, null, rs, st, null, null, st).func_77973_b());
        assertSame(BetterMiningItems.minerHelmet,
                craft(null, Blocks.field_150478_aa, null, rs, Items.field_151028_Y, rs, null, null, null).func_77973_b());
        // The pickaxe shape made with mixed gems matches no recipe.
        assertNull(craft(r, s, r, null, st, null, null, st, null));
        assertSame(r, FurnaceRecipes.func_77602_a().func_151395_a(new ItemStack(BetterMiningBlocks.rubyOre)).func_77973_b());
        assertSame(s, FurnaceRecipes.func_77602_a().func_151395_a(new ItemStack(BetterMiningBlocks.sapphireOre)).func_77973_b());
    }

    @Test
    public void gemToolsAndArmourCarryTheirMaterials() {
        for (Item tool : new Item[] { BetterMiningItems.rubyPickaxe, BetterMiningItems.sapphireSword,
                BetterMiningItems.emeraldShovel, BetterMiningItems.rubyHoe, BetterMiningItems.sapphireAxe }) {
            // All five tools share a maximum damage of 1400.
            assertEquals(1400, tool.func_77612_l());
        }
        ItemArmor chest = (ItemArmor) BetterMiningItems.rubyChestplate;
        assertSame(BetterMining.GEMARMOR, chest.func_82812_d());
        assertEquals(8, chest.field_77879_b);
        // The chestplate's maximum damage is written as 16 × 30, which is 480.
        assertEquals(16 * 30, chest.func_77612_l());
        String dir = "bettermining:textures/armor/";
        // Leggings take the layer_2 texture and the other gem pieces take layer_1. The miner
        // helmet has a texture of its own.
        assertEquals(dir + "ruby_layer_2.png", texture(BetterMiningItems.rubyLeggings));
        assertEquals(dir + "sapphire_layer_1.png", texture(BetterMiningItems.sapphireHelm));
        assertEquals(dir + "emerald_layer_1.png", texture(BetterMiningItems.emeraldBoots));
        assertEquals(dir + "minerHelmet.png", texture(BetterMiningItems.minerHelmet));
    }

    private static String texture(Item armor) {
        // The armour's own slot field is passed as the slot argument, with null for the entity and
        // the texture type.
        return armor.getArmorTexture(new ItemStack(armor), null, ((ItemArmor) armor).field_77881_a, null);
    }

    @Test
    public void flareGunFiresOnlyWithAFlareOrInCreative() {
        World world = new World(false);
        EntityPlayer player = player(world);
        ItemStack gun = new ItemStack(BetterMiningItems.flareGun);
        // Used with no flare anywhere and outside creative, the gun spawns nothing.
        gun.func_77957_a(world, player);
        assertTrue(world.field_72996_f.isEmpty());
        // With two flares in slot 5, one use spawns a snowball, leaves one flare and damages the
        // gun by 1.
        player.field_71071_by.field_70462_a[5] = new ItemStack(BetterMiningItems.flare, 2, 0);
        gun.func_77957_a(world, player);
        assertEquals(1, world.field_72996_f.size());
        assertTrue(world.field_72996_f.get(0) instanceof EntitySnowball);
        assertEquals(1, player.field_71071_by.field_70462_a[5].field_77994_a);
        assertEquals(1, gun.func_77960_j());
        // With the creative flag set and the flare removed, the gun still fires a second entity.
        player.field_71075_bZ.field_75098_d = true;
        player.field_71071_by.field_70462_a[5] = null;
        gun.func_77957_a(world, player);
        assertEquals(2, world.field_72996_f.size());
        World client = new World(true);
        EntityPlayer onClient = player(client);
        onClient.field_71071_by.field_70462_a[0] = new ItemStack(BetterMiningItems.flare);
        // On a client world the gun spawns nothing, even with a flare in slot 0.
        gun.func_77957_a(client, onClient);
        assertTrue(client.field_72996_f.isEmpty());
    }

    @Test
    public void grappleHookClimbsOrSlidesAgainstAWall() {
        EntityPlayer player = player(new World(false));
        ItemStack hook = new ItemStack(BetterMiningItems.grappleHook);
        player.field_71071_by.field_70462_a[8] = hook;
        // The hook sits in slot 8 while another slot is selected and field_70123_F is unset, so
        // the tick leaves the vertical speed at 0.
        player.func_70071_h_();
        assertEquals(0.0, player.field_70181_x, 0);
        player.field_70123_F = true;
        player.func_70071_h_(); // carried, not held
        assertEquals(0.0, player.field_70181_x, 0);
        assertEquals(0, hook.func_77960_j());
        // Selecting slot 8 puts the hook in hand. With field_70123_F set, the tick sets the
        // vertical speed to 0.2.
        player.field_71071_by.field_70461_c = 8;
        player.func_70071_h_();
        assertEquals(0.2, player.field_70181_x, 1e-6);
        // After this call the tick sets the speed to -0.2. By then the two held ticks have left
        // the hook with damage 4.
        player.func_70095_a(true);
        player.func_70071_h_();
        assertEquals(-0.2, player.field_70181_x, 1e-6);
        assertEquals(4, hook.func_77960_j());
    }

    @Test
    public void minerHelmetGivesNightVisionWhileWorn() {
        EntityPlayer player = player(new World(false));
        player.func_70071_h_();
        assertFalse(player.func_70644_a(Potion.field_76439_r));
        // Slot 3 of the armour array is where the helmet must sit for the next tick to apply the
        // effect.
        player.field_71071_by.field_70460_b[3] = new ItemStack(BetterMiningItems.minerHelmet);
        player.func_70071_h_();
        assertTrue(player.func_70644_a(Potion.field_76439_r));
    }

    @Test
    public void worldGenerationPlacesTheOresInStone() {
        World world = new World(false);
        // Fills chunk 0,0 with stone from y 0 to 63, the range the generator draws heights from.
        for (int x = 0; x < 16; x++) {
            for (int z = 0; z < 16; z++) {
                for (int y = 0; y < 64; y++) {
                    world.func_175656_a(new BlockPos(x, y, z), Blocks.field_150348_b.func_176223_P());
                }
            }
        }
        GameRegistry.generateWorld(0, 0, world, null, null);
        Map<Block, Integer> found = new HashMap<Block, Integer>();
        // The scan reaches 8 blocks past the chunk on every side, and from y -8 to 71, so that
        // veins spreading out of the filled volume are still counted.
        for (int x = -8; x < 24; x++) {
            for (int z = -8; z < 24; z++) {
                for (int y = -8; y < 72; y++) {
                    Block b = world.func_180495_p(new BlockPos(x, y, z)).func_177230_c();
                    Integer had = found.get(b);
                    found.put(b, had == null ? 1 : had + 1);
                }
            }
        }
        Block[] ores = { BetterMiningBlocks.luckyCoalOre, BetterMiningBlocks.luckyIronOre, BetterMiningBlocks.luckyGoldOre,
                BetterMiningBlocks.luckyDiamondOre, BetterMiningBlocks.rubyOre, BetterMiningBlocks.sapphireOre,
                BetterMiningBlocks.mysticalOre, BetterMiningBlocks.chanceOre };
        int placed = 0;
        for (Block ore : ores) {
            assertTrue(ore + " placed", found.containsKey(ore));
            placed += found.get(ore);
        }
        // Ore plus leftover stone must come back to the 16 × 16 × 64 = 16384 blocks that were
        // filled. Any ore placed outside the stone would push the sum over.
        assertEquals(16 * 16 * 64, placed + found.get(Blocks.field_150348_b));
    }
}
