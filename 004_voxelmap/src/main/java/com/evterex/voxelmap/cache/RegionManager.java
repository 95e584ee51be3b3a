/*
 * Caches the map's tiles and turns chunk columns into map colours. A tile covers 256×256 blocks
 * and is stored under the key "x,z". getTiles creates or reuses the tiles for a window, orders
 * them with TileUpdateComparator and schedules rebuilds. onChunkLoaded refreshes the tile that
 * holds a freshly loaded chunk, and pruneTiles keeps the list at cacheSize or below.
 * fillColumnData packs each column's surface, seafloor, transparent and foliage layers into a
 * ColumnSource. getBlockColor reads them back, then shades, lights and blends them into one
 * colour. The static helpers at the end record this host's IPv4 networks and test whether an
 * address lies in one of them.
 */
package com.evterex.voxelmap.cache;

import com.evterex.voxelmap.MapOptions;
import com.evterex.voxelmap.interfaces.ColorManager;
import com.evterex.voxelmap.interfaces.ColumnSource;
import com.evterex.voxelmap.interfaces.IVoxelMap;
import com.evterex.voxelmap.interfaces.RegionCache;
import com.evterex.voxelmap.interfaces.TileRenderer;
import com.evterex.voxelmap.util.BlockIds;
import com.evterex.voxelmap.util.WorldUtils;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.InterfaceAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import unnamed.ahb;
import unnamed.ahn;
import unnamed.ahu;
import unnamed.aji;
import unnamed.alf;
import unnamed.anq;
import unnamed.apx;
import unnamed.awt;
import unnamed.bao;
import unnamed.bbw;
import unnamed.bmh;

public class RegionManager implements RegionCache {
    IVoxelMap voxelMap;
    private ColorManager colorManager;
    private MapOptions settings;
    WorldState worldState;
    PauseTask pauseTask;
    /**
     * Holds 256 entries indexed by block light + sky light × 16, or 65536 entries when the
     * colored-lights helper class is present; see lookupLight for that layout.
     */
    private int[] lightTable;
    ahb currentWorld;
    private String lastSubworldName;
    private boolean coloredLightsEnabled;
    /**
     * Every live tile except the emptyTile placeholders. Its monitor guards disposal, pruning and
     * subfolder changes.
     */
    private ArrayList tiles;
    /**
     * Maps "x,z" tile keys to tiles, including RegionTile.emptyTile placeholders left by
     * pruneTiles for tiles that were compressed and held no data.
     */
    private ConcurrentHashMap tileMap;
    /**
     * These four bounds, together with tileArray, record the window of the last getTiles call so
     * that a repeat call for the same window returns the cached array.
     */
    private int minRegionX;
    private int maxRegionX;
    private int minRegionZ;
    private int maxRegionZ;
    /**
     * Row-major by z: a tile's slot is (tileZ - minRegionZ) × width + (tileX - minRegionX).
     * onChunkLoaded writes into it in place.
     */
    private RegionTile[] tileArray;
    /**
     * Orders tiles for eviction: after sorting, every tile at an index of cacheSize or higher is
     * dropped.
     */
    private Comparator pruneComparator;
    /**
     * Sets the order in which getTiles visits a window's keys, and so the order in which it
     * schedules their rebuilds.
     */
    private Comparator tileComparator;

    public RegionManager(IVoxelMap voxelMap) {
        this.lastSubworldName = "";
        this.coloredLightsEnabled = false;
        this.tiles = new ArrayList<>();
        this.tileMap = new ConcurrentHashMap<>(150, 0.9F, 2);
        this.minRegionX = 0;
        this.maxRegionX = 0;
        this.minRegionZ = 0;
        this.maxRegionZ = 0;
        this.tileArray = new RegionTile[0];
        this.pruneComparator = new TileDistanceComparator(this);
        this.tileComparator = new TileUpdateComparator(this);
        this.voxelMap = voxelMap;
        this.colorManager = voxelMap.getColorManager();
        this.settings = voxelMap.getOptions();
        this.worldState = voxelMap.getWorldState();
        // The table size depends on this flag because the colored-lights layout packs red, green,
        // blue and sky into a 16-bit index.
        this.coloredLightsEnabled = PauseTask.classExists("coloredlightscore.src.helper.CLEntityRendererHelper");
        this.lightTable = new int[this.coloredLightsEnabled ? 65536 : 256];
        Arrays.fill(this.lightTable, -16777216);
    }

    @Override
    public final void updateSubworld(bao minecraft) {
        // When minecraft.n is null, the cached world-state position is refreshed from the player's
        // coordinates.
        if (minecraft.n == null) {
            this.worldState.x = WorldUtils.playerX();
            this.worldState.z = WorldUtils.playerZ();
        }

        // The check runs both ways so that a change from null to a world, or from a world to null,
        // also counts as a world change.
        if (WorldUtils.getWorld() != null && !WorldUtils.getWorld().equals(this.currentWorld) || this.currentWorld != null && !this.currentWorld.equals(WorldUtils.getWorld())) {
            // Old tiles belong to the previous world, so they are disposed before the new world is
            // stored.
            this.clearTiles();
            this.currentWorld = WorldUtils.getWorld();
            if (this.pauseTask != null) {
                this.pauseTask.cancel();
            }

            // A PauseTask starts only in a multiworld setting whose subworld is not yet confirmed
            // and when bao.B().F() is false. A null world starts a PauseThread instead.
            if (this.currentWorld != null && this.voxelMap.getWaypointManager().isMultiworld() && !bao.B().F() && !this.voxelMap.getWaypointManager().isSubworldConfirmed()) {
                this.pauseTask = new PauseTask(this.voxelMap, this, this.currentWorld);
                this.pauseTask.start();
            } else if (this.currentWorld == null) {
                new PauseThread(this, null, null, "VoxelMap Pause for Subworld Name Thread").start();
            }
        }

        // A subworld switch also clears the tiles, because tiles are created with the subworld
        // name current at that moment.
        if (!this.voxelMap.getWaypointManager().getCurrentSubworldName().equals(this.lastSubworldName)) {
            this.lastSubworldName = this.voxelMap.getWaypointManager().getCurrentSubworldName();
            // An empty subworld name leaves any pending pause task running. Any other name cancels
            // it.
            if (this.pauseTask != null && !this.lastSubworldName.equals("")) {
                this.pauseTask.cancel();
            }

            this.clearTiles();
        }

    }

