/*
 * Keeps one map tile as a 256 by 256 grid of 17-byte pixels, filled either from a zip cache file
 * or by halving the four region tiles that worldMap.getRegionTiles returns. The constructor reads
 * the cache and then calls refresh, which submits a LoadTask to the shared executor. That task
 * merges the quadrants, paints image and sets readyToDraw, and accept, registered as the task's
 * listener, clears rendering afterwards. getTextureId then finishes the painted image. dispose
 * cancels the outstanding task, unregisters from the map renderer, writes the cache when
 * remoteWorld is set and releases the image.
 */
package com.evterex.voxelmap.cache;

import com.evterex.voxelmap.interfaces.MapRenderListener;
import com.evterex.voxelmap.util.ChunkData;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

import unnamed.aht;
import unnamed.ase;
import unnamed.asm;
import unnamed.bcf;
import unnamed.lp;

public final class CachedTile extends BlockSlice {
  /**
   * Set to the current time by refresh and whenever quadrant data is merged.
   */
  long lastUpdateTime;
  MapRenderListener worldMap;
  private String fileName;
  aht world;
  private asm chunkLoader;
  private String title;
  private String label;
  private String worldName;
  private String subDirectory;
  private String folderSource;
  private String folderName;
  boolean fancyBlend;
  int regionX;
  int regionZ;
  int maxRegionX;
  int maxRegionZ;
  private int pixelSize;
  /**
   * The four region tiles this tile is built from, in the order getRegionTiles returns them;
   * dispose and getActiveQuadrants set it to null.
   */
  BlockSlice[] quadrants;
  /**
   * How many quadrants reported isReady at the last merge, from 0 to 4; a cache file read by
   * loadFromDisk sets it to 4, which makes LoadTask skip merging.
   */
  int loadedQuadrants;
  /**
   * Set when quadrant data is merged and cleared by saveToDisk after it tries to write; saveToDisk
   * does nothing while this is false.
   */
  boolean needsSave;
  private boolean remoteWorld;
  TileImage image;
  TileData data;
  ChunkData blockColor;
  ChunkData waterColor;
  /**
   * Future of the last submitted LoadTask; dispose cancels it with interruption.
   */
  private Future<?> pendingTask;
  /**
   * One pool shared by every tile, created in the static initializer.
   */
  private static ExecutorService executor;
  /**
   * Set by run so that the next refresh submits a task and the task repaints; LoadTask clears it.
   */
  boolean dirty;
  /**
   * Set by LoadTask after painting; getTextureId uses it once to call image.finish.
   */
  boolean readyToDraw;
  /**
   * Set once getTextureId has finished the image; getActiveQuadrants checks it.
   */
  private boolean imageReady;
  /**
   * True from the moment refresh submits a task until accept runs, so refresh does not submit a
   * second LoadTask while one is pending; it is volatile because LoadTask does its work on
   * executor threads.
   */
  private volatile boolean rendering;
  /**
   * Marks data as newer than image; LoadTask repaints while this or dirty is set.
   */
  boolean dataChanged;
  /**
   * Set by accept when the first task completes; isReady reports it.
   */
  private boolean visited;

