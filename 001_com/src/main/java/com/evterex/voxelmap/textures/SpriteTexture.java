package com.evterex.voxelmap.textures;

/**
 * An icon in the waypoint atlas: its size in pixels and its UV bounds ({@link com.evterex.voxelmap.atlas.Sprite}).
 */
public interface SpriteTexture {
    int getWidth();

    int getHeight();

    float getU0();

    float getU1();

    float getV0();

    float getV1();

    default int getIconWidth() {
        return this.getWidth();
    }

    default int getIconHeight() {
        return this.getHeight();
    }

    default float getMinU() {
        return this.getU0();
    }

    default float getMaxU() {
        return this.getU1();
    }

    default float getMinV() {
        return this.getV0();
    }

    default float getMaxV() {
        return this.getV1();
    }
}