    @Override
    public final WorldState getWorldState() {
        return this.worldState;
    }

    @Override
    public final void clearTiles() {
        // Disposal and both clears happen under the tiles lock, so pruneTiles and removeStaleTiles
        // never iterate over a half-cleared list.
        synchronized (this.tiles) {
            for (RegionTile tile : (ArrayList<RegionTile>) this.tiles) {
                tile.dispose();
            }

            this.tileMap.clear();
            this.tiles.clear();
        }

        // The window 0..-1 yields a zero-length array, because width × depth is 0 × 0. It also
        // resets the cached bounds, so the next real window is rebuilt rather than served from the
        // stale array.
        this.getTiles(0, -1, 0, -1);
    }

    @Override
    public final void notifyTiles(String oldSubworldName, String subworldName) {
        synchronized (this.tiles) {
            // Renames the storage subfolder of every live tile in place, without rebuilding any of
            // them.
            for (RegionTile tile : (ArrayList<RegionTile>) this.tiles) {
                tile.setSubFolder(oldSubworldName, subworldName);
            }

        }
    }

    @Override
    public final TileRenderer getTileRenderer() {
        return this.voxelMap.getTileRenderer();
    }

    @Override
    public final void updateLightTable(int[] table) {
        boolean changed = false;
        // Compares only 16 sampled entries: for 256 entries the stride is 16 (indices 0, 16, …,
        // 240), and for 65536 entries the stride is 256.
        int stride = this.coloredLightsEnabled ? 256 : 16;

        for (int i = 0; i < 16; ++i) {
            if (table[i * stride] != this.lightTable[i * stride]) {
                changed = true;
            }
        }

        // The new array is always adopted, but listeners are told only when a sampled entry
        // differed. A change confined to unsampled entries triggers no redraw.
        this.lightTable = table;
        if (changed) {
            this.getTileRenderer().notifyListeners();
        }

    }