  /**
   * The argument order is regionX, maxRegionX, regionZ, but the superclass receives only regionX and
   * regionZ. maxRegionX and maxRegionZ are the last region column and row the tile covers
   * (regionX + 1, regionZ + 1), see getRegionTiles.
   */
  CachedTile(MapRenderListener worldMap, String fileName, aht world, String worldName, String subDirectory, int regionX, int maxRegionX, int regionZ, int maxRegionZ) {
    super(worldMap, fileName, world, worldName, subDirectory, regionX, regionZ);
    this.subDirectory = "";
    this.fancyBlend = false;
    this.pixelSize = 512;
    this.quadrants = new BlockSlice[4];
    this.loadedQuadrants = 0;
    this.needsSave = false;
    this.blockColor = new ChunkData(0, 0, 0);
    this.waterColor = new ChunkData(0, 0, 0);
    this.pendingTask = null;
    this.dirty = false;
    this.readyToDraw = false;
    this.imageReady = false;
    this.rendering = false;
    this.dataChanged = false;
    this.visited = false;
    this.worldMap = worldMap;
    this.fileName = fileName;
    this.world = world;
    // Names are sanitized before they become path segments in loadFromDisk and saveToDisk.
    this.worldName = com.evterex.voxelmap.atlas.Slot.sanitizeFileName(worldName);
    if (subDirectory != "") {
      this.subDirectory = com.evterex.voxelmap.atlas.Slot.sanitizeFileName(subDirectory) + "/";
    }

    int dimension = com.evterex.voxelmap.util.DimensionUtils.getDimensionId(world.s);
    // folderSource joins a name taken from world.s with the dimension id, for example a name
    // followed by " (dimension 0)"; its sanitized form is the last folder of the cache path.
    this.folderSource = world.s.p().b() + " (dimension " + dimension + ")";
    this.folderName = com.evterex.voxelmap.atlas.Slot.sanitizeFileName(this.folderSource);
    // Dimension 1 never blends, whatever world.s.m() returns.
    this.fancyBlend = world.s.m() && dimension != 1;
    this.remoteWorld = !bcf.z().D();
    worldMap.getMapRenderer().register(this);
    this.regionX = regionX;
    this.regionZ = regionZ;
    this.maxRegionX = maxRegionX;
    this.maxRegionZ = maxRegionZ;
    // 256 by 256 pixels of 17 bytes each comes to 1,114,112 bytes, the exact size loadFromDisk
    // accepts.
    this.data = new TileData(256, 256);
    this.image = new TileImage(256, 256, 6);
    // Replaces the empty four-slot array set above; LoadTask fetches the list again whenever fewer
    // than four quadrants are ready.
    this.quadrants = worldMap.getRegionTiles(regionX, maxRegionX, regionZ, maxRegionZ);
    // chunkLoader is set only here, so loadChunks must keep its own non-local check.
    if (!this.remoteWorld) {
      lp worldObj = bcf.z().F().a(dimension);
      this.chunkLoader = worldObj.S().a(worldObj.s);
    }

    // A tile saved before is read back; the first load is scheduled as soon as the tile is built.
    this.loadFromDisk();
    this.refresh(true, false);
  }

  @Override
  public final void run() {
    this.dirty = true;
  }

  @Override
  public final void refresh(boolean immediate, boolean force) {
    // The timestamp is updated even when no task is submitted.
    this.lastUpdateTime = System.currentTimeMillis();
    if (this.rendering) {
      return;
    }

    this.rendering = true;
    // Nothing is left to do once a task has finished, all four quadrants were ready and neither
    // force nor dirty asks for a repaint; rendering is reset so a later call can still submit.
    if (this.visited && this.loadedQuadrants >= 4 && !force && !this.dirty) {
      this.rendering = false;
      return;
    }

    // Registering this tile as listener is what lets accept clear rendering when the task ends.
    LoadTask task = new LoadTask(this, this.world);
    task.addListener(this);
    this.pendingTask = executor.submit(task);
  }

  @Override
  public final void accept(ListenableTask task) {
    // Handles completion of the task that refresh submitted: it marks the tile visited and lets
    // the next refresh submit again.
    task.removeListener(this);
    this.visited = true;
    this.rendering = false;
  }

  /**
   * Does the same merge as the first half of LoadTask.doWork, but on the calling thread; it
   * fetches the quadrants again and recounts loadedQuadrants from zero each time.
   */
  private void loadQuadrants() {
    if (this.loadedQuadrants < 4) {
      this.quadrants = this.worldMap.getRegionTiles(this.regionX, this.maxRegionX, this.regionZ, this.maxRegionZ);
      this.loadedQuadrants = 0;
      byte[] dest = this.data.getBytes();

      int z;
      BlockSlice quadrant;
      int dx;
      int dz;
      for (int quadrantIndex = 0; quadrantIndex < 4; ++quadrantIndex) {
        // A quadrant in this tile's own region column fills pixel columns 0 to 127 and the other
        // quadrant fills 128 to 255; rows follow the same rule with regionZ.
        if ((quadrant = this.quadrants[quadrantIndex]).getRegionX() == this.regionX) {
          dx = 0;
        } else {
          dx = 128;
        }

        if (quadrant.getRegionZ() == this.regionZ) {
          dz = 0;
        } else {
          dz = 128;
        }

        // A quadrant that is not ready is still copied but not counted, so a later task repeats
        // the merge.
        if (quadrant.isReady()) {
          ++this.loadedQuadrants;
        }

        byte[] src = quadrant.getData().getBytes();

        // Downsample the quadrant by two into its half of this tile; each pixel spans 17 bytes.
        for (int x = 0; x < 256; x += 2) {
          for (z = 0; z < 256; z += 2) {
            // The shift binds after the addition, so the row is (dz + z/2) * 256. Example: dx=128,
            // dz=0, x=10, z=4 gives pixel 133 + 512 = 645, byte 10965. The source is byte (10 +
            // 1024) * 17 = 17578.
            int index = (dx + x / 2 + (dz + z / 2 << 8)) * 17;
            int sIndex = (x + (z << 8)) * 17;

            for (int i = 0; i < 17; ++i) {
              dest[index + i] = src[sIndex + i];
            }
          }
        }
      }

      // These flags make LoadTask repaint and saveToDisk write the merged data.
      this.dataChanged = true;
      this.needsSave = true;
      this.lastUpdateTime = System.currentTimeMillis();
    }

  }

