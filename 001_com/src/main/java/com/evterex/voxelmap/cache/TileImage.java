package com.evterex.voxelmap.cache;

import com.evterex.voxelmap.util.TextureUtils;

import java.awt.image.BufferedImage;

/**
 * Image of one tile: pixels are set on a worker thread, {@link #finish()} uploads them as a
 * texture on the render thread.
 */
public class TileImage {
  private final BufferedImage image;
  private int textureId = 0;

  public TileImage(int width, int height, int type) {
    this.image = new BufferedImage(width, height, type);
  }

  public void setRGB(int x, int z, int argb) {
    this.image.setRGB(x, z, argb);
  }

  public BufferedImage getImage() {
    return this.image;
  }

  public void finish() {
    this.release();
    this.textureId = TextureUtils.uploadImage(this.image);
  }

  public int getTextureId() {
    return this.textureId;
  }

  public void release() {
    if (this.textureId != 0) {
      TextureUtils.deleteTexture(this.textureId);
      this.textureId = 0;
    }
  }
}