    @Override
    public final void fillColumnData(ColumnSource data, ahb world, apx chunk, boolean noSky, int baseX, int baseZ, int x, int z) {
        // When chunk.g() is true the biome is recorded as -1, which getBlockColor later treats as
        // an empty column.
        int biomeId = !chunk.g() ? chunk.a((baseX + x) & 15, (baseZ + z) & 15, world.t.e).ay : -1;
        data.setBiomeId(x, z, biomeId);
        boolean noSurface = false;
        int worldZ = baseZ + z;
        int worldX = baseX + x;
        // Start height for the sky search. It may be raised below when a section's top layer holds
        // a block with k() > 0.
        int topY = chunk.b(worldX & 15, worldZ & 15);
        int surfaceY;
        search:
        {
            if (noSky) {
                // without a sky the search starts at y = 80 and goes down through air or up out of solid blocks
                int y = 80;
                aji block;
                if ((block = chunk.a(worldX & 0xf, 80, worldZ & 0xf)).k() == 0 && block.o() != awt.i) {
                    aji candidate;
                    do {
                        if (y <= 0) {
                            surfaceY = y;
                            break search;
                        }
                    } while (--y < 0 || (candidate = chunk.a(worldX & 0xf, y, worldZ & 0xf)).k() <= 0 && candidate.o() != awt.i);
                    surfaceY = y + 1;
                } else {
                    // Starting inside a solid or awt.i block, the search climbs until it finds a
                    // block with k() == 0 that is not awt.i. If none is found by about y 91,
                    // surfaceY is -1, which marks the column as having no surface.
                    aji candidate;
                    do {
                        if (y > 90) {
                            surfaceY = -1;
                            break search;
                        }
                    } while ((candidate = chunk.a(worldX & 0xf, ++y, worldZ & 0xf)).k() != 0 || candidate.o() == awt.i);
                    surfaceY = y;
                }
            } else {
                int heightY;
                // chunk.d replaces the start height only when it differs from chunk.b, is positive
                // and sits directly on an awt.i block.
                if ((heightY = chunk.d(worldX & 0xf, worldZ & 0xf)) != topY && heightY != -1 && heightY > 0 && chunk.a(worldX & 0xf, heightY - 1, worldZ & 0xf).o() == awt.i) {
                    topY = heightY;
                }

                // Probes only the top layer of each 16-block section above the start. For example,
                // topY 70 probes 79, 95, 111 and so on, and a block with k() > 0 at 95 lifts topY
                // to 96.
                for (int y = (topY >> 4 << 4) + 15; y < 256; y += 16) {
                    if (chunk.a(worldX & 0xf, y, worldZ & 0xf).k() > 0) {
                        topY = y + 1;
                    }
                }

                surfaceY = topY;
            }
        }

        int groundY = surfaceY;
        aji groundBlock = null;
        if (groundY >= 0) {
            groundBlock = chunk.a((baseX + x) & 15, groundY, (baseZ + z) & 15);
        }

        int groundId;
        int groundMeta;

        // An awt.y block at the surface height is itself recorded as ground. Otherwise the block
        // just below is used, or air (0/0) when groundY is 0 or less.
        if (groundBlock != null && groundBlock.o() == awt.y) {
            groundId = aji.c.b(groundBlock);
            groundMeta = chunk.c((baseX + x) & 15, groundY, (baseZ + z) & 15);
        } else if (groundY > 0) {
            aji below = chunk.a((baseX + x) & 15, groundY - 1, (baseZ + z) & 15);
            groundId = aji.c.b(below);
            groundMeta = chunk.c((baseX + x) & 15, groundY - 1, (baseZ + z) & 15);
        } else {
            groundId = 0;
            groundMeta = 0;
        }

        // Height and block state are stored before -1 is replaced by 80, so a surfaceless column
        // keeps height -1 in the data.
        int groundState = BlockIds.encodeBlockState(groundId, groundMeta);
        data.setHeight(x, z, groundY);
        data.setBlockState(x, z, groundState);
        if (groundY == -1) {
            groundY = 80;
            noSurface = true;
        }

        // Lava always counts as a surface, so its light is stored even when the search found none.
        if (groundId == BlockIds.lavaId) {
            noSurface = false;
        }

        if (!noSurface) {
            data.setLight(x, z, this.getLightValue(groundId, chunk, baseX + x, baseZ + z, groundY, noSurface));
        }

        int seafloorState = 0;
        int seafloorY = -1;
        awt groundMaterial;
        // For awt.h or awt.w ground, the code walks down to the first block with k() >= 5 or
        // material awt.j, stopping at y 1. The block under that point becomes the seafloor.
        if ((groundMaterial = ((aji) aji.c.a(groundId)).o()) == awt.h || groundMaterial == awt.w) {
            int zPos = baseZ + z;
            int xPos = baseX + x;
            int y = groundY;
            aji below = chunk.a(xPos & 0xf, y - 1, zPos & 0xf);

            for (; below.k() < 5 && below.o() != awt.j && y > 1; below = chunk.a(xPos & 0xf, y - 1, zPos & 0xf)) {
                --y;
            }

            seafloorY = y;
            // Stays as the water block only when seafloorY is 0 or less; in that case groundId is
            // also set to 0.
            aji underlyingBlock = aji.e(BlockIds.waterId);
            int underlyingMeta;
            if (seafloorY > 0) {
                underlyingBlock = chunk.a((baseX + x) & 15, seafloorY - 1, (baseZ + z) & 15);
                groundId = aji.c.b(underlyingBlock);
                underlyingMeta = chunk.c((baseX + x) & 15, seafloorY - 1, (baseZ + z) & 15);
            } else {
                groundId = 0;
                underlyingMeta = 0;
            }

            // An awt.h block under the seafloor is stored as air, so the floor is never coloured
            // as that block.
            if (underlyingBlock.o() == awt.h) {
                groundId = BlockIds.airId;
                underlyingMeta = 0;
            }

            seafloorState = BlockIds.encodeBlockState(groundId, underlyingMeta);
            data.setSeafloorHeight(x, z, seafloorY);
            data.setSeafloorBlockState(x, z, seafloorState);
        }

        // groundId now holds the seafloor block id, so the seafloor light is computed for that
        // block, not the surface one.
        if (seafloorState != 0) {
            data.setSeafloorLight(x, z, this.getLightValue(groundId, chunk, baseX + x, baseZ + z, seafloorY, noSurface));
        }

        int surfaceTop = groundY;
        int zPos2 = baseZ + z;
        int xPos2 = baseX + x;
        int transparentY;
        // The transparent layer comes from chunk.d. It is kept only when above the surface, and
        // never without a sky.
        if (noSky) {
            transparentY = 0;
        } else if ((transparentY = chunk.d(xPos2 & 0xf, zPos2 & 0xf)) <= surfaceTop) {
            transparentY = 0;
        }

        // A chunk.d height exactly one above the surface over an awt.y block is dropped, because
        // that block is already the ground layer.
        if (transparentY == surfaceTop + 1 && chunk.a(xPos2 & 0xf, transparentY - 1, zPos2 & 0xf).o() == awt.y) {
            transparentY = 0;
        }

        int transparentId;
        int transparentMeta;
        if (transparentY != 0 && transparentY > groundY && transparentY > 0) {
            aji transparentBlock = chunk.a((baseX + x) & 15, transparentY - 1, (baseZ + z) & 15);
            transparentId = aji.c.b(transparentBlock);
            transparentMeta = chunk.c((baseX + x) & 15, transparentY - 1, (baseZ + z) & 15);
        } else {
            transparentId = 0;
            transparentMeta = 0;
        }

        int transparentState = BlockIds.encodeBlockState(transparentId, transparentMeta);
        data.setTransparentHeight(x, z, transparentY);
        data.setTransparentBlockState(x, z, transparentState);
        if (transparentState != 0) {
            data.setTransparentLight(x, z, this.getLightValue(transparentId, chunk, baseX + x, baseZ + z, transparentY, noSurface));
        }

        int foliageY;
        // Foliage is probed one block above the ground, unless the transparent layer sits there or
        // the column has no surface.
        if (transparentY != groundY + 1 && !noSurface) {
            foliageY = groundY + 1;
        } else {
            foliageY = 0;
        }

        int foliageId;
        int foliageMeta;
        if (foliageY != 0 && foliageY > 0) {
            aji foliageBlock;
            awt foliageMaterial = (foliageBlock = chunk.a((baseX + x) & 15, foliageY - 1, (baseZ + z) & 15)).o();
            int candidateId = aji.c.b(foliageBlock);
            // awt.y, awt.a and awt.i blocks, and any block with the same id as the transparent
            // layer, are not kept as foliage. This stops a layer from being drawn twice.
            if (foliageMaterial == awt.y || foliageMaterial == awt.a || foliageMaterial == awt.i) {
                foliageY = 0;
            }

            if (candidateId == transparentId) {
                foliageY = 0;
            }

            if (foliageY != 0) {
                foliageId = candidateId;
                foliageMeta = chunk.c((baseX + x) & 15, foliageY - 1, (baseZ + z) & 15);
            } else {
                foliageId = 0;
                foliageMeta = 0;
            }
        } else {
            foliageId = 0;
            foliageMeta = 0;
        }

        int foliageState = BlockIds.encodeBlockState(foliageId, foliageMeta);
        data.setFoliageHeight(x, z, foliageY);
        data.setFoliageBlockState(x, z, foliageState);
        if (foliageState != 0) {
            data.setFoliageLight(x, z, this.getLightValue(foliageId, chunk, baseX + x, baseZ + z, foliageY, noSurface));
        }

    }

