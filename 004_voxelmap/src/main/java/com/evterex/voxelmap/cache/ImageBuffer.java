/*
 * Stores each column of a region as one 17-byte record in a flat array indexed (z * width + x) *
 * 17, and reads or writes one byte of it at a time through get and set. compress deflates the
 * whole array, and the first access afterwards inflates it again, so bytes and compressed take
 * turns holding the data. All byte access runs under the object's monitor, which the private raw
 * relies on.
 */
package com.evterex.voxelmap.cache;

import com.evterex.voxelmap.interfaces.ColumnSource;

import java.io.ByteArrayOutputStream;
import java.util.zip.DataFormatException;
import java.util.zip.Deflater;
import java.util.zip.Inflater;

/**
 * The column data of one region: 17 bytes a pixel, that is four layers (surface, seafloor,
 * transparent block, foliage) of height, block state high and low byte, and light, then the biome.
 * Values read back unsigned, so -1 reads as 255; a column not seen yet holds biome 255. While idle the
 * bytes are held deflated.
 */
public class ImageBuffer extends ColumnSource {
    /**
     * Layer starts: each layer spans four bytes (height, state high, state low, light). For column
     * x=2, z=1 of a 256-wide buffer the record starts at (1*256+2)*17 = 4386, so its seafloor
     * height sits at 4390 and its biome at 4402.
     */
    private static final int SURFACE = 0;
    private static final int SEAFLOOR = 4;
    private static final int TRANSPARENT = 8;
    private static final int FOLIAGE = 12;
    private static final int BIOME = 16;
    /**
     * Null while compressed; isCompressed tests only this field.
     */
    private byte[] bytes;
    private byte[] compressed;

    public ImageBuffer(int width, int height) {
        this.width = width;
        this.height = height;
        this.bytes = new byte[width * height * 17];
        // Marks the biome byte of every column as unset, starting at offset 16 and stepping one
        // record at a time.
        for (int i = BIOME; i < this.bytes.length; i += 17) {
            this.bytes[i] = -1;
        }
    }

    /**
     * Returns the live array, inflating it first if needed, so writes to it change the buffer.
     */
    public synchronized byte[] getBytes() {
        return raw();
    }

    public synchronized void setBytes(byte[] bytes) {
        // Taken as is: get and set index into it directly, so it must hold width*height*17 bytes.
        this.bytes = bytes;
        this.compressed = null;
    }

    public synchronized boolean isCompressed() {
        return this.bytes == null;
    }

    public synchronized void compress() {
        if (this.bytes == null) {
            return;
        }
        Deflater deflater = new Deflater(Deflater.BEST_SPEED);
        deflater.setInput(this.bytes);
        deflater.finish();
        // The capacity is only a starting guess; the stream grows as needed.
        ByteArrayOutputStream out = new ByteArrayOutputStream(this.bytes.length / 8);
        byte[] buffer = new byte[65536];
        while (!deflater.finished()) {
            // deflate returns how many bytes it filled, possibly 0, so the loop runs until the
            // deflater reports finished rather than counting bytes.
            out.write(buffer, 0, deflater.deflate(buffer));
        }
        // Releases the deflater's native resources.
        deflater.end();
        this.compressed = out.toByteArray();
        this.bytes = null;
    }

    /**
     * Not synchronized itself: every caller (getBytes, get, set) already holds the monitor. A
     * single read therefore inflates the whole region, which then stays inflated until compress
     * runs again.
     */
    private byte[] raw() {
        if (this.bytes == null) {
            Inflater inflater = new Inflater();
            inflater.setInput(this.compressed);
            byte[] result = new byte[this.width * this.height * 17];
            try {
                int length = 0;
                // Stops when the array is full or the stream ends; a short stream leaves the
                // remaining bytes 0.
                while (length < result.length && !inflater.finished()) {
                    length += inflater.inflate(result, length, result.length - length);
                }
            } catch (DataFormatException e) {
                throw new IllegalStateException(e);
            } finally {
                inflater.end();
            }
            this.bytes = result;
            this.compressed = null;
        }
        return this.bytes;
    }

    private synchronized int get(int x, int z, int offset) {
        return raw()[(z * this.width + x) * 17 + offset] & 255;
    }

