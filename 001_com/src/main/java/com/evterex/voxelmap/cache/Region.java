package com.evterex.voxelmap.cache;

import com.evterex.voxelmap.util.ChunkData;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.IntBuffer;
import java.util.concurrent.Future;
import java.util.concurrent.locks.ReentrantLock;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import unnamed.aht;
import unnamed.ase;
import unnamed.asm;
import unnamed.bcf;
import unnamed.lp;

public class Region extends BlockSlice implements com.evterex.voxelmap.interfaces.ReloadListener
{
    /**
     * Shared instance of {@link RegionHelper}.
     */
    public static RegionHelper sharedHelper = new RegionHelper();

    /**
     * Time of the last update.
     */
    private long lastUpdate = 0L;

    /**
     * Time of the last queued chunk update.
     */
    long chunkLoadTime = 0L;

    /**
     * The Minimap instance.
     */
    com.evterex.voxelmap.interfaces.MapRenderListener master;

    /**
     * Name of the map file.
     */
    String zanFileName;

    /**
     * Reference to the Minecraft World.
     */
    protected aht world;

    /**
     * Reads the saved chunks of this world.
     */
    asm chunkLoader;

    /**
     * Name of the cache folder.
     */
    String cacheName;

    /**
     * Name of the subworld cache folder.
     */
    protected String subworldCacheName;

    /**
     * The path to the subworld cache folder.
     */
    String subworldCachePath = "";

    /**
     * The path to the dimension cache folder.
     */
    String dimensionPath;

    /**
     * The dimension cache folder name without the dimension id.
     */
    String dimensionPathWithoutId;

    /**
     * The world has ceilings.
     */
    boolean world_hasCeiling = false;

    /**
     * X-Coordinate of the region.
     */
    int triPosX;

    /**
     * Z-Coordinate of the region.
     */
    int triPosZ;

    /**
     * Size of the region.
     */
    int squareSize = 256;

    /**
     * The region is empty.
     */
    boolean empty = true;

    /**
     * The region is dirty.
     */
    boolean dirty = false;

    /**
     * Disable reading saved chunks.
     */
    boolean skipSavedChunks;

    /**
     * Reference to the image.
     */
    TileImage triangleImage;

    /**
     * The region level data.
     */
    protected TileData imap;

    /**
     * Scratch object passed to the drawing calls.
     */
    ChunkData scratch = new ChunkData(0, 0, 0);

    /**
     * Second scratch object passed to the image drawing call.
     */
    ChunkData scratch2 = new ChunkData(0, 0, 0);

    /**
     * Used to store the pending update task for later cancellation.
     */
    private Future<?> triangleUpdaterFuture = null;

    /**
     * Lock reference used for locking Triangle for reading/writing.
     */
    ReentrantLock triRWL = new ReentrantLock();

    /**
     * Flag indicating the Triangle is set for reload next update.
     */
    boolean doReloadOnNextUpdate = false;

    /**
     * Flag set when a triangle update is pending.
     */
    boolean triangleUpdaterPending = false;

    /**
     * Flag indicating the Triangle is currently updating.
     */
    boolean triIsBusy = false;

    /**
     * Flag indicating the Triangle is paused.
     */
    boolean triIsPaused = false;

    /**
     * The Region has data loaded.
     */
    boolean regionHasData = false;

    /**
     * Lazy Load flag.
     */
    boolean lazyLoad = false;

    /**
     * Internal flag to detect whether a region in lazy load mode has been queued for data loading.
     */
    boolean queuedForLoad = false;

    /**
     * No argument constructor.
     */
    public Region()
    {
        // Method is empty.
    }