    /**
     * Runs the same surface search as the first block of fillColumnData: the downward/upward probe
     * around y 80 without a sky, and the section-top scan with a sky. Returns -1 when the upward
     * probe passes y 90.
     */
    private static int findSurfaceHeight(boolean noSky, apx chunk, int x, int z) {
        int topY = chunk.b(x & 15, z & 15);
        if (!noSky) {
            int heightY;
            if ((heightY = chunk.d(x & 15, z & 15)) != topY && heightY != -1 && heightY > 0 && chunk.a(x & 15, heightY - 1, z & 15).o() == awt.i) {
                topY = heightY;
            }

            for (int y = (topY >> 4 << 4) + 15; y < 256; y += 16) {
                if (chunk.a(x & 15, y, z & 15).k() > 0) {
                    topY = y + 1;
                }
            }

            return topY;
        }

        int y = 80;
        aji block;
        if ((block = chunk.a(x & 15, 80, z & 15)).k() == 0 && block.o() != awt.i) {
            while (y > 0) {
                aji candidate;
                if (--y >= 0 && ((candidate = chunk.a(x & 15, y, z & 15)).k() > 0 || candidate.o() == awt.i)) {
                    return y + 1;
                }
            }

            return y;
        }

        while (y <= 90) {
            y++;
            aji candidate;
            if ((candidate = chunk.a(x & 15, y, z & 15)).k() == 0 && candidate.o() != awt.i) {
                return y;
            }
        }

        return -1;
    }

    /**
     * Steps down from y while the block below has k() < 5 and is not awt.j, never going below 1.
     * This is the same walk fillColumnData uses to find the seafloor.
     */
    private static int findLowestOpaque(apx chunk, int x, int z, int y) {
        int currentY = y;
        aji below;
        for (below = chunk.a(x & 15, currentY - 1, z & 15); below.k() < 5 && below.o() != awt.j && currentY > 1; below = chunk.a(x & 15, currentY - 1, z & 15)) {
            --currentY;
        }

        return currentY;
    }

    /**
     * Returns chunk.d when it lies above surfaceY, and 0 otherwise. It also returns 0 without a
     * sky or when the block just under it is awt.y one level above the surface.
     */
    private static int findLightEdge(boolean noSky, apx chunk, int x, int z, int surfaceY) {
        int edgeY;
        if (noSky) {
            edgeY = 0;
        } else if ((edgeY = chunk.d(x & 15, z & 15)) <= surfaceY) {
            edgeY = 0;
        }

        if (edgeY == surfaceY + 1 && chunk.a(x & 15, edgeY - 1, z & 15).o() == awt.y) {
            edgeY = 0;
        }

        return edgeY;
    }

    /**
     * Packs light as block + sky × 16. For example, block 14 and sky 15 give 254. Air yields 255,
     * and noSurface yields 0.
     */
    private int getLightValue(int blockId, apx chunk, int x, int z, int y, boolean noSurface) {
        int light = 255;
        if (noSurface) {
            light = 0;
        } else if (blockId != BlockIds.airId) {
            // y is clamped to 0..255 so that the -1 and 80 heights from fillColumnData never index
            // outside the chunk.
            int blockLight = chunk.a(ahn.b, x & 15, Math.max(Math.min(y, 255), 0), z & 15);
            int skyLight = chunk.a(ahn.a, x & 15, Math.max(Math.min(y, 255), 0), z & 15);
            // Lava is raised to at least block light 14, so lava areas stay bright on the map.
            if (blockId == BlockIds.lavaId && blockLight < 14) {
                blockLight = 14;
            }

            if (this.coloredLightsEnabled) {
                // With colored lights, block light is cut to its low four bits so that it fits the
                // four-bit field of the packed value.
                blockLight &= 15;
            }

            light = blockLight + (skyLight << 4);
        }

        return light;
    }

