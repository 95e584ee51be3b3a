/*
 * Gives waypoint icons by name and keeps one stitched GL texture holding them all. getIcon checks
 * the loaded icons, then the names already found absent, and only then reads the image from the
 * classpath at "assets/" + location.b() + "/" + location.a(). Each newly read icon marks the atlas
 * stale. b() then restitches every icon, missing image included, into one image, deletes the old
 * texture and uploads the new one. Both methods are synchronized, as they share the icon map and
 * the stale flag.
 */
package com.evterex.voxelmap.textures;

import com.evterex.voxelmap.atlas.Sprite;
import com.evterex.voxelmap.atlas.Stitcher;
import com.evterex.voxelmap.util.TextureUtils;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import javax.imageio.ImageIO;

import unnamed.kk;

/**
 * The waypoint icon atlas: icons are read from the mod's assets when first asked for and stitched
 * into one texture, which is (re)made when it is next bound.
 */
public class TextureManager {
    /**
     * Insertion order is kept, so the stitcher always gets the missing image first and then the
     * icons in the order they were first asked for.
     */
    private final Map<String, Sprite> icons = new LinkedHashMap<>();
    /**
     * Names with no resource, or whose read failed: later calls return the missing image without
     * searching the classpath again.
     */
    private final Set<String> unknown = new HashSet<>();
    private final Sprite missingImage = Sprite.create("missingno");
    /**
     * Set whenever an icon is added and cleared only after a successful upload in b().
     */
    private boolean stale = true;
    /**
     * 0 means nothing is uploaded yet, so the first stitch has no old texture to delete.
     */
    private int glId = 0;

    public TextureManager() {
        // magenta and black squares
        BufferedImage missing = new BufferedImage(16, 16, BufferedImage.TYPE_INT_ARGB);
        for (int x = 0; x < 16; ++x) {
            for (int y = 0; y < 16; ++y) {
                // Magenta where x and y fall in the same half, black elsewhere: (3,12) gives true
                // == false, so black; (3,3) gives magenta.
                missing.setRGB(x, y, (x < 8) == (y < 8) ? 0xFFF800F8 : 0xFF000000);
            }
        }
        this.missingImage.loadImage(missing);
        // Put in the map like any icon, so it is stitched into the atlas and its UVs are valid.
        this.icons.put(this.missingImage.getName(), this.missingImage);
        // Read up front so the first atlas already holds these two icons.
        this.getIcon("voxelmap:images/waypoints/waypoint.png");
        this.getIcon("voxelmap:images/waypoints/target.png");
    }

    /** @return the icon, or the missing image where the assets have none of that name */
    public synchronized SpriteTexture getIcon(String name) {
        Sprite sprite = this.icons.get(name);
        if (sprite == null && !this.unknown.contains(name)) {
            kk location = new kk(name);
            // try-with-resources closes the stream. getResourceAsStream gives null rather than
            // throwing when the resource does not exist, so that case is checked by hand below.
            try (InputStream in = TextureManager.class.getClassLoader().getResourceAsStream("assets/" + location.b() + "/" + location.a())) {
                if (in != null) {
                    sprite = Sprite.create(name);
                    sprite.loadImage(ImageIO.read(in));
                    this.icons.put(name, sprite);
                    this.stale = true;
                }
            } catch (IOException e) {
                // A read error leaves sprite null, so the name falls through to the unknown set.
                e.printStackTrace();
            }
            if (sprite == null) {
                this.unknown.add(name);
            }
        }
        // Callers always get a drawable texture, never null.
        return sprite == null ? this.missingImage : sprite;
    }

    public SpriteTexture getMissingImage() {
        return this.missingImage;
    }

    /** @return the atlas texture id, stitched anew when icons were added */
    public synchronized int b() {
        if (this.stale) {
            // Each stitch starts over from all icons, so positions can change and UVs taken from
            // an older atlas no longer match.
            Stitcher stitcher = new Stitcher(4096, 4096, 0);
            for (Sprite sprite : this.icons.values()) {
                stitcher.addSprite(sprite);
            }
            stitcher.stitch();
            BufferedImage atlas = new BufferedImage(stitcher.getWidth(), stitcher.getHeight(), BufferedImage.TYPE_INT_ARGB);
            for (Sprite sprite : stitcher.getStitchedSprites()) {
                // Copies each sprite's pixel rows into its stitched place, with a scan width of
                // the sprite's own width.
                atlas.setRGB(sprite.getX(), sprite.getY(), sprite.getWidth(), sprite.getHeight(), sprite.getPixels(), 0, sprite.getWidth());
            }
            if (this.glId != 0) {
                // The old texture is deleted before the id is replaced; otherwise each restitch
                // would leave the previous atlas allocated on the GPU.
                TextureUtils.deleteTexture(this.glId);
            }
            this.glId = TextureUtils.uploadImage(atlas);
            this.stale = false;
        }
        return this.glId;
    }
}