    private synchronized void set(int x, int z, int offset, int value) {
        raw()[(z * this.width + x) * 17 + offset] = (byte) value;
    }

    private int getState(int x, int z, int layer) {
        // A block state is 16 bits split across two bytes: 0x1234 is stored as 0x12 then 0x34 and
        // read back as 0x12 << 8 | 0x34. set keeps only the low 8 bits of each part, so bits above
        // 0xFFFF are lost.
        return get(x, z, layer + 1) << 8 | get(x, z, layer + 2);
    }

    private void setState(int x, int z, int layer, int state) {
        set(x, z, layer + 1, state >> 8);
        set(x, z, layer + 2, state);
    }

    /**
     * The biome for labels: a column without biome (stored -1, read 255) gives -1.
     */
    @Override
    public int getBiomeAt(int x, int z) {
        int biomeId = getBiomeId(x, z);
        // A biome actually stored as 255 also comes back as -1.
        return biomeId == 255 ? -1 : biomeId;
    }

    @Override
    public int getBiomeId(int x, int z) {
        return get(x, z, BIOME);
    }

    @Override
    public void setBiomeId(int x, int z, int biomeId) {
        set(x, z, BIOME, biomeId);
    }

    @Override
    public int getHeight(int x, int z) {
        return get(x, z, SURFACE);
    }

    @Override
    public void setHeight(int x, int z, int height) {
        set(x, z, SURFACE, height);
    }

    @Override
    public int getBlockState(int x, int z) {
        return getState(x, z, SURFACE);
    }

    @Override
    public void setBlockState(int x, int z, int blockState) {
        setState(x, z, SURFACE, blockState);
    }

    @Override
    public int getLight(int x, int z) {
        // Light is the fourth byte of each layer, at offset 3.
        return get(x, z, SURFACE + 3);
    }

    @Override
    public void setLight(int x, int z, int light) {
        set(x, z, SURFACE + 3, light);
    }

    @Override
    public int getSeafloorHeight(int x, int z) {
        return get(x, z, SEAFLOOR);
    }

    @Override
    public void setSeafloorHeight(int x, int z, int height) {
        set(x, z, SEAFLOOR, height);
    }

    @Override
    public int getSeafloorBlockState(int x, int z) {
        return getState(x, z, SEAFLOOR);
    }

    @Override
    public void setSeafloorBlockState(int x, int z, int blockState) {
        setState(x, z, SEAFLOOR, blockState);
    }

    @Override
    public int getSeafloorLight(int x, int z) {
        return get(x, z, SEAFLOOR + 3);
    }

    @Override
    public void setSeafloorLight(int x, int z, int light) {
        set(x, z, SEAFLOOR + 3, light);
    }

    @Override
    public int getTransparentHeight(int x, int z) {
        return get(x, z, TRANSPARENT);
    }

    @Override
    public void setTransparentHeight(int x, int z, int height) {
        set(x, z, TRANSPARENT, height);
    }

    @Override
    public int getTransparentBlockState(int x, int z) {
        return getState(x, z, TRANSPARENT);
    }

    @Override
    public void setTransparentBlockState(int x, int z, int blockState) {
        setState(x, z, TRANSPARENT, blockState);
    }

    @Override
    public int getTransparentLight(int x, int z) {
        return get(x, z, TRANSPARENT + 3);
    }

    @Override
    public void setTransparentLight(int x, int z, int light) {
        set(x, z, TRANSPARENT + 3, light);
    }

    @Override
    public int getFoliageHeight(int x, int z) {
        return get(x, z, FOLIAGE);
    }

    @Override
    public void setFoliageHeight(int x, int z, int height) {
        set(x, z, FOLIAGE, height);
    }

    @Override
    public int getFoliageBlockState(int x, int z) {
        return getState(x, z, FOLIAGE);
    }

    @Override
    public void setFoliageBlockState(int x, int z, int blockState) {
        setState(x, z, FOLIAGE, blockState);
    }

    @Override
    public int getFoliageLight(int x, int z) {
        return get(x, z, FOLIAGE + 3);
    }

    @Override
    public void setFoliageLight(int x, int z, int light) {
        set(x, z, FOLIAGE + 3, light);
    }
}