    @Override
    public final int getBlockColor(ColumnSource data, ahb world, boolean noSky, int scale, int baseX, int baseZ, int x, int z) {
        int biomeId = data.getBiomeId(x, z);
        // A column with no block, no light and height 0, or with biome -1 or 255, yields colour 0,
        // which ends the lookup early.
        if (data.getBlockState(x, z) == 0 && data.getLight(x, z) == 0 && data.getHeight(x, z) == 0 || biomeId == -1 || biomeId == 255) {
            return 0;
        }

        // biomeOverlay 1 replaces the block colour entirely with the biome colour, plus the
        // optional grid.
        if (this.settings.biomeOverlay == 1) {
            int biomeColor;
            if (biomeId >= 0) {
                biomeColor = ahu.n()[biomeId].ag | -16777216;
            } else {
                biomeColor = 0;
            }

            if (this.settings.chunkGrid) {
                // Coordinates on a multiple of 256 on either axis (tile edges) get one blend
                // colour. Other multiples of 16 get a second one.
                if ((baseX + x) % 256 != 0 && (baseZ + z) % 256 != 0) {
                    if ((baseX + x) % 16 == 0 || (baseZ + z) % 16 == 0) {
                        biomeColor = this.colorManager.blend(2097152000, biomeColor);
                    }
                } else {
                    biomeColor = this.colorManager.blend(2113863680, biomeColor);
                }
            }

            return biomeColor;
        }

        boolean noSurface = false;
        int height = data.getHeight(x, z);
        int blockState;
        int blockId = BlockIds.getBlockId(blockState = data.getBlockState(x, z));
        int metadata = BlockIds.getMetadata(blockState);
        // Heights of -1 or 255 mark a column without a surface. Height 65 is used only for the
        // colour and shading lookups, and the colour is zeroed after shading unless the block is
        // lava.
        if (height == -1 || height == 255) {
            height = 65;
            noSurface = true;
        }

        if (blockId == BlockIds.lavaId) {
            noSurface = false;
        }

        int color;
        if (this.settings.biomeTint) {
            color = this.colorManager.getBlockColorWithBiome(baseX + x, height - 1, baseZ + z, blockId, metadata, biomeId);
        } else {
            color = this.colorManager.getBlockColor(baseX + x, height - 1, baseZ + z, blockId, metadata);
        }

        int tint;
        if (this.settings.biomeTint && blockState != 0 && (tint = this.colorManager.getBiomeTint(data, world, blockId, metadata, baseX + x, height - 1, baseZ + z, baseX, baseZ)) != -1) {
            color = this.colorManager.multiply(color, tint);
        }

        color = this.applyShading(data, color, 8, x, z, height, noSurface, 1);
        int light = data.getLight(x, z);
        if (noSurface) {
            color = 0;
        } else if (this.settings.lightmap) {
            int lightColor = this.getColumnLight(light);
            color = this.colorManager.multiply(color, lightColor);
        }

        awt material;
        // For awt.h or awt.w surfaces, the seafloor is coloured, shaded and lit on its own, then
        // blended under the surface colour.
        if (this.settings.waterTransparency && !noSurface && ((material = BlockIds.getBlockById(blockState).o()) == awt.h || material == awt.w)) {
            int floorY = data.getSeafloorHeight(x, z);
            int floorState;
            blockId = BlockIds.getBlockId(floorState = data.getSeafloorBlockState(x, z));
            metadata = BlockIds.getMetadata(floorState);
            int floorColor;
            if (this.settings.biomeTint) {
                floorColor = this.colorManager.getBlockColorWithBiome(baseX + x, floorY - 1, baseZ + z, blockId, metadata, biomeId);
            } else {
                floorColor = this.colorManager.getBlockColor(baseX + x, floorY - 1, baseZ + z, blockId, metadata);
            }

            int floorTint;
            if (this.settings.biomeTint && floorState != -1 && (floorTint = this.colorManager.getBiomeTint(data, world, blockId, metadata, baseX + x, floorY - 1, baseZ + z, baseX, baseZ)) != -1) {
                floorColor = this.colorManager.multiply(floorColor, floorTint);
            }

            floorColor = this.applyShading(data, floorColor, 8, x, z, floorY, noSurface, 0);
            int floorLight = data.getSeafloorLight(x, z);
            if (this.settings.lightmap) {
                // Splits the packed seafloor light. For example, 254 gives sky 15 and block 254 -
                // 240 = 14.
                int skyLight = floorLight / 16;
                int lightColor = this.lookupLight(floorLight - (skyLight << 4), skyLight);
                floorColor = this.colorManager.multiply(floorColor, lightColor);
            }

            color = this.colorManager.blend(color, floorColor);
        }

        // Foliage is blended over the result first and the transparent layer last, so a
        // transparent block covers foliage in the final colour.
        if (this.settings.blockTransparency && !noSurface) {
            int transparentY = data.getTransparentHeight(x, z);
            int transparentState;
            if ((transparentState = data.getTransparentBlockState(x, z)) != 0) {
                blockId = BlockIds.getBlockId(transparentState);
                metadata = BlockIds.getMetadata(transparentState);
            }

            int transparentColor = 0;
            if (transparentState != 0) {
                int layerColor;
                if (this.settings.biomeTint) {
                    layerColor = this.colorManager.getBlockColorWithBiome(baseX + x, transparentY - 1, baseZ + z, blockId, metadata, biomeId);
                } else {
                    layerColor = this.colorManager.getBlockColor(baseX + x, transparentY - 1, baseZ + z, blockId, metadata);
                }

                int layerTint;
                if (this.settings.biomeTint && (layerTint = this.colorManager.getBiomeTint(data, world, blockId, metadata, baseX + x, transparentY - 1, baseZ + z, baseX, baseZ)) != -1) {
                    layerColor = this.colorManager.multiply(layerColor, layerTint);
                }

                transparentColor = this.applyShading(data, layerColor, 8, x, z, transparentY, noSurface, 3);
                int transparentLight = data.getTransparentLight(x, z);
                if (this.settings.lightmap) {
                    int skyLight = transparentLight / 16;
                    int lightColor = this.lookupLight(transparentLight - (skyLight << 4), skyLight);
                    transparentColor = this.colorManager.multiply(transparentColor, lightColor);
                }
            }

            int foliageY = data.getFoliageHeight(x, z);
            int foliageState;
            if ((foliageState = data.getFoliageBlockState(x, z)) != 0) {
                blockId = BlockIds.getBlockId(foliageState);
                metadata = BlockIds.getMetadata(foliageState);
            }

            int foliageColor = 0;
            if (foliageState != 0) {
                int layerColor;
                if (this.settings.biomeTint) {
                    layerColor = this.colorManager.getBlockColorWithBiome(baseX + x, foliageY - 1, baseZ + z, blockId, metadata, biomeId);
                } else {
                    layerColor = this.colorManager.getBlockColor(baseX + x, foliageY - 1, baseZ + z, blockId, metadata);
                }

                int layerTint;
                if (this.settings.biomeTint && (layerTint = this.colorManager.getBiomeTint(data, world, blockId, metadata, baseX + x, foliageY - 1, baseZ + z, baseX, baseZ)) != -1) {
                    layerColor = this.colorManager.multiply(layerColor, layerTint);
                }

                foliageColor = this.applyShading(data, layerColor, 8, x, z, foliageY, noSurface, 2);
                int foliageLight = data.getFoliageLight(x, z);
                if (this.settings.lightmap) {
                    int skyLight = foliageLight / 16;
                    int lightColor = this.lookupLight(foliageLight - (skyLight << 4), skyLight);
                    foliageColor = this.colorManager.multiply(foliageColor, lightColor);
                }
            }

            if (foliageColor != 0) {
                color = this.colorManager.blend(foliageColor, color);
            }

            if (transparentColor != 0) {
                color = this.colorManager.blend(transparentColor, color);
            }
        }

        // biomeOverlay 2 blends a partly transparent biome colour over the finished block colour
        // instead of replacing it.
        if (this.settings.biomeOverlay == 2) {
            int biomeColor = 0;
            if (biomeId >= 0) {
                biomeColor = ahu.n()[biomeId].ag;
            }

            color = this.colorManager.blend(2130706432 | biomeColor, color);
        }

        if (this.settings.chunkGrid) {
            if ((baseX + x) % 256 != 0 && (baseZ + z) % 256 != 0) {
                if ((baseX + x) % 16 == 0 || (baseZ + z) % 16 == 0) {
                    color = this.colorManager.blend(2097152000, color);
                }
            } else {
                color = this.colorManager.blend(2113863680, color);
            }
        }

        return color;
    }

