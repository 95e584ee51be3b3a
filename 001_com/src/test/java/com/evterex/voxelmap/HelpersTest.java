/*
 * Unit tests for the helpers in the map core. Stitcher's reflection lookups are checked by index
 * on a small Owner class. LocaleUtil's translation and collator are checked, including when no
 * language is set. The resource path, name and sort-key comparators are checked, as is the
 * listener registry's broadcast after unregistering. Finally the height, block-light and sky-light
 * samplers run on one chunk with a block and a light value set.
 */
package com.evterex.voxelmap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Test;

import com.evterex.voxelmap.atlas.Stitcher;
import com.evterex.voxelmap.interfaces.ReloadListener;
import com.evterex.voxelmap.util.LocaleUtil;
import com.evterex.voxelmap.util.SortKeyEntry;

import unnamed.WorldProvider;
import unnamed.aht;
import unnamed.ase;
import unnamed.bcf;
import unnamed.cj;
import unnamed.di;
import unnamed.kk;

/**
 * The reflection, locale, sorting, reload-broadcast and column-sampler helpers.
 */
public class HelpersTest
{
    /**
     * Two Map fields, so index 1 must pick the second, and three name overloads, of which exactly
     * one takes a single String and returns String.
     */
    static class Owner
    {
        private Map<String, String> first = new java.util.HashMap<>();
        private Map<String, String> second = new java.util.HashMap<>();

        String name(int a) { return "a"; }
        String name(String s) { return s; }
        String name(String s, String t) { return s + t; }
    }

    @Test
    public void reflectionHelpersHonourTheirIndex() throws Exception
    {
        Owner owner = new Owner();
        // Compared with ==, so the field's own map object must come back, not an equal one.
        assertTrue(Stitcher.getFieldValue(owner, Owner.class, Map.class, 1) == owner.second);
        assertEquals("second", Stitcher.findFieldOfType(owner, Owner.class, Map.class, 1).getName());
        // Index 2 is past the two Map fields, so the lookup must give null, not throw.
        assertNull(Stitcher.findFieldOfType(owner, Owner.class, Map.class, 2));
        Method byString = Stitcher.findMethod(0, Owner.class, String.class, String.class);
        assertEquals("x", byString.invoke(owner, "x"));
        // A second match at index 1 must not exist, since only one overload has the asked
        // signature.
        assertNull(Stitcher.findMethod(1, Owner.class, String.class, String.class));
        assertTrue(Stitcher.classExists("java.lang.String"));
        assertFalse(Stitcher.classExists("com.voxelmodpack.voxelpacket.common.VoxelMessage"));
    }

    @Test
    public void localeAndSortHelpers()
    {
        // Creating the game instance makes bcf.z() available for LocaleUtil below.
        new bcf(new java.io.File("target"));
        di.table.put("menu.title", "World Map");
        assertEquals("World Map", LocaleUtil.translate("menu.title"));
        // a language chain with a gap falls back to en_US instead of failing
        bcf.z().Q().current = null;
        assertEquals(0, LocaleUtil.getCollator().compare("a", "a"));

        // By path the order is a/z, b/z, c/y. By name, y comes before z, and List.sort is stable,
        // so the two z.properties entries stay in their path order: c/y, a/z, b/z.
        List<kk> paths = new ArrayList<>(Arrays.asList(new kk("m", "b/z.properties"), new kk("m", "a/z.properties"), new kk("m", "c/y.properties")));
        paths.sort(new ResourcePathComparator(null));
        assertEquals("a/z.properties", paths.get(0).a());
        paths.sort(new ResourceNameComparator(null));
        assertEquals(Arrays.asList("c/y.properties", "a/z.properties", "b/z.properties"), Arrays.asList(paths.get(0).a(), paths.get(1).a(), paths.get(2).a()));

        SortKeyEntry low = new SortKeyEntry();
        SortKeyEntry high = new SortKeyEntry();
        low.sortKey = -3;
        high.sortKey = 8;
        List<SortKeyEntry> keys = new ArrayList<>(Arrays.asList(high, low));
        // Ascending by key, so -3 comes before 8.
        keys.sort(new SortKeyComparator(null));
        assertTrue(keys.get(0) == low);
    }

    @Test
    public void reloadBroadcastReachesRegisteredListenersOnly()
    {
        int[] reloads = new int[2];
        // Each lambda counts its calls in its own array cell, since a lambda cannot assign a local
        // variable.
        ReloadListener first = () -> reloads[0]++;
        ReloadListener second = () -> reloads[1]++;
        ListenerRegistry registry = new ListenerRegistry();
        registry.register(first);
        registry.register(second);
        registry.unregister(second);
        registry.reloadAll();
        assertEquals(1, reloads[0]);
        assertEquals(0, reloads[1]);
        // Removes the remaining listener, so later broadcasts in other tests do not reach it.
        registry.unregister(first);
    }

    @Test
    public void samplersReadHeightAndLight()
    {
        aht world = new aht(WorldProvider.of(0));
        ase chunk = world.loadChunk(0, 0);
        // A block at y 70 over the sampled position at y 50, with block light 9 set at that
        // position.
        chunk.setBlock(3, 70, 3, 1);
        chunk.setBlockLight(3, 50, 3, 9);
        cj under = new cj(3, 50, 3);
        // Under a block the height sampler gives 256, not the y of the sampled position.
        assertEquals(256, new HeightSampler().sample(world, under));
        assertEquals(9, new LightSampler().sample(world, under));
        assertEquals(0, new SkyLightSampler().sample(world, under));
        // Sky light is 0 under the block and 15 just above it at y 71.
        assertEquals(15, new SkyLightSampler().sample(world, new cj(3, 71, 3)));
    }
}