    /**
     * Constructor.
     *
     * @param master     - Parent Minimap
     * @param zanFileName - Name of the map file
     * @param world      - Reference to the minecraft world
     * @param cacheName  - Name of the cache folder
     * @param subWorld   - Name of the sub-world
     * @param triPosX    - X position of the region
     * @param triPosZ    - Z position of the region
     */
    public Region(com.evterex.voxelmap.interfaces.MapRenderListener master, String zanFileName, aht world, String cacheName, String subWorld, int triPosX, int triPosZ)
    {
        this.master = master;
        this.zanFileName = zanFileName;
        this.world = world;
        this.subworldCacheName = subWorld;

        this.cacheName = com.evterex.voxelmap.atlas.Slot.sanitizeFileName(cacheName);

        if (subWorld != "")
        {
            this.subworldCachePath = com.evterex.voxelmap.atlas.Slot.sanitizeFileName(subWorld) + "/";
        }

        String worldName = world.s.p().b();
        int dimensionId = com.evterex.voxelmap.util.DimensionUtils.getDimensionId(world.s);
        this.dimensionPathWithoutId = com.evterex.voxelmap.atlas.Slot.sanitizeFileName(worldName);
        this.dimensionPath = com.evterex.voxelmap.atlas.Slot.sanitizeFileName(worldName + " (dimension " + dimensionId + ")");
        this.world_hasCeiling = world.s.m() && dimensionId != 1;
        this.skipSavedChunks = !bcf.z().D();

        master.getMapRenderer().register(this);

        this.triPosX = triPosX;
        this.triPosZ = triPosZ;

        if (!this.skipSavedChunks)
        {
            lp worldObj = bcf.z().F().a(dimensionId);
            this.chunkLoader = worldObj.S().a(worldObj.s);
        }
    }

    /**
     * Changes the sub-world name, if the previous name matches the current sub-world.
     *
     * @param previousName Previous name
     * @param newName      New name
     */
    public final void setSubFolder(String previousName, String newName)
    {
        if (previousName.equals(this.subworldCacheName))
        {
            this.triRWL.lock();

            try
            {
                this.subworldCacheName = newName;

                if (this.subworldCacheName != "")
                {
                    this.subworldCachePath = com.evterex.voxelmap.atlas.Slot.sanitizeFileName(this.subworldCacheName) + "/";
                }
                else
                {
                    this.subworldCachePath = "";
                }
            }
            catch (Exception e)
            {

            }
            finally
            {
                this.triRWL.unlock();
            }
        }
    }

    /**
     * Mark the region for reload.
     */
    @Override
    public void markForReload()
    {
        this.doReloadOnNextUpdate = true;
    }

    /**
     * Request a triangle update.
     *
     * @param reloadChunks   - Flag to reload chunks,
     * @param reloadLighting - Flag passed on to the update task.
     */
    public void requestUpdate(boolean reloadChunks, boolean reloadLighting)
    {
        this.lastUpdate = System.currentTimeMillis();

        if (this.triangleUpdaterFuture != null && (this.triangleUpdaterFuture.isDone() || this.triangleUpdaterFuture.isCancelled()))
        {
            this.triIsBusy = false;
        }

        if (this.triIsBusy)
        {
            return;
        }

        this.triIsBusy = true;

        if (!this.lazyLoad || reloadChunks || this.regionHasData || this.doReloadOnNextUpdate)
        {
            RegionUpdateTask updater = new RegionUpdateTask(this, this.world, reloadLighting);
            this.triangleUpdaterFuture = TilePool.pool.submit(updater);
        }
        else
        {
            this.triIsBusy = false;
        }
    }

    /**
     * Queue a redraw of the given chunk.
     *
     * @param chunk Chunk to use for the update
     */
    public void queueBlockUpdate(ase chunk)
    {
        this.lastUpdate = System.currentTimeMillis();
        this.chunkLoadTime = this.lastUpdate;

        ChunkUpdateTask cxs = new ChunkUpdateTask(this, chunk);
        TilePool.pool.execute(cxs);
    }

    /**
     * Does nothing.
     *
     * @param event Ignored
     */
    @Override
    public void accept(ListenableTask event)
    {
    }

    /**
     * Draws the chunks of this region that are loaded in the world.
     *
     * @param world World to read the chunks from
     */
    protected void loadChunkBlocks(aht world)
    {
        ase chunk;

        for (int chunkX = 0; chunkX < 16; ++chunkX)
        {
            for (int chunkZ = 0; chunkZ < 16; ++chunkZ)
            {
                if ((chunk = world.a((this.triPosX << 4) + chunkX, (this.triPosZ << 4) + chunkZ)) != null && chunk.p())
                {
                    this.drawChunk(chunk, chunkX, chunkZ);
                    this.empty = false;
                    this.dirty = true;
                    this.regionHasData = true;
                }
            }
        }
    }