    // layer: 0 = seafloor, 1 = surface, 2 = foliage, 3 = transparent blocks
    private int applyShading(ColumnSource data, int color, int scale, int x, int z, int height, boolean noSurface, int layer) {
        // The transparent marker colour and 0 pass through unchanged, so empty layers never pick
        // up shading.
        if (color != this.colorManager.getTransparentColor() && color != 0) {
            int neighborHeight = -1;
            if ((this.settings.heightmap || this.settings.slopemap) && !noSurface) {
                double shade = 0.0;
                boolean reversed = false;
                if (this.settings.slopemap) {
                    // The slope compares against the diagonal neighbour (x-1, z+1). On the edge
                    // where that neighbour is missing it uses (x+1, z-1) with the sign reversed.
                    // At the corners it uses the column's own height, giving no slope.
                    if (x > 0 && z < scale * 32 - 1) {
                        if (layer == 0) {
                            neighborHeight = data.getSeafloorHeight(x - 1, z + 1);
                        }

                        if (layer == 1) {
                            neighborHeight = data.getHeight(x - 1, z + 1);
                        }

                        // Foliage uses its own height as the neighbour, so it gets no slope term,
                        // only the height term.
                        if (layer == 2) {
                            neighborHeight = height;
                        }

                        aji transparentBlock;
                        // When the neighbour has no transparent layer and this column's
                        // transparent block is an alf or an anq, the neighbour's surface height is
                        // used instead.
                        if (layer == 3 && (neighborHeight = data.getTransparentHeight(x - 1, z + 1)) == -1
                                && ((transparentBlock = BlockIds.getBlockById(data.getTransparentBlockState(x, z))) instanceof alf
                                || transparentBlock instanceof anq)) {
                            neighborHeight = data.getHeight(x - 1, z + 1);
                        }
                    } else if (x < scale * 32 - 1 && z > 0) {
                        if (layer == 0) {
                            neighborHeight = data.getSeafloorHeight(x + 1, z - 1);
                        }

                        if (layer == 1) {
                            neighborHeight = data.getHeight(x + 1, z - 1);
                        }

                        if (layer == 2) {
                            neighborHeight = height;
                        }

                        aji transparentBlock;
                        if (layer == 3 && (neighborHeight = data.getTransparentHeight(x + 1, z - 1)) == -1
                                && ((transparentBlock = BlockIds.getBlockById(data.getTransparentBlockState(x, z))) instanceof alf
                                || transparentBlock instanceof anq)) {
                            neighborHeight = data.getHeight(x + 1, z - 1);
                        }

                        reversed = true;
                    } else {
                        neighborHeight = height;
                    }

                    if (neighborHeight == -1) {
                        neighborHeight = height;
                    }

                    int difference;
                    if (!reversed) {
                        difference = neighborHeight - height;
                    } else {
                        difference = height - neighborHeight;
                    }

                    if (difference != 0) {
                        // The slope contributes only ±1/8, whatever the size of the height step.
                        shade = (difference > 0 ? 1.0 : difference < 0 ? -1.0 : 0.0) / 8.0;
                    }

                    if (this.settings.heightmap) {
                        int relativeHeight;
                        // With the slope map on, the height term is divided by 3. Alone it is
                        // divided by 1.8. For example, height 160 gives log10(80/8 + 1) ≈ 1.04, so
                        // the shade is about +0.58.
                        double amount = Math.log10(Math.abs(relativeHeight = height - 80) / 8.0 + 1.0) / 3.0;
                        shade = relativeHeight > 0 ? shade + amount : shade - amount;
                    }
                } else if (this.settings.heightmap) {
                    int relativeHeight;
                    shade = Math.log10(Math.abs(relativeHeight = height - 80) / 8.0 + 1.0) / 1.8;
                    if (relativeHeight < 0) {
                        shade = 0.0 - shade;
                    }
                }

                int alpha = color >>> 24;
                int red = color >> 16 & 0xff;
                int green = color >> 8 & 0xff;
                int blue = color & 0xff;
                // Positive shade moves each channel toward 255 and negative shade toward 0. For
                // example, red 100 with shade 0.58 becomes 100 + 89 = 189. Alpha is kept
                // unchanged.
                if (shade > 0.0) {
                    red = (int) (shade * (255 - red)) + red;
                    green = (int) (shade * (255 - green)) + green;
                    blue = (int) (shade * (255 - blue)) + blue;
                } else if (shade < 0.0) {
                    double amount = Math.abs(shade);
                    red -= (int) (amount * red);
                    green -= (int) (amount * green);
                    blue -= (int) (amount * blue);
                }

                color = (alpha << 24) + (red << 16) + (green << 8) + blue;
            }
        }

        return color;
    }

    private int getColumnLight(int packedLight) {
        // Unpacks the block + sky × 16 value stored by getLightValue into its two 4-bit parts.
        return this.lookupLight(packedLight & 15, packedLight >> 4 & 15);
    }

    private int lookupLight(int blockLight, int skyLight) {
        int lightColor;
        if (!this.coloredLightsEnabled) {
            lightColor = this.lightTable[blockLight + (skyLight << 4)];
        } else {
            // With colored lights, red, green and blue are read from bits 5, 10 and 15 of
            // blockLight. Any value below 16 is treated as white light of that level. The table
            // index then packs green, sky, red and blue into 4-bit fields.
            int red = blockLight >> 5 & 15;
            int green = blockLight >> 10 & 15;
            int blue = blockLight >> 15 & 15;
            if (blockLight < 16) {
                red = blockLight;
                green = blockLight;
                blue = blockLight;
            }

            lightColor = this.lightTable[green << 12 | skyLight << 8 | red << 4 | blue];
        }

        return lightColor;
    }