  /**
   * Runs only off the local world. Sections that are null or report f() are requested from
   * chunkLoader, and any exception is ignored.
   */
  private void loadChunks(aht world) {
    if (!this.remoteWorld) {
      for (int x = 0; x < 16; ++x) {
        for (int z = 0; z < 16; ++z) {
          // These are chunk coordinates: regionX = 2 covers chunk columns 32 to 47.
          ase section = world.a((this.regionX << 4) + x, (this.regionZ << 4) + z);
          if (section == null || section.f()) {
            try {
              if ((section = this.chunkLoader.a(world, (this.regionX << 4) + x, (this.regionZ << 4) + z)) != null) {
                // Only dataChanged records the load; the returned section is not kept.
                this.dataChanged = true;
              }
            } catch (Exception e) {
            }
          }
        }
      }
    }
  }

  /**
   * Synchronized, like saveToDisk, on this tile, so this object never reads and writes its cache
   * file at the same time.
   */
  private synchronized void loadFromDisk() {
    try {
      // This is the same path saveToDisk writes: cache/worldName/subDirectory followed by
      // folderName, then fileName.zip, under bcf.z().w.
      File folder = new File(bcf.z().w, "/mods/VoxelMods/voxelMap/cache/" + this.worldName + "/" + this.subDirectory + this.folderName);
      folder.mkdirs();
      File file = new File(folder, "/" + this.fileName + ".zip");
      if (file.exists()) {
        // The capacity is four times the expected 1,114,112 bytes, which is 4,456,448.
        ByteBuffer buffer = ByteBuffer.allocate(this.data.getWidth() * this.data.getHeight() * 17 << 2);
        int amountLoaded = 0;

        ZipEntry entry;
        try (FileInputStream fis = new FileInputStream(file); ZipInputStream zis = new ZipInputStream(new BufferedInputStream(fis))) {
          while ((entry = zis.getNextEntry()) != null) {
            // Only the entry named data is read, and other entries are skipped.
            if (entry.getName().equals("data")) {
              byte[] input = new byte[2048];

              int n;
              while ((n = zis.read(input, 0, 2048)) != -1) {
                buffer.put(input, 0, n);
                amountLoaded += n;
              }
            }
          }
        }

        // A data entry that is not exactly width * height * 17 bytes long is reported and ignored,
        // and data is left untouched.
        if (amountLoaded == this.data.getWidth() * this.data.getHeight() * 17) {
          buffer.rewind();
          byte[] bytes = new byte[this.data.getWidth() * this.data.getHeight() * 17];
          buffer.get(bytes);
          this.data.setBytes(bytes);
          this.dataChanged = true;
          // Marking all quadrants as loaded makes LoadTask skip the copy, while dataChanged still
          // makes it paint the loaded bytes.
          this.loadedQuadrants = 4;
        } else {
          System.out.println("failed to load data from " + file.getPath());
        }
      }
    } catch (IOException e) {
      e.printStackTrace();
    }

  }

