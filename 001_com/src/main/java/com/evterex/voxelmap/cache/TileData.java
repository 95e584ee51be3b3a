/*
 * Every accessor goes through the synchronized getBytes, which unpacks the bytes first if compress
 * has run, so callers never handle the packed form. A pixel's layer starts at index(x, z) + layer
 * * 4, so layers run 0 to 3 and the biome byte sits after them at offset 16.
 */
package com.evterex.voxelmap.cache;

import com.evterex.voxelmap.interfaces.MapWorld;

import java.io.ByteArrayOutputStream;
import java.util.zip.DataFormatException;
import java.util.zip.Deflater;
import java.util.zip.Inflater;

/**
 * Map data of one tile: 17 bytes a pixel at (x + z * width) * 17, that is four layers of
 * [height, block state id (two bytes), light] and one byte of biome id. The bytes can be packed
 * with {@link #compress()} while the tile is idle; any read unpacks them again.
 */
public class TileData implements MapWorld {
  private final int width;
  private final int height;
  private byte[] data;
  private byte[] packed;

  public TileData(int width, int height) {
    this.width = width;
    this.height = height;
    this.data = new byte[width * height * 17];
  }

  public int getWidth() {
    return this.width;
  }

  /**
   * Tile height in pixels; getHeight(x, z) below is the surface height at a pixel.
   */
  public int getHeight() {
    return this.height;
  }

  public synchronized byte[] getBytes() {
    this.load();
    return this.data;
  }

  /**
   * Replaces the bytes and drops any packed copy; the indexing assumes the array is width * height
   * * 17 long.
   */
  public synchronized void setBytes(byte[] bytes) {
    this.data = bytes;
    this.packed = null;
  }

  public synchronized boolean isLoaded() {
    return this.data != null;
  }

  /** Unpacks the bytes after {@link #compress()}. */
  public synchronized void load() {
    if (this.data == null) {
      Inflater inflater = new Inflater();
      inflater.setInput(this.packed);
      byte[] bytes = new byte[this.width * this.height * 17];
      try {
        inflater.inflate(bytes);
      } catch (DataFormatException e) {
        e.printStackTrace();
      }
      inflater.end();
      this.data = bytes;
      this.packed = null;
    }
  }

  /**
   * Deflates in 64 KiB steps until the deflater reports finished, then drops the unpacked array so
   * isLoaded turns false; a second call does nothing.
   */
  public synchronized void compress() {
    if (this.data != null) {
      Deflater deflater = new Deflater(Deflater.BEST_SPEED);
      deflater.setInput(this.data);
      deflater.finish();
      ByteArrayOutputStream out = new ByteArrayOutputStream();
      byte[] buffer = new byte[65536];
      while (!deflater.finished()) {
        out.write(buffer, 0, deflater.deflate(buffer));
      }
      deflater.end();
      this.packed = out.toByteArray();
      this.data = null;
    }
  }

  private int index(int x, int z) {
    // Example: width 256, x 3, z 2 gives (3 + 512) * 17 = 8755; layer 1 then starts at 8759 and
    // the biome byte is at 8771.
    return (x + z * this.width) * 17;
  }

  /** The surface height, 0 where nothing is known. */
  public int getValue(int x, int z) {
    return this.getHeight(x, z);
  }

  public int getHeight(int x, int z) {
    return this.getLayerHeight(x, z, SURFACE);
  }

  public int getOceanFloorHeight(int x, int z) {
    return this.getLayerHeight(x, z, OCEAN_FLOOR);
  }

  @Override
  public int getLayerHeight(int x, int z, int layer) {
    return this.getBytes()[this.index(x, z) + layer * 4] & 255;
  }

  @Override
  public int getLayerState(int x, int z, int layer) {
    byte[] bytes = this.getBytes();
    int i = this.index(x, z) + layer * 4;
    // Big-endian: the high byte comes first, so bytes 0x12, 0x34 read as 0x1234; values run 0 to
    // 65535.
    return (bytes[i + 1] & 255) << 8 | bytes[i + 2] & 255;
  }

  @Override
  public int getLayerLight(int x, int z, int layer) {
    return this.getBytes()[this.index(x, z) + layer * 4 + 3] & 255;
  }

  @Override
  public void setLayer(int x, int z, int layer, int height, int stateId, int light) {
    byte[] bytes = this.getBytes();
    int i = this.index(x, z) + layer * 4;
    // Each value keeps only its low bits: a height of 300 is stored as 44 and reads back as 44.
    bytes[i] = (byte) height;
    bytes[i + 1] = (byte) (stateId >> 8);
    bytes[i + 2] = (byte) stateId;
    bytes[i + 3] = (byte) light;
  }

  @Override
  public int getBiomeId(int x, int z) {
    return this.getBytes()[this.index(x, z) + 16] & 255;
  }

  @Override
  public void setBiomeId(int x, int z, int biomeId) {
    this.getBytes()[this.index(x, z) + 16] = (byte) biomeId;
  }
}