    @Override
    public final RegionTile[] getTiles(int minX, int maxX, int minZ, int maxZ) {
        // The cache is reused only when all four bounds match exactly. Any other window cancels
        // queued tile tasks and rebuilds the array.
        if (minX == this.minRegionX && maxX == this.maxRegionX && minZ == this.minRegionZ && maxZ == this.maxRegionZ) {
            return this.tileArray;
        } else {
            TileUtils.cancelQueuedTasks();
            RegionTile[] result = new RegionTile[(maxX - minX + 1) * (maxZ - minZ + 1)];
            ahb world = WorldUtils.getWorld();
            String worldName = this.voxelMap.getMapDataSync().getWorldName();
            String subworldName = this.voxelMap.getWaypointManager().getCurrentSubworldName();
            ArrayList keys = new ArrayList();

            int tileX;
            int tileZ;
            for (tileX = minX; tileX <= maxX; ++tileX) {
                for (tileZ = minZ; tileZ <= maxZ; ++tileZ) {
                    keys.add(new TileKey(this, tileX, tileZ));
                }
            }

            // Keys are sorted before the tiles are created and scheduled, so the comparator sets
            // the order of the rebuild requests.
            Collections.sort(keys, this.tileComparator);
            Iterator keyIterator = keys.iterator();

            while (keyIterator.hasNext()) {
                TileKey key;
                tileX = (key = (TileKey) keyIterator.next()).x;
                tileZ = key.z;
                // tiles are keyed as "x,z"
                String tileKey = tileX + "," + tileZ;
                RegionTile tile;
                // Check-and-insert happens under the map's monitor, so this path and onChunkLoaded
                // cannot both create a tile for the same key.
                synchronized (this.tileMap) {
                    if ((tile = (RegionTile) this.tileMap.get(tileKey)) == null) {
                        tile = new RegionTile(this, tileKey, world, worldName, subworldName, tileX, tileZ);
                        this.tileMap.put(tileKey, tile);
                        this.tiles.add(tile);
                    }
                }

                tile.scheduleRebuild(false, true);
                // Example: for x -1..1 and z 0..1 the width is 3, so tile (1, 1) lands at 1 × 3 +
                // 2 = 5.
                result[(tileZ - minZ) * (maxX - minX + 1) + (tileX - minX)] = tile;
            }

            // Pruning runs before the new bounds are stored. Evicted tiles can therefore still sit
            // in the returned array.
            this.pruneTiles();
            this.minRegionX = minX;
            this.maxRegionX = maxX;
            this.minRegionZ = minZ;
            this.maxRegionZ = maxZ;
            this.tileArray = result;
            return result;
        }
    }

    private void pruneTiles() {
        synchronized (this.tiles) {
            Iterator iterator = this.tiles.iterator();

            while (iterator.hasNext()) {
                RegionTile tile;
                // A compressed tile with no data is swapped for the shared emptyTile placeholder,
                // so later lookups find the key instead of null. onChunkLoaded replaces the
                // placeholder if a chunk arrives.
                if ((tile = (RegionTile) iterator.next()).isCompressed() && tile.hasNoData()) {
                    this.tileMap.put(tile.getFileName(), RegionTile.emptyTile);
                    tile.dispose();
                    iterator.remove();
                }
            }

            // Above cacheSize, tiles are sorted by the eviction comparator. Everything past
            // cacheSize is removed from the map and disposed, and clearing the subList view
            // shrinks the backing list.
            if (this.tiles.size() > this.worldState.cacheSize) {
                Collections.sort(this.tiles, this.pruneComparator);
                List excess;
                iterator = (excess = this.tiles.subList(this.worldState.cacheSize, this.tiles.size())).iterator();

                while (iterator.hasNext()) {
                    RegionTile tile;
                    this.tileMap.remove((tile = (RegionTile) iterator.next()).getFileName());
                    tile.dispose();
                }

                excess.clear();
            }

            this.removeStaleTiles();
        }
    }

    @Override
    public final void removeStaleTiles() {
        synchronized (this.tiles) {
            for (RegionTile tile : (ArrayList<RegionTile>) this.tiles) {
                // A tile not drawn for more than 5000 ms is asked to compress. It stays in the
                // cache.
                if (System.currentTimeMillis() - tile.getLastDrawTime() > 5000L) {
                    tile.scheduleCompress();
                }
            }

        }
    }

    @Override
    public final void onChunkLoaded(apx chunk) {
        // Only chunks whose e field is the very same object as the current world are handled.
        // Others are ignored.
        if (chunk.e == this.currentWorld) {
            String worldName = this.voxelMap.getMapDataSync().getWorldName();
            String subworldName = this.voxelMap.getWaypointManager().getCurrentSubworldName();
            // Dividing chunk.g by 16 and flooring maps it to a tile. For example, -1 gives tile -1
            // and 31 gives tile 1.
            int tileX = (int) Math.floor(chunk.g / 16.0F);
            int tileZ = (int) Math.floor(chunk.h / 16.0F);
            String tileKey = tileX + "," + tileZ;
            RegionTile tile;
            synchronized (this.tileMap) {
                if ((tile = (RegionTile) this.tileMap.get(tileKey)) == null || tile == RegionTile.emptyTile) {
                    tile = new RegionTile(this, tileKey, this.currentWorld, worldName, subworldName, tileX, tileZ);
                    this.tileMap.put(tileKey, tile);
                    this.tiles.add(tile);
                }
            }

            // A newly created tile is placed straight into the cached window array when it falls
            // inside it, so the next draw sees it without another getTiles call.
            synchronized (this.tileArray) {
                if (tileX >= this.minRegionX && tileX <= this.maxRegionX && tileZ >= this.minRegionZ && tileZ <= this.maxRegionZ) {
                    this.tileArray[(tileZ - this.minRegionZ) * (this.maxRegionX - this.minRegionX + 1) + (tileX - this.minRegionX)] = tile;
                }
            }

            // Uncompressed tiles, and any tile while a MapScreen is open, get a rebuild. Otherwise
            // only the chunk's light data is passed to the compressed tile.
            if (!tile.isCompressed()) {
                tile.scheduleRebuild(true, false);
            } else if (bao.B().n != null && bao.B().n instanceof MapScreen) {
                tile.scheduleRebuild(true, false);
            } else {
                tile.scheduleLightUpdate(chunk);
            }

            this.pruneTiles();
        }
    }

