package com.evterex.voxelmap.cache;

import com.evterex.voxelmap.interfaces.MapRenderListener;
import com.evterex.voxelmap.interfaces.ReloadListener;

import unnamed.aht;

/**
 * A square of the map with its data and texture: a region of 256x256 blocks or a zoomed-out tile.
 * The world map reads it through getGlId, getX, getZ and getWidth.
 */
public abstract class BlockSlice implements TaskListener, ReloadListener {

  protected BlockSlice() {
  }

  /** The tiles' constructor; a tile keeps what it needs of the arguments itself. */
  public BlockSlice(MapRenderListener worldMap, String fileName, aht world, String worldName, String subDirectory, int regionX, int regionZ) {
  }

  /** Marks the slice for a redraw. */
  public void run() {
  }

  /** Reload notice from the map renderer. */
  @Override
  public void markForReload() {
    this.run();
  }

  public void refresh(boolean immediate, boolean force) {
  }

  @Override
  public final void onTaskFinished(ListenableTask task) {
    this.accept(task);
  }

  public void accept(ListenableTask task) {
  }

  public long getLastUpdateTime() {
    return 0L;
  }

  public abstract String getFileName();

  public abstract int getRegionX();

  public abstract int getRegionZ();

  /** Blocks along one side. */
  public abstract int getPixelSize();

  public abstract int getTextureId();

  public abstract TileData getData();

  public abstract int getValueAt(int x, int z);

  public abstract void dispose();

  /** Its first load has finished. */
  public boolean isReady() {
    return false;
  }

  /** It holds map data. */
  public boolean isLoaded() {
    return this.isReady();
  }

  public boolean isEmpty() {
    return !this.isReady();
  }

  public final int getGlId() {
    return this.getTextureId();
  }

  public final int getX() {
    return this.getRegionX();
  }

  public final int getZ() {
    return this.getRegionZ();
  }

  public final int getWidth() {
    return this.getPixelSize();
  }
}