    /**
     * Reads from the save and draws the chunks of this region that have no data yet.
     *
     * @param world World to generate the chunks for
     */
    void loadSavedChunks(aht world)
    {
        if (this.skipSavedChunks)
        {
            return;
        }

        ase chunk;
        ase genChunk;

        for (int dx = 0; dx < 16; ++dx)
        {
            for (int dz = 0; dz < 16; ++dz)
            {
                if (this.imap.getHeight(dx << 4, dz << 4) <= 0 && this.imap.getOceanFloorHeight(dx << 4, dz << 4) <= 0)
                {
                    if ((chunk = world.a((this.triPosX << 4) + dx, (this.triPosZ << 4) + dz)) == null || chunk.f())
                    {
                        try
                        {
                            if ((genChunk = this.chunkLoader.a(world, (this.triPosX << 4) + dx, (this.triPosZ << 4) + dz)) != null)
                            {
                                this.drawChunk(genChunk, dx, dz);
                                this.empty = false;
                                this.regionHasData = true;
                                this.dirty = true;
                            }
                        }
                        catch (Exception e)
                        {
                            // Chunks that fail to generate are skipped.
                        }
                    }
                }
            }
        }
    }

    /**
     * Loads the triangle from the cache.
     */
    protected void loadFromCache()
    {
        try
        {
            File file = new File(bcf.z().w, "/mods/VoxelMods/voxelMap/cache/" + this.cacheName + "/" + this.subworldCachePath + "" + this.dimensionPath);
            file.mkdirs();
            File zanFile = new File(file, "/" + this.zanFileName + ".zip");

            if (!zanFile.exists())
            {
                File file1 = new File(bcf.z().w, "/mods/VoxelMods/voxelMap/cache/" + this.cacheName + "/" + this.subworldCachePath + "" + this.dimensionPathWithoutId);
                zanFile = new File(file1, "/" + this.zanFileName + ".zip");

                if (zanFile.exists())
                {
                    this.dirty = true;
                }
            }

            if (!zanFile.exists())
            {
                File file1 = new File(bcf.z().w, "/mods/VoxelMods/voxelMap/cache/" + this.cacheName + "/" + this.subworldCachePath + "" + this.world.s.p().a());
                zanFile = new File(file1, "/" + this.zanFileName + ".zip");

                if (zanFile.exists())
                {
                    this.dirty = true;
                }
            }

            if (zanFile.exists())
            {
                ZipEntry entry;
                int truncatedLength = 0;
                byte[] input = new byte[this.imap.getWidth() * this.imap.getHeight() * 17 << 2];

                try (FileInputStream fis = new FileInputStream(zanFile); ZipInputStream zis = new ZipInputStream(new BufferedInputStream(fis)))
                {
                    while ((entry = zis.getNextEntry()) != null)
                    {
                        if (entry.getName().equals("data"))
                        {
                            byte[] buffer = new byte[2048];
                            int len;

                            while ((len = zis.read(buffer, 0, buffer.length)) != -1 && len + truncatedLength <= this.imap.getWidth() * this.imap.getHeight() * 17 << 2)
                            {
                                System.arraycopy(buffer, 0, input, truncatedLength, len);
                                truncatedLength += len;
                            }
                        }
                    }
                }

                if (truncatedLength == this.imap.getWidth() * this.imap.getHeight() * 17)
                {
                    byte[] data = new byte[this.imap.getWidth() * this.imap.getHeight() * 17];
                    System.arraycopy(input, 0, data, 0, data.length);
                    this.imap.setBytes(data);
                    this.empty = false;
                    this.regionHasData = true;
                }
                else if (truncatedLength == this.imap.getWidth() * this.imap.getHeight() * 17 << 2)
                {
                    // Older cache format stores one int per byte value
                    ByteBuffer bb = ByteBuffer.allocate(this.imap.getWidth() * this.imap.getHeight() * 17 << 2);
                    bb.put(input, 0, truncatedLength);
                    bb.rewind();
                    bb.order(ByteOrder.nativeOrder());
                    int[] intInput = new int[this.imap.getWidth() * this.imap.getHeight() * 17];
                    IntBuffer ib = bb.asIntBuffer();
                    ib.get(intInput);
                    byte[] data = new byte[this.imap.getWidth() * this.imap.getHeight() * 17];

                    for (int i = 0; i < this.imap.getWidth() * this.imap.getHeight() * 17; i += 17)
                    {
                        data[i] = (byte)intInput[i];
                        data[i + 1] = (byte)(intInput[i + 1] >> 8);
                        data[i + 2] = (byte)intInput[i + 1];
                        data[i + 3] = (byte)intInput[i + 3];
                        data[i + 4] = (byte)intInput[i + 4];
                        data[i + 5] = (byte)(intInput[i + 5] >> 8);
                        data[i + 6] = (byte)intInput[i + 5];
                        data[i + 7] = (byte)intInput[i + 7];
                        data[i + 8] = (byte)intInput[i + 8];
                        data[i + 9] = (byte)(intInput[i + 9] >> 8);
                        data[i + 10] = (byte)intInput[i + 9];
                        data[i + 11] = (byte)intInput[i + 11];
                        data[i + 12] = (byte)intInput[i + 12];
                        data[i + 13] = (byte)(intInput[i + 13] >> 8);
                        data[i + 14] = (byte)intInput[i + 13];
                        data[i + 15] = (byte)intInput[i + 15];
                        data[i + 16] = (byte)intInput[i + 16];
                    }

                    this.imap.setBytes(data);
                    this.empty = false;
                    this.regionHasData = true;
                    this.dirty = true;
                }
                else
                {
                    System.out.println("failed to load data from " + zanFile.getPath());
                }
            }
        }
        catch (IOException e)
        {
            System.err.println("Failed to load region file for " + this.triPosX + "," + this.triPosZ + " in " + this.cacheName + "/" + this.subworldCachePath + this.dimensionPath);
            e.printStackTrace();
        }
    }

