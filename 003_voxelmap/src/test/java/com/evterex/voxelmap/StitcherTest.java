/*
 * Unit tests for the atlas code: TextureStitcher placement and atlas sizes, failures when sprites
 * exceed the maximum, the stitcher's reflection helpers, the Slot name-escaping helpers and
 * MenuEntry compression. Each stitch test builds sprites with the sprite helper, adds them, calls
 * stitch, then reads positions, UVs and atlas size back.
 */
package com.evterex.voxelmap;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.evterex.voxelmap.atlas.Slot;
import com.evterex.voxelmap.atlas.StitchException;
import com.evterex.voxelmap.atlas.TextureAtlasSprite;
import com.evterex.voxelmap.atlas.TextureStitcher;
import com.evterex.voxelmap.gui.overlay.MenuEntry;

import java.awt.Rectangle;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.List;
import java.util.Random;
import java.util.zip.DataFormatException;

import org.junit.Test;

public class StitcherTest {

    /**
     * Creates a named sprite with its size already set, ready for addSprite.
     */
    private static TextureAtlasSprite sprite(String name, int width, int height) {
        TextureAtlasSprite sprite = TextureAtlasSprite.create(name);
        sprite.setWidth(width);
        sprite.setHeight(height);
        return sprite;
    }

    @Test
    public void spritesAreStitchedWithoutOverlapInsideTheAtlas() {
        TextureStitcher stitcher = new TextureStitcher(512, 512, 0);
        // Nine mixed sizes covering 8,000 square pixels, against a 512 by 512 maximum.
        int[][] sizes = { { 64, 64 }, { 32, 32 }, { 32, 32 }, { 16, 32 }, { 32, 16 }, { 16, 16 }, { 16, 16 }, { 16, 16 }, { 8, 8 } };
        for (int i = 0; i < sizes.length; i++) {
            stitcher.addSprite(sprite("s" + i, sizes[i][0], sizes[i][1]));
        }
        stitcher.stitch();
        List<TextureAtlasSprite> sprites = stitcher.getSprites();
        assertEquals(sizes.length, sprites.size());
        int w = stitcher.getWidth();
        int h = stitcher.getHeight();
        for (int i = 0; i < sprites.size(); i++) {
            TextureAtlasSprite s = sprites.get(i);
            // Each sprite must lie inside the final atlas size, not just inside the maximum.
            Rectangle r = new Rectangle(s.getX(), s.getY(), s.getWidth(), s.getHeight());
            assertTrue(s.getName(), new Rectangle(0, 0, w, h).contains(r));
            // U0 is x over atlas width and V1 is the bottom edge over atlas height, both to within
            // 1e-3.
            assertEquals(s.getX() / (float) w, s.getU0(), 1e-3F);
            assertEquals((s.getY() + s.getHeight()) / (float) h, s.getV1(), 1e-3F);
            // Compares with every earlier sprite, so each pair is checked once.
            for (int j = 0; j < i; j++) {
                TextureAtlasSprite o = sprites.get(j);
                assertFalse(s.getName() + " and " + o.getName(), r.intersects(new Rectangle(o.getX(), o.getY(), o.getWidth(), o.getHeight())));
            }
        }
    }

    @Test
    public void equalSpritesFillAPowerOfTwoGrid() {
        TextureStitcher stitcher = new TextureStitcher(256, 256, 0);
        // Eight 16x16 sprites cover 2,048 square pixels, exactly 64 by 32, so the expected size
        // leaves no waste.
        for (int i = 0; i < 8; i++) {
            stitcher.addSprite(sprite("g" + i, 16, 16));
        }
        stitcher.stitch();
        assertEquals(8, stitcher.getSprites().size());
        assertEquals(64, stitcher.getWidth());
        assertEquals(32, stitcher.getHeight());
    }

    @Test
    public void spriteTooLargeFails() {
        TextureStitcher stitcher = new TextureStitcher(64, 64, 0);
        stitcher.addSprite(sprite("small", 16, 16));
        stitcher.addSprite(sprite("huge", 128, 128));
        try {
            stitcher.stitch();
            fail();
        } catch (StitchException e) {
            // Only the start of the message is fixed: the sprite name, then its size as width x
            // height.
            assertTrue(e.getMessage(), e.getMessage().startsWith("Unable to fit: huge - size: 128x128"));
        }
        // alone, the sprite would make a same-size grid past the maximum
        try {
            // The 128x128 sprite with nothing else must still make stitch throw.
            TextureStitcher alone = stitch(64, new int[][] { { 128, 128 } });
            fail("atlas " + alone.getWidth() + "x" + alone.getHeight());
        } catch (StitchException expected) {
        }
    }

    /**
     * Builds a stitcher with a square maximum and sprites named s0, s1 and so on, then stitches;
     * exceptions reach the caller.
     */
    private static TextureStitcher stitch(int max, int[][] sizes) {
        TextureStitcher stitcher = new TextureStitcher(max, max, 0);
        for (int i = 0; i < sizes.length; i++) {
            stitcher.addSprite(sprite("s" + i, sizes[i][0], sizes[i][1]));
        }
        stitcher.stitch();
        return stitcher;
    }

