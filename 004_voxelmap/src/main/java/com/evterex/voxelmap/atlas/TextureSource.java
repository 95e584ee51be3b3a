package com.evterex.voxelmap.atlas;

/**
 * A sprite the stitcher can place; told its position once the atlas is laid out.
 */
public interface TextureSource {
    int getWidth();

    int getHeight();

    String getName();

    void initSprite(int atlasWidth, int atlasHeight, int x, int y);
}
