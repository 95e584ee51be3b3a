package com.evterex.voxelmap.cache;

import com.evterex.voxelmap.ListenerRegistry;
import com.evterex.voxelmap.interfaces.IVoxelMap;
import com.evterex.voxelmap.interfaces.IWaypointManager;
import com.evterex.voxelmap.interfaces.MapRenderListener;
import com.evterex.voxelmap.interfaces.MapRenderer;
import com.evterex.voxelmap.interfaces.MapWorld;
import com.evterex.voxelmap.util.ChunkData;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import unnamed.ajt;
import unnamed.aht;
import unnamed.arc;
import unnamed.ase;
import unnamed.bcf;
import unnamed.cj;

/**
 * The region engine: holds the regions (256x256 blocks, {@link Region}) and the zoomed-out tiles
 * ({@link CachedTile}) of the current world, reads chunks into their data and colours it.
 */
public class MapManager implements MapRenderListener {
  /** A view this many regions wide or wider is drawn from zoomed-out tiles. */
  static final int TILE_SPAN = 8;
  /** Visible regions re-read their loaded chunks this often. */
  static final long UPDATE_INTERVAL = 3000L;

  private final IVoxelMap master;
  private final ListenerRegistry registry = new ListenerRegistry();
  private final MapOptions options = new MapOptions();
  private final Map<Long, Region> regions = new HashMap<>();
  private final Map<Long, CachedTile> tiles = new HashMap<>();
  private bcf minecraft;
  private aht world;
  private String worldName = "";
  private String subworldName = "";
  private int[] colorTable;
  private LanDetector lanDetector;

  public MapManager(IVoxelMap master) {
    this.master = master;
  }

  private static long key(int x, int z) {
    return (long) x << 32 | z & 0xFFFFFFFFL;
  }

  @Override
  public void setMinecraft(bcf minecraft) {
    this.minecraft = minecraft;
  }

  @Override
  public MapRenderer getMapRenderer() {
    return this.registry;
  }

  @Override
  public MapOptions getOptions() {
    return this.options;
  }

  @Override
  public void setColorTable(int[] colorTable) {
    this.colorTable = colorTable;
    this.registry.reloadAll();
  }

  /**
   * Regions are saved under the world's name, or the server's when the world has none.
   */
  @Override
  public synchronized void setWorldNames(String worldNameForCache, String serverName) {
    String name = worldNameForCache != null && !worldNameForCache.equals("") ? worldNameForCache : serverName;
    name = name == null ? "" : name;
    if (!name.equals(this.worldName)) {
      this.clearCache();
      this.worldName = name;
    }
  }

  /**
   * A new world drops the regions of the old one. On a multiworld server whose subworld is not
   * decided yet, the subworld is looked for in the cache.
   */
  @Override
  public synchronized void setWorld(aht world) {
    if (world == this.world) {
      return;
    }
    this.clearCache();
    this.world = world;
    if (this.lanDetector != null) {
      this.lanDetector.cancel();
      this.lanDetector = null;
    }
    IWaypointManager waypoints = this.master.getWaypointManager();
    if (world != null && waypoints.isMultiworld() && !waypoints.isSubworldDecided()) {
      this.lanDetector = new LanDetector(this.master, this, world);
      this.lanDetector.start();
    }
  }

  /** The world's chunks were (re)loaded: every region reads them again. */
  @Override
  public synchronized void onChunkLoaded(aht world) {
    this.setWorld(world);
    for (Region region : this.regions.values()) {
      region.requestUpdate(true, false);
    }
  }

  @Override
  public synchronized void onNetworkChunk(ase chunk) {
    Region region = this.regions.get(key(chunk.b >> 4, chunk.c >> 4));
    if (region != null) {
      region.queueBlockUpdate(chunk);
    }
  }

  private void followSubworld() {
    String name = this.master.getWaypointManager().getCurrentSubworldName();
    name = name == null ? "" : name;
    if (!name.equals(this.subworldName)) {
      for (Region region : this.regions.values()) {
        region.setSubFolder(this.subworldName, name);
      }
      this.subworldName = name;
    }
  }

  private Region getRegion(int x, int z) {
    long key = key(x, z);
    Region region = this.regions.get(key);
    if (region == null) {
      region = new Region(this, x + "," + z, this.world, this.worldName, this.subworldName, x, z);
      this.regions.put(key, region);
      region.requestUpdate(false, false);
    } else if (System.currentTimeMillis() - region.getLastUpdate() > UPDATE_INTERVAL) {
      region.requestUpdate(false, false);
    }
    return region;
  }