  private synchronized void saveToDisk() {
    // Nothing is written until a merge has set needsSave, or while worldName is empty.
    if (this.needsSave && !this.worldName.equals("")) {
      try {
        byte[] bytes = this.data.getBytes();
        File folder = new File(bcf.z().w, "/mods/VoxelMods/voxelMap/cache/" + this.worldName + "/" + this.subDirectory + this.folderName);
        folder.mkdirs();
        File file = new File(folder, "/" + this.fileName + ".zip");
        // Writes a single entry named data holding all of data's bytes, the layout that
        // loadFromDisk reads back.
        try (FileOutputStream fos = new FileOutputStream(file); ZipOutputStream zos = new ZipOutputStream(fos)) {
          ZipEntry entry = new ZipEntry("data");
          entry.setSize((long) bytes.length);
          zos.putNextEntry(entry);
          zos.write(bytes);
          zos.closeEntry();
        }
      } catch (IOException e) {
        e.printStackTrace();
      }

      // Cleared after the attempt whether or not the write succeeded.
      this.needsSave = false;
    }

  }

  private static void noOp() {
  }

  /**
   * Runs the same painting loop as the second half of LoadTask.doWork: computeChunkLight colors
   * each of the 256 by 256 pixels from data, with the block origin at regionX << 8 and regionZ <<
   * 8, so regionX = 3 gives 768.
   */
  private void renderImage() {
    for (int x = 0; x < 256; ++x) {
      for (int z = 0; z < 256; ++z) {
        int colorValue = this.worldMap.computeChunkLight(this.data, this.world, this.blockColor, this.waterColor, this.fancyBlend, 8, this.regionX << 8, this.regionZ << 8, x, z, 2);
        this.image.setRGB(x, z, colorValue);
      }
    }

  }

  @Override
  public final long getLastUpdateTime() {
    return this.lastUpdateTime;
  }

  @Override
  public final String getFileName() {
    return this.fileName;
  }

  @Override
  public final int getRegionX() {
    return this.regionX;
  }

  @Override
  public final int getRegionZ() {
    return this.regionZ;
  }

  @Override
  public final int getPixelSize() {
    return this.pixelSize;
  }

  @Override
  public final int getTextureId() {
    // The image is finished only once accept has cleared rendering after the painting task;
    // clearing readyToDraw makes finish run once per paint.
    if (!this.rendering && this.readyToDraw) {
      this.image.finish();
      this.imageReady = true;
      this.readyToDraw = false;
    }

    return this.image.getTextureId();
  }

  @Override
  public final TileData getData() {
    return this.data;
  }

  @Override
  public final boolean isReady() {
    // True after the first LoadTask completes, whatever the quadrant count.
    return this.visited;
  }

  /**
   * True when the tile is visited and, if checkValue is set, the value at block coordinates x, z
   * is also positive.
   */
  private boolean isLoaded(int x, int z, boolean checkValue) {
    boolean loaded = this.visited;
    if (checkValue) {
      loaded = loaded && this.getValueAt(x, z) > 0;
    }

    return loaded;
  }

  @Override
  public final int getValueAt(int x, int z) {
    // x and z are block coordinates and each pixel spans two blocks, so regionX = 1 with x = 300
    // gives pixel (300 - 256) / 2 = 22.
    int pixelX = (x - (this.regionX << 8)) / 2;
    int pixelZ = (z - (this.regionZ << 8)) / 2;
    return this.data.getValue(pixelX, pixelZ);
  }

  @Override
  public final void dispose() {
    this.quadrants = null;
    if (this.pendingTask != null) {
      // The running task is interrupted. Only a remote world saves its data on disposal.
      this.pendingTask.cancel(true);
    }

    this.worldMap.getMapRenderer().unregister(this);
    if (this.remoteWorld) {
      this.saveToDisk();
    }

    this.image.release();
  }

  private BlockSlice[] getActiveQuadrants() {
    // Once all four quadrants are merged and the tile is dirty or has a finished image, the tile
    // stands in for its quadrants and drops its references to them.
    if (this.loadedQuadrants >= 4 && (this.dirty || this.imageReady)) {
      this.quadrants = null;
      return new BlockSlice[]{this};
    } else {
      return this.quadrants;
    }
  }

  static {
    // Uses the processor count minus one, with a minimum of one thread: 8 processors give 7
    // threads, and a single processor gives 1.
    executor = Executors.newFixedThreadPool(Math.max(Runtime.getRuntime().availableProcessors() - 1, 1));
  }
}