    @Test
    public void heightLimitIsCheckedWithTheHeight() {
        // growing down by a sprite taller than wide, and a first column taller than the maximum
        int[] max = { 32, 64 };
        // Case 1, maximum 32: 32x24 then 4x16; nothing fits beside the 32-wide first sprite, and
        // below it only 8 rows remain for a sprite 16 tall. Case 2, maximum 64: a 16x128 sprite
        // alone is taller than the maximum.
        int[][][] sizes = { { { 32, 24 }, { 4, 16 } }, { { 16, 128 }, { 8, 8 } } };
        for (int i = 0; i < max.length; i++) {
            try {
                TextureStitcher stitcher = stitch(max[i], sizes[i]);
                fail("atlas " + stitcher.getWidth() + "x" + stitcher.getHeight());
            } catch (StitchException expected) {
            }
        }
        // growing down by a sprite wider than tall that fits
        TextureStitcher stitcher = stitch(32, new int[][] { { 32, 16 }, { 32, 8 } });
        // Stacked heights are 16 + 8 = 24, and the atlas height is expected as 32, within the
        // maximum.
        assertEquals(2, stitcher.getSprites().size());
        assertEquals(32, stitcher.getHeight());
    }

    @Test
    public void spriteAsWideAsTheMaximumIsPlaced() {
        // A sprite exactly the maximum size must fit, at the edge of the check that fails for 128
        // in 64.
        TextureStitcher alone = new TextureStitcher(128, 128, 0);
        alone.addSprite(sprite("full", 128, 128));
        alone.stitch();
        assertEquals(1, alone.getSprites().size());
        TextureStitcher stitcher = new TextureStitcher(128, 128, 0);
        // A full-width sprite plus one more must both be placed within 128.
        stitcher.addSprite(sprite("wide", 128, 16));
        stitcher.addSprite(sprite("small", 16, 16));
        stitcher.stitch();
        assertEquals(2, stitcher.getSprites().size());
    }

    /**
     * Reflection target: two int fields with a String between them, two int methods without
     * parameters and one int method taking an int.
     */
    static class Fields {
        int first = 1;
        String name = "n";
        int second = 2;

        int a() {
            return 0;
        }

        int b() {
            return 0;
        }

        int c(int x) {
            return x;
        }
    }

    @Test
    public void reflectionHelpersCountTheirIndex() throws Exception {
        Fields object = new Fields();
        // Indexes count only fields of the requested type, so the String is skipped and index 1 is
        // second.
        assertEquals("first", TextureStitcher.findFieldOfType(object, Fields.class, int.class, 0).getName());
        assertEquals("second", TextureStitcher.findFieldOfType(object, Fields.class, int.class, 1).getName());
        assertEquals(2, TextureStitcher.getFieldValue(object, Fields.class, int.class, 1));
        // Past the last matching field the lookup gives null, not an exception.
        assertEquals(null, TextureStitcher.findFieldOfType(object, Fields.class, int.class, 2));
        // Expects two int fields even with Object.class as the class argument.
        assertEquals(2, TextureStitcher.collectFields(object, Object.class, int.class).size());
        Method m0 = TextureStitcher.findMethod(0, Fields.class, int.class);
        Method m1 = TextureStitcher.findMethod(1, Fields.class, int.class);
        assertNotNull(m0);
        assertNotNull(m1);
        // Reflection does not guarantee declaration order, so the test checks only that a and b
        // come back as two distinct methods.
        assertNotEquals(m0, m1);
        // a method of that return type with other parameters is not counted
        assertEquals("c", TextureStitcher.findMethod(0, Fields.class, int.class, int.class).getName());
        // Index 2 is past a and b, so the lookup gives null.
        assertEquals(null, TextureStitcher.findMethod(2, Fields.class, int.class));
        assertTrue(TextureStitcher.classExists("com.evterex.voxelmap.atlas.Slot"));
        // A missing class gives false rather than an exception.
        assertFalse(TextureStitcher.classExists("com.evterex.voxelmap.atlas.Missing"));
    }

    @Test
    public void namesAreEscapedReversibly() {
        String name = "a<b>:c\"d/e\\f|g?h*i";
        String escaped = Slot.escapeFilename(name);
        // All nine special characters are gone; only letters and tildes remain.
        assertTrue(escaped, escaped.matches("[a-z~]+"));
        assertEquals(name, Slot.unescapeFilename(escaped));
        assertEquals("x,y:z", Slot.unescapeFilename(Slot.escapeCommaColon("x,y:z")));
        assertEquals("[x,y]", Slot.unescapeFilename(Slot.encodeCommaBrackets("[x,y]")));
        // §c and §r are removed together with their code letters.
        assertEquals("red text", Slot.stripFormatting("\u00a7cred \u00a7rtext"));
    }

    @Test
    public void compressRoundTrip() throws Exception {
        byte[] data = new byte[5000];
        // The fixed seed gives the same input on every run.
        new Random(3).nextBytes(data);
        assertArrayEquals(data, MenuEntry.decompress(MenuEntry.compress(data)));
        byte[] zeros = new byte[5000];
        // Highly redundant input must compress to under 100 bytes.
        assertTrue(MenuEntry.compress(zeros).length < 100);
        // Empty input round-trips to an empty array.
        assertEquals(0, MenuEntry.decompress(MenuEntry.compress(new byte[0])).length);
    }

    /**
     * The timeout fails the test instead of letting it hang if decompress keeps waiting for input
     * that never arrives.
     */
    @Test(timeout = 10000)
    public void truncatedCompressedDataFails() throws Exception {
        byte[] data = new byte[5000];
        new Random(3).nextBytes(data);
        byte[] compressed = MenuEntry.compress(data);
        try {
            // With half the compressed bytes, decompress must throw DataFormatException rather
            // than return partial data.
            MenuEntry.decompress(Arrays.copyOf(compressed, compressed.length / 2));
            fail();
        } catch (DataFormatException expected) {
        }
    }

}