  /**
   * The regions of the rectangle, row by row of z, without releasing others. The zoomed-out tiles
   * ask for their four quadrants this way (minX, maxX = minX + 1, minZ, maxZ = minZ + 1).
   */
  @Override
  public synchronized BlockSlice[] getRegionTiles(int minX, int maxX, int minZ, int maxZ) {
    int width = maxX - minX + 1;
    int height = maxZ - minZ + 1;
    if (this.world == null || width <= 0 || height <= 0) {
      return new BlockSlice[0];
    }
    this.followSubworld();
    BlockSlice[] slices = new BlockSlice[width * height];
    for (int z = minZ; z <= maxZ; ++z) {
      for (int x = minX; x <= maxX; ++x) {
        slices[(z - minZ) * width + x - minX] = this.getRegion(x, z);
      }
    }
    return slices;
  }

  /**
   * The slices the world map draws for the rectangle, row by row of z. A wide view gets for each
   * region the zoomed-out tile that covers it. Everything outside the rectangle (in a wide view:
   * outside its tiles) is released, saved and freed; an empty rectangle releases all.
   */
  @Override
  public synchronized BlockSlice[] getRegions(int minX, int maxX, int minZ, int maxZ) {
    boolean zoomedOut = maxX - minX + 1 >= TILE_SPAN;
    // the tiles' quadrants are kept too
    int keep = zoomedOut ? 1 : 0;
    for (Iterator<Region> it = this.regions.values().iterator(); it.hasNext(); ) {
      Region region = it.next();
      if (region.getRegionX() < (minX & ~keep) || region.getRegionX() > (maxX | keep) || region.getRegionZ() < (minZ & ~keep) || region.getRegionZ() > (maxZ | keep)) {
        region.dispose();
        it.remove();
      }
    }
    for (Iterator<CachedTile> it = this.tiles.values().iterator(); it.hasNext(); ) {
      CachedTile tile = it.next();
      if (!zoomedOut || tile.getRegionX() + 1 < minX || tile.getRegionX() > maxX || tile.getRegionZ() + 1 < minZ || tile.getRegionZ() > maxZ) {
        tile.dispose();
        it.remove();
      }
    }
    BlockSlice[] slices = this.getRegionTiles(minX, maxX, minZ, maxZ);
    if (zoomedOut) {
      int width = maxX - minX + 1;
      for (int i = 0; i < slices.length; ++i) {
        slices[i] = this.getTile(minX + i % width & ~1, minZ + i / width & ~1);
      }
    }
    return slices;
  }

  private CachedTile getTile(int x, int z) {
    long key = key(x, z);
    CachedTile tile = this.tiles.get(key);
    if (tile == null) {
      tile = new CachedTile(this, "z2_" + x + "," + z, this.world, this.worldName, this.subworldName, x, x + 1, z, z + 1);
      this.tiles.put(key, tile);
    } else {
      tile.refresh(false, false);
    }
    return tile;
  }

  /** Releases every region and tile; each saves what changed. */
  @Override
  public synchronized void clearCache() {
    for (CachedTile tile : this.tiles.values()) {
      tile.dispose();
    }
    this.tiles.clear();
    for (Region region : this.regions.values()) {
      region.dispose();
    }
    this.regions.clear();
  }

  @Override
  public synchronized void shutdown() {
    if (this.lanDetector != null) {
      this.lanDetector.cancel();
    }
    this.clearCache();
  }

  /** Packs the data of the regions that are not being updated. */
  @Override
  public synchronized void compress() {
    for (Region region : this.regions.values()) {
      if (region.isReady() && region.getData() != null) {
        region.getData().compress();
      }
    }
  }

  private synchronized Region regionAt(int x, int z) {
    return this.regions.get(key(x >> 8, z >> 8));
  }

  @Override
  public boolean isRegionLoaded(int x, int z) {
    Region region = this.regionAt(x, z);
    return region != null && !region.isEmpty();
  }

  @Override
  public boolean isInsideMap(int x, int z) {
    return this.isRegionLoaded(x, z);
  }

  @Override
  public int getHeightAt(int x, int z) {
    Region region = this.regionAt(x, z);
    return region != null && region.getData() != null ? region.getHeight(x, z) : 0;
  }

