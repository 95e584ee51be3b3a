package com.evterex.voxelmap.cache;

import com.evterex.voxelmap.atlas.TextureStitcher;
import com.evterex.voxelmap.interfaces.IChunkListener;
import com.evterex.voxelmap.interfaces.RegionCache;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import unnamed.ahb;
import unnamed.apx;
import unnamed.bao;

/**
 * The columns of one region, either read from a subworld's cache or built from the chunks the live
 * world holds, so that two of them can be compared chunk by chunk.
 */
final class CacheLookupTask {
    private final IChunkListener listener;
    private final String key;
    private final ahb world;
    private final String worldName;
    private final String subworldName;
    private final int regionX;
    private final int regionZ;
    private final ImageBuffer data = new ImageBuffer(256, 256);
    /** Chunks of the region that hold data. */
    private final boolean[] present = new boolean[256];

    CacheLookupTask(IChunkListener listener, String key, ahb world, String worldName, String subworldName, int regionX, int regionZ) {
        this.listener = listener;
        this.key = key;
        this.world = world;
        this.worldName = worldName;
        this.subworldName = subworldName;
        this.regionX = regionX;
        this.regionZ = regionZ;
    }

    /**
     * Reads the region from the subworld's cache folder; a chunk counts as present when any of its
     * columns holds data.
     */
    final void loadFromCache() {
        File file = new File(bao.B().w, "/mods/VoxelMods/voxelMap/cache/" + TextureStitcher.escapeFileName(this.worldName) + "/"
                + TextureStitcher.escapeFileName(this.subworldName) + "/"
                + TextureStitcher.escapeFileName(this.world.t.l() + " (dimension " + this.world.t.i + ")") + "/" + this.key + ".zip");
        if (!file.exists()) {
            return;
        }
        try (InputStream in = new ZipInputStream(new FileInputStream(file))) {
            ZipEntry entry;
            while ((entry = ((ZipInputStream) in).getNextEntry()) != null) {
                if (entry.getName().equals("data")) {
                    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                    byte[] buffer = new byte[8192];
                    int count;
                    while ((count = in.read(buffer)) != -1) {
                        bytes.write(buffer, 0, count);
                    }
                    if (bytes.size() == 256 * 256 * 17) {
                        this.data.setBytes(bytes.toByteArray());
                    }
                }
            }
        } catch (IOException e) {
            System.err.println("Failed to read cached region " + file.getPath());
            return;
        }
        for (int x = 0; x < 256; x++) {
            for (int z = 0; z < 256; z++) {
                if (this.data.getHeight(x, z) != 0 || this.data.getBlockState(x, z) != 0) {
                    this.present[(z >> 4) * 16 + (x >> 4)] = true;
                }
            }
        }
    }

    /**
     * Builds the columns of every loaded chunk of the region that is not built yet.
     */
    final void refresh() {
        boolean noSky = this.world.t.g && this.world.t.i != 1;
        for (int cx = 0; cx < 16; cx++) {
            for (int cz = 0; cz < 16; cz++) {
                apx chunk = this.world.e(this.regionX * 16 + cx, this.regionZ * 16 + cz);
                if (!this.present[cz * 16 + cx] && chunk != null && chunk.d && !chunk.g()) {
                    for (int x = 0; x < 16; x++) {
                        for (int z = 0; z < 16; z++) {
                            ((RegionCache) this.listener).fillColumnData(this.data, this.world, chunk, noSky, this.regionX << 8, this.regionZ << 8, (cx << 4) + x, (cz << 4) + z);
                        }
                    }
                    this.present[cz * 16 + cx] = true;
                }
            }
        }
    }

    final int getChunkCount() {
        int count = 0;
        for (boolean chunk : this.present) {
            if (chunk) {
                count++;
            }
        }
        return count;
    }

    /**
     * The share in percent of columns with the same surface height and block, over the chunks both
     * hold; 0 when they share none.
     */
    final int compareRegions(CacheLookupTask other) {
        int same = 0;
        int total = 0;
        for (int x = 0; x < 256; x++) {
            for (int z = 0; z < 256; z++) {
                int chunk = (z >> 4) * 16 + (x >> 4);
                if (this.present[chunk] && other.present[chunk]) {
                    total++;
                    if (this.data.getHeight(x, z) == other.data.getHeight(x, z) && this.data.getBlockState(x, z) == other.data.getBlockState(x, z)) {
                        same++;
                    }
                }
            }
        }
        return total == 0 ? 0 : same * 100 / total;
    }

    final String getSubworldName() {
        return this.subworldName;
    }
}