    /**
     * Flush the zanFile to disk
     */
    private void saveIfNeeded()
    {
        if (this.dirty && !this.cacheName.equals(""))
        {
            Runnable task = new RegionSaveTask(this);
            TilePool.pool.execute(task);
            this.dirty = false;
        }
    }

    /**
     * Draw a chunk on the triangle.
     *
     * @param chunk  The Minecraft chunk
     * @param startX Draw start X coordinate
     * @param startZ Draw start Z coordinate
     */
    void drawChunk(ase chunk, int startX, int startZ)
    {
        for (int x = 0; x < 16; ++x)
        {
            for (int z = 0; z < 16; ++z)
            {
                this.master.updateChunk(this.imap, this.world, chunk, this.scratch, this.world_hasCeiling, this.triPosX << 8, this.triPosZ << 8, (startX << 4) + x, (startZ << 4) + z);
            }
        }
    }

    /**
     * Draws the triangle image based on the known loaded region data.
     */
    void drawImage()
    {
        int zoom = 8;

        for (int x = 0; x < 256; ++x)
        {
            for (int z = 0; z < 256; ++z)
            {
                int color = this.master.computeChunkLight(this.imap, this.world, this.scratch, this.scratch2, this.world_hasCeiling, zoom, this.triPosX << 8, this.triPosZ << 8, x, z, 1);
                this.triangleImage.setRGB(x, z, color);
            }
        }
    }

    /**
     * Saves the image to disk.
     */
    private void saveImage()
    {
        if (!this.empty)
        {
            int i = 1;
            File cacheDir = new File(bcf.z().w, "/mods/VoxelMods/voxelMap/cache/" + this.cacheName + "/" + this.subworldCachePath + "" + this.dimensionPath + "/images/z" + i);
            cacheDir.mkdirs();
            File imageFile = new File(cacheDir, this.zanFileName + ".png");

            if (this.dirty || !imageFile.exists())
            {
                Runnable task = new ImageSaveTask(this, imageFile);
                TilePool.pool.execute(task);
            }
        }
    }

    /**
     * @return {@link #lastUpdate}.
     */
    public long getLastUpdate()
    {
        return this.lastUpdate;
    }