  @Override
  public int getColumnHeight(int x, int z) {
    return this.getHeightAt(x, z);
  }

  @Override
  public boolean isGroundAt(int x, int z) {
    return this.getHeightAt(x, z) > 0;
  }

  @Override
  public boolean isCaveVisible(int x, int z) {
    return this.isGroundAt(x, z);
  }

  /**
   * Reads the column at pixel x,z (block originX + x, originZ + z) of the chunk: the surface
   * block, under water the floor, the light above each and the biome. In worlds with a ceiling
   * the surface is looked for below the ceiling, from y 64.
   */
  @Override
  public void updateChunk(MapWorld data, aht world, ase chunk, ChunkData pos, boolean hasCeiling, int originX, int originZ, int x, int z) {
    int cx = originX + x & 15;
    int cz = originZ + z & 15;
    int y = hasCeiling ? 64 : chunk.b(cx, cz);
    if (hasCeiling) {
      while (y < 255 && !isAir(chunk.a(cx, y, cz))) {
        ++y;
      }
    }
    do {
      --y;
    } while (y > 0 && isAir(chunk.a(cx, y, cz)));
    arc state = chunk.a(cx, y, cz);
    if (y <= 0 && isAir(state)) {
      data.setLayer(x, z, MapWorld.SURFACE, 0, 0, 0);
      data.setLayer(x, z, MapWorld.OCEAN_FLOOR, 0, 0, 0);
      return;
    }
    pos.set(originX + x, y + 1, originZ + z);
    data.setLayer(x, z, MapWorld.SURFACE, y + 1, ajt.j(state), chunk.a(new cj(pos.x, pos.y, pos.z), 0));
    int floor = y;
    while (floor > 0 && state.a().d()) {
      state = chunk.a(cx, --floor, cz);
    }
    if (floor < y) {
      data.setLayer(x, z, MapWorld.OCEAN_FLOOR, floor + 1, ajt.j(state), chunk.a(new cj(pos.x, floor + 1, pos.z), 0));
    } else {
      data.setLayer(x, z, MapWorld.OCEAN_FLOOR, 0, 0, 0);
    }
    data.setBiomeId(x, z, chunk.l()[cz << 4 | cx] & 255);
  }

  private static boolean isAir(arc state) {
    return state == null || state.a() == unnamed.axe.a;
  }

  private int colorOf(int stateId) {
    if (this.colorTable != null && stateId < this.colorTable.length && this.colorTable[stateId] != 0) {
      return this.colorTable[stateId] & 0xFFFFFF;
    }
    return ajt.c(stateId).r().L;
  }

  private static int shade(int color, float factor) {
    int r = Math.min(255, (int) ((color >> 16 & 255) * factor));
    int g = Math.min(255, (int) ((color >> 8 & 255) * factor));
    int b = Math.min(255, (int) ((color & 255) * factor));
    return r << 16 | g << 8 | b;
  }

  /**
   * The ARGB colour of pixel x,z: the surface block's colour, under water mixed with the floor's
   * by depth, lighter or darker than the pixel to the north by height, and in worlds with a
   * ceiling darkened by the light. Pixels with no data are transparent.
   */
  @Override
  public int computeChunkLight(MapWorld data, aht world, ChunkData scratch, ChunkData scratch2, boolean hasCeiling, int zoom, int originX, int originZ, int x, int z, int scale) {
    int height = data.getLayerHeight(x, z, MapWorld.SURFACE);
    if (height == 0) {
      return 0;
    }
    int color = this.colorOf(data.getLayerState(x, z, MapWorld.SURFACE));
    int floor = data.getLayerHeight(x, z, MapWorld.OCEAN_FLOOR);
    if (floor > 0) {
      float water = Math.min(height - floor, 16) / 32.0F + 0.5F;
      int floorColor = this.colorOf(data.getLayerState(x, z, MapWorld.OCEAN_FLOOR));
      color = shade(color, water) + shade(floorColor, 1.0F - water);
    }
    if (z > 0) {
      int north = data.getLayerHeight(x, z - 1, MapWorld.SURFACE);
      if (north > 0 && height > north) {
        color = shade(color, 1.15F);
      } else if (north > 0 && height < north) {
        color = shade(color, 0.85F);
      }
    }
    if (hasCeiling) {
      color = shade(color, 0.3F + 0.7F * data.getLayerLight(x, z, MapWorld.SURFACE) / 15.0F);
    }
    return 0xFF000000 | color;
  }
}