    @Override
    public final boolean isTileLoaded(int x, int z) {
        // Block coordinates are floored into 256-block tiles, so x -1 belongs to tile -1, not tile
        // 0.
        int tileX = (int) Math.floor((float) x / 256.0F);
        int tileZ = (int) Math.floor((float) z / 256.0F);
        RegionTile tile;
        return (tile = (RegionTile) this.tileMap.get(tileX + "," + tileZ)) == null ? false : tile.isCompressed();
    }

    @Override
    public final boolean isLitAt(int x, int z) {
        int tileX = (int) Math.floor((float) x / 256.0F);
        int tileZ = (int) Math.floor((float) z / 256.0F);
        RegionTile tile;
        return (tile = (RegionTile) this.tileMap.get(tileX + "," + tileZ)) == null ? false : tile.isLit(x, z);
    }

    @Override
    public final int getHeightAt(int x, int z) {
        int tileX = (int) Math.floor((float) x / 256.0F);
        int tileZ = (int) Math.floor((float) z / 256.0F);
        RegionTile tile;
        // Answers 64 when no tile is cached for the position.
        return (tile = (RegionTile) this.tileMap.get(tileX + "," + tileZ)) == null ? 64 : tile.getHeightAt(x, z);
    }

    @Override
    public final void drawBackground(bao minecraft) {
        minecraft.P().a(bbw.b);
        bmh tessellator = bmh.a;
        float tile = 32.0F;
        // Width and height fall back to 0 when minecraft.n is null, which produces an empty quad.
        int width = minecraft.n != null ? minecraft.n.l_2 : 0;
        int height = minecraft.n != null ? minecraft.n.m : 0;
        tessellator.b();
        tessellator.c(4210752);
        // Texture coordinates are pixels / 32, so the bound texture repeats every 32 screen pixels
        // across the quad.
        tessellator.a(0.0, height, 0.0, 0.0, height / tile);
        tessellator.a(width, height, 0.0, width / tile, height / tile);
        tessellator.a(width, 0.0, 0.0, width / tile, 0.0);
        tessellator.a(0.0, 0.0, 0.0, 0.0, 0.0);
        tessellator.a();
    }

    /**
     * Leaves every field at its Java default. Only the static members below can be used without
     * the other constructor.
     */
    public RegionManager() {}

    /**
     * Parallel lists: entry i of localNetmasks is the netmask of entry i of localAddresses. Both
     * are null until collectLocalNetworks runs.
     */
    public static ArrayList localAddresses;
    public static ArrayList localNetmasks;

    /**
     * Rebuilds both lists from every non-loopback interface that is up, keeping only IPv4
     * addresses. Exceptions raised while reading one interface are swallowed, so that interface is
     * skipped.
     */
    public static void collectLocalNetworks() throws SocketException {
        localAddresses = new ArrayList();
        localNetmasks = new ArrayList();
        Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();

        while(interfaces.hasMoreElements()) {
            NetworkInterface networkInterface;
            if ((networkInterface = interfaces.nextElement()) != null && !networkInterface.isLoopback() && networkInterface.isUp()) {
                try {
                    Iterator addressIterator = networkInterface.getInterfaceAddresses().iterator();

                    while(addressIterator.hasNext()) {
                        InterfaceAddress interfaceAddress;
                        InetAddress address;
                        InetAddress netmask;
                        if ((interfaceAddress = (InterfaceAddress)addressIterator.next()) != null && (address = interfaceAddress.getAddress()) instanceof Inet4Address && (netmask = getNetmaskAddress(interfaceAddress.getNetworkPrefixLength())) != null) {
                            localAddresses.add(address);
                            localNetmasks.add(netmask);
                        }
                    }
                } catch (Exception e) {
                }
            }
        }

    }

    public static InetAddress getNetmaskAddress(int prefixLength) {
        try {
            int part = 0x80000000;

            // arithmetic shift fills the mask with one bit per prefix bit
            for(int i = prefixLength - 1; i > 0; --i) {
                part >>= 1;
            }

            return InetAddress.getByName(Integer.toString(part >>> 24) + "." + Integer.toString(part >> 16 & 255) + "." + Integer.toString(part >> 8 & 255) + "." + Integer.toString(part & 255));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static boolean sameSubnet(InetAddress first, InetAddress second, InetAddress netmask) {
        byte[] firstBytes = first.getAddress();
        byte[] secondBytes = second.getAddress();
        byte[] maskBytes = netmask.getAddress();

        // Two addresses match when every byte ANDed with the mask agrees, checked over the first
        // address's length.
        for(int i = 0; i < firstBytes.length; ++i) {
            if ((firstBytes[i] & maskBytes[i]) != (secondBytes[i] & maskBytes[i])) {
                return false;
            }
        }

        return true;
    }

    /**
     * Returns true if the address shares a subnet with any recorded local address. Any exception,
     * including the NullPointerException raised when collectLocalNetworks has never run, yields
     * false.
     */
    public static boolean isLocalAddress(InetAddress address) {
        try {
            for(int i = 0; i < localAddresses.size(); ++i) {
                InetAddress localAddress = (InetAddress)localAddresses.get(i);
                InetAddress netmask = (InetAddress)localNetmasks.get(i);
                if (sameSubnet(localAddress, address, netmask)) {
                    return true;
                }
            }

            return false;
        } catch (Exception e) {
            return false;
        }
    }
}