    /**
     * @return {@link #chunkLoadTime}.
     */
    public final long getLoadTime()
    {
        return this.chunkLoadTime;
    }

    /**
     * @return {@link #zanFileName}.
     */
    public String getFileName()
    {
        return this.zanFileName;
    }

    /**
     * @return {@link #triPosX}.
     */
    public int getRegionX()
    {
        return this.triPosX;
    }

    /**
     * @return {@link #triPosZ}.
     */
    public int getRegionZ()
    {
        return this.triPosZ;
    }

    /**
     * @return {@link #squareSize}.
     */
    public int getRegionSize()
    {
        return this.squareSize;
    }

    /**
     * Uploads the image when an update has drawn it.
     *
     * @return Texture id of {@link #triangleImage}, or 0 when there is no image
     */
    @Override
    public int getTextureId()
    {
        if (this.triangleImage != null)
        {
            if (!this.triIsPaused && this.triangleUpdaterPending)
            {
                this.triangleUpdaterPending = false;
                this.triangleImage.finish();
            }

            return this.triangleImage.getTextureId();
        }

        return 0;
    }

    @Override
    public int getPixelSize()
    {
        return this.squareSize;
    }

    @Override
    public TileData getData()
    {
        return this.imap;
    }

    @Override
    public int getValueAt(int x, int z)
    {
        return this.getHeight(x, z);
    }

    /**
     * @return True once the first update has run
     */
    @Override
    public boolean isReady()
    {
        return this.triangleUpdaterFuture != null && this.triangleUpdaterFuture.isDone();
    }

    /**
     * @return {@link #regionHasData}
     */
    @Override
    public boolean isLoaded()
    {
        return this.regionHasData;
    }

    /**
     * @return {@link #imap}
     */
    public TileData getRegionData()
    {
        return this.imap;
    }

    /**
     * @return {@link #lazyLoad}
     */
    public boolean isLazyLoad()
    {
        return this.lazyLoad;
    }

    /**
     * @return {@link #empty}.
     */
    public boolean isEmpty()
    {
        return this.empty;
    }

    /**
     * @param x X world coordinate
     * @param z Z world coordinate
     * @return True if the region is lazy loaded and the height at the given coordinates is greater than 0. False otherwise.
     */
    public boolean hasHeight(int x, int z)
    {
        return this.isLazyLoad() && this.getHeight(x, z) > 0;
    }

    /**
     * @param x X world coordinate
     * @param z Z world coordinate
     * @return Height of the block at x,z
     */
    public int getHeight(int x, int z)
    {
        int localX = x - (this.triPosX << 8);
        int localZ = z - (this.triPosZ << 8);
        int levelAt = this.imap.getHeight(localX, localZ);

        if (this.world_hasCeiling && levelAt == 255)
        {
            levelAt = com.evterex.voxelmap.util.HeightUtils.getGroundHeight(x, 64, z, this.world);
        }

        return levelAt;
    }

    /**
     * Request the region level data to be loaded.
     */
    public void requestRegionLoad()
    {
        if (this.imap != null && !this.imap.isLoaded())
        {
            if (!this.queuedForLoad)
            {
                this.queuedForLoad = true;
                Runnable loader = new RegionLoadTask(this);
                TilePool.pool.execute(loader);
            }
        }
    }

    /**
     * Load the region level data.
     */
    void refreshRegion()
    {
        this.imap.load();
    }

    /**
     * @return True, when region level data has been loaded
     */
    private boolean isRegionReady()
    {
        return this.imap.isLoaded();
    }

    /**
     * Clean up all Triangle resources and save if needed.
     */
    public synchronized void dispose()
    {
        this.queuedForLoad = true;

        if (this.triangleUpdaterFuture != null)
        {
            this.triangleUpdaterFuture.cancel(true);
        }

        this.master.getMapRenderer().unregister(this);

        if (this.triangleImage != null)
        {
            this.triangleImage.release();
        }

        // the image goes first: saving the data clears the dirty flag that the image looks at
        if (this.master.getOptions().saveImages)
        {
            this.saveImage();
        }

        this.saveIfNeeded();
    }
}
