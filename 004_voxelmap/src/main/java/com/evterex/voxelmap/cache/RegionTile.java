/*
 * Holds one 256 by 256 block map tile: its column data buffer, its rendered image, and the flags
 * that steer loading, redrawing, saving and compression. Worker tasks share the data buffer
 * through dataLock, while scheduleRebuild, scheduleLightUpdate, scheduleCompress and dispose queue
 * work on TileUtils.executor. Column data comes from a zip file (loadFromDisk), from chunks the
 * world already holds (updateFromChunk) or from the chunk generator (updateFromChunkGenerator),
 * each filling columns through drawChunk. renderImage then turns the columns into colours, and
 * dispose cancels pending work and queues the image and data saves.
 */
package com.evterex.voxelmap.cache;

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

import com.evterex.voxelmap.atlas.TextureStitcher;
import com.evterex.voxelmap.interfaces.LoadableTile;
import com.evterex.voxelmap.interfaces.RegionCache;
import com.evterex.voxelmap.util.LightCalc;
import unnamed.ahb;
import unnamed.apx;
import unnamed.aqc;
import unnamed.bao;
import unnamed.mt;

public class RegionTile implements TileListener, LoadableTile {
	public static EmptyTile emptyTile = new EmptyTile();

    /**
     * Set to the current time by scheduleRebuild and scheduleLightUpdate.
     */
    private long lastUpdateTime = 0L;
    /**
     * In this class only scheduleLightUpdate sets it, to the same instant as lastUpdateTime.
     */
    long lastDrawTime = 0L;
    
    //region identification
    RegionCache owner;
    String fileName;
    ahb world;
    aqc generator;

    private String dimensionName;
    private String subFolder;
    /**
     * Escaped dimension name; it is the first folder under the cache directory for every load and
     * save path.
     */
    String cacheWorld;
    String subPath="";
    String regionKey;
    /**
     * loadFromDisk looks under regionKey first, then this key, then the bare dimension number.
     */
    String fallbackKey;
    boolean noSky=false;
    /**
     * Tile index; the tile's block origin is regionX<<8, i.e. regionX*256.
     */
    int regionX;
    int regionZ;
    int tileSize=256;

    /**
     * True until column data is drawn or loaded; saveImage skips tiles while it is set, and
     * hasNoData reports it.
     */
    boolean needsGeneration=true;
    /**
     * Set when column data changes or was read from a fallback folder or the legacy format;
     * queueSave writes only when it is set and then clears it.
     */
    boolean dirty=false;
    boolean isRemote=false;
    LayeredImage image;
    ImageBuffer data;
	/**
	 * Future of the last MapLoadTask; scheduleRebuild checks it to tell whether a rebuild is still
	 * queued, and dispose cancels it.
	 */
	private Future pendingTask=null;
	/**
	 * Guards data against concurrent use by BlockUpdateTask, RegionSaveTask, CompressTask and
	 * setSubFolder.
	 */
	ReentrantLock dataLock=new ReentrantLock();
    boolean forcedUpdate=false;
    boolean needsImageRefresh=false;
    boolean isQueued=false;
    boolean isLoading=false;
    boolean hasLoadedData=false;
    /**
     * When true, scheduleRebuild submits nothing for a tile that has no loaded data and no forced
     * update, unless block images are requested.
     */
    boolean allowDeferredUpdate=false;
    /**
     * Set by dispose, and by scheduleCompress while a CompressTask is queued; CompressTask clears
     * it again.
     */
    boolean isDisposed=false;
    
    
    public RegionTile(){
    }
    
    /**
     * Derives the cache folder names from the dimension, sub folder and world, registers with the
     * owner's tile renderer, and on a non-remote game fetches the generator that
     * updateFromChunkGenerator uses.
     */
    public RegionTile(RegionCache owner, String fileName, ahb world, String dim, String subFolder, int regionX, int regionZ){
		this.owner=owner;
		this.fileName=fileName;
		this.world=world;
		this.subFolder=subFolder;
		cacheWorld=TextureStitcher.escapeFileName(dim);
		if(!"".equals(subFolder))
			subPath=TextureStitcher.escapeFileName(subFolder)+"/";
		String worldString = world.t.l();
		int worldDimension = world.t.i;
		fallbackKey=TextureStitcher.escapeFileName(worldString);
		// Example: world name "World" in dimension -1 gives "World (dimension -1)" before
		// escaping.
		regionKey=TextureStitcher.escapeFileName(worldString+" (dimension "+worldDimension+")");
		// Dimension 1 never counts as sky-less, whatever the flag says.
		noSky=world.t.g && world.t.i!=1;
		isRemote=!bao.B().F();
        owner.getTileRenderer().addListener(this);
		this.regionX=regionX;
		this.regionZ=regionZ;
		// Only a non-remote tile gets a generator; updateFromChunkGenerator returns early on
		// remote tiles, so generator stays null there.
		if (!isRemote){
			mt worldServer=bao.B().H().a(bao.B().f.t.i);
			this.generator = worldServer.M().a(worldServer.t);
		}
    }


    /**
     * Acts only when old matches the current sub folder. subPath is swapped under dataLock, so a
     * RegionSaveTask building its path under the same lock never sees a half-updated value.
     */
    public final void setSubFolder(String old, String newSubFolder){
    	if(old.equals(subFolder)){
    		dataLock.lock();
    		try{
    			subFolder=newSubFolder;
    			if(!"".equals(subFolder))
    				subPath=TextureStitcher.escapeFileName(subFolder)+"/";
    			else
    				subPath="";
    		} catch(Exception ignored) {
    		} finally{ 
	    		dataLock.unlock();
    		}
    	}
    }
    
    /**
     * Sets the forced flag, which lets scheduleRebuild submit a load even when deferral would skip
     * it.
     */
    @Override
    public void onNotify(){
    	forcedUpdate=true;
    }
    
    public void scheduleRebuild(boolean blockImages, boolean textLabels){
        this.lastUpdateTime = System.currentTimeMillis();
        // A finished or cancelled task no longer counts as queued, so a fresh rebuild may be
        // submitted.
        if(pendingTask!=null && (pendingTask.isDone() || pendingTask.isCancelled()))
        {
        	isQueued = false;
        }
        if(!isQueued){
            isQueued = true;
        	// Example: with deferral on, no loaded data, no forced update and blockImages false,
        	// nothing is submitted and isQueued drops back to false.
        	if(!allowDeferredUpdate || blockImages || hasLoadedData || forcedUpdate){
        		pendingTask=TileUtils.executor.submit(new MapLoadTask(this, this.world,textLabels));
        	}else{
            	isQueued = false;
        	}
        }
    }

    /**
     * Redraws one chunk on the executor through BlockUpdateTask, which takes dataLock itself; the
     * tile is added as that task's listener.
     */
    public void scheduleLightUpdate(apx theChunk) {
        this.lastUpdateTime = System.currentTimeMillis();
        this.lastDrawTime = this.lastUpdateTime;
        ObservableTask task = new BlockUpdateTask(this, theChunk);
        task.addListener(this);
        TileUtils.executor.submit(task);
    }

    @Override
    public void onDeactivate() {
    }

   /**
    * Walks the tile's 16 by 16 chunk slots at world chunk (regionX*16+x, regionZ*16+z). Only
    * non-null chunks with d set are drawn; other slots keep their columns.
    */
   void updateFromChunk(ahb world){
	   for(int x=0; x<16; x++){
			for(int z=0; z<16; z++){
				apx chunk=world.e(regionX*16+x, regionZ*16+z);
				if(chunk!=null && chunk.d){
					drawChunk(chunk, x, z);
					needsGeneration=false;
					dirty=true;
					hasLoadedData = true;
				}
			}
		}
   }

	void updateFromChunkGenerator(ahb world) 
	{
		if(this.isRemote) return;
		for(int x=0; x<16; x++)
		{
			for(int z=0; z<16; z++)
			{
				// A slot counts as empty only if its first column, at pixel (x*16, z*16), has no
				// light and no height.
				if(this.data.getLight(x<<4, z<<4)<=0 && this.data.getHeight(x<<4, z<<4)<=0){
					apx chunk = world.e(regionX*16+x, regionZ*16+z);
					// A chunk is generated when the world returns none or g() is true; an
					// exception from the generator is ignored, and the slot stays empty.
					if(chunk==null || chunk.g()){
						try{
							chunk=this.generator.a(world, regionX*16+x, regionZ*16+z);
							if(chunk!=null){
								drawChunk(chunk, x, z);
								needsGeneration=false;  //needed to store as z1 images.
								hasLoadedData = true;
								dirty=true;             //needed so it can be serialized to non-z1
							}
						}catch (Exception ignored) {}
					}
				}
			}
		}	
	}

    /**
     * Tries regionKey, then fallbackKey, then the dimension number folder. A hit in either
     * fallback sets dirty, so the next save rewrites the data under regionKey.
     */
    void loadFromDisk()
    {
        try{
	        File fle=new File(bao.B().w, "/mods/VoxelMods/voxelMap/cache/"+this.cacheWorld+"/"+subPath+this.regionKey);
	        fle.mkdirs();
	        fle=new File(fle, "/"+this.fileName+".zip");
	        if(!fle.exists()){
		        fle=new File(bao.B().w, "/mods/VoxelMods/voxelMap/cache/"+this.cacheWorld+"/"+subPath+this.fallbackKey);
		        fle=new File(fle, "/"+this.fileName+".zip");
		        if(fle.exists())
		        	this.dirty=true;
	        }
	        if(!fle.exists()){
		        fle=new File(bao.B().w, "/mods/VoxelMods/voxelMap/cache/"+this.cacheWorld+"/"+subPath+this.world.t.i);
		        fle=new File(fle, "/"+this.fileName+".zip");
		        if(fle.exists())
		        	this.dirty=true;
	        }
	        if(fle.exists())
	        {
	            // Sized for the legacy layout of 17 ints per column, the larger of the two formats
	            // accepted below.
	            ByteBuffer buff=ByteBuffer.allocateDirect(data.getWidth()*data.getHeight()*17*4);
	            ZipEntry entry;
	            int count=0;
	            int size=0;
	            try (FileInputStream fileIn = new FileInputStream(fle); ZipInputStream zipIn=new ZipInputStream(new BufferedInputStream(fileIn)))
	            {
		    		while((entry=zipIn.getNextEntry())!=null)
		    		{
		    			if(entry.getName().equals("data"))
		    			{
		    				byte[] buf=new byte[2048];
		    				while((count=zipIn.read(buf, 0, 2048))!=-1)
		    				{
		    					buff.put(buf, 0, count);
		    					size += count;
		    				}
		    			}
		    		}
	            }
	    		
	    		// The byte count picks the format. For a 256 by 256 buffer, 1,114,112 bytes is the
	    		// current layout and four times that is the legacy int layout; any other size
	    		// leaves data untouched.
	    		if (size == data.getWidth() * data.getHeight() * 17) 
	    		{
	    			// New format
		            buff.rewind();
		            byte[] comp=new byte[data.getWidth()*data.getHeight()*17];
		            buff.get(comp);
		            data.setBytes(comp);
		            needsGeneration=false;
			        hasLoadedData = true;
	    		} 
	    		else if(size == data.getWidth() * data.getHeight() * 17 * 4) 
	    		{
	    			// Legacy format
		            buff.rewind();
		            // Legacy ints are read in native byte order.
		            buff.order(ByteOrder.nativeOrder());
		            int[] comp=new int[data.getWidth()*data.getHeight()*17];
		            IntBuffer ibuff=buff.asIntBuffer();
		            ibuff.get(comp);
		            byte[] comp2=new byte[data.getWidth()*data.getHeight()*17];
		            // Each column keeps 17 slots. The ints at offsets 1, 5, 9 and 13 are split
		            // into their second and lowest bytes across two slots, and the int after each
		            // of them is not read; the other slots keep their lowest byte. Example:
		            // comp[i+1]=0x0123 gives comp2[i+1]=0x01 and comp2[i+2]=0x23.
		            for(int i=0; i<data.getWidth()*data.getHeight()*17; i+=17)
		            {
		                comp2[i]   =(byte) comp[i];
		                comp2[i+1] =(byte) (comp[i+1]>>8);
		                comp2[i+2] =(byte) comp[i+1];
		                comp2[i+3] =(byte) comp[i+3];
		                comp2[i+4] =(byte) comp[i+4];
		                comp2[i+5] =(byte) (comp[i+5]>>8);
		                comp2[i+6] =(byte) comp[i+5];
		                comp2[i+7] =(byte) comp[i+7];
		                comp2[i+8] =(byte) comp[i+8];
		                comp2[i+9] =(byte) (comp[i+9]>>8);
		                comp2[i+10]=(byte) comp[i+9];
		                comp2[i+11]=(byte) comp[i+11];
		                comp2[i+12]=(byte) comp[i+12];
		                comp2[i+13]=(byte) (comp[i+13]>>8);
		                comp2[i+14]=(byte) comp[i+13];
		                comp2[i+15]=(byte) comp[i+15];
		                comp2[i+16]=(byte) comp[i+16];
		            }
		            data.setBytes(comp2);
		            needsGeneration=false;
			        hasLoadedData = true;
			        // Marks the data so the next save rewrites it in the 17-byte format.
			        dirty=true;
	    		}
	    		else
	    		{
	                System.out.println("failed to load data from " + fle.getPath());
	    		}

	        }
        }catch(IOException inner){
            System.err.println("Failed to load region file for "+this.regionX+","+this.regionZ+" in "+this.cacheWorld+"/"+subPath+this.regionKey);
            inner.printStackTrace();
        }
    }

    private void queueSave()
    {
        // Nothing is written when the data is unchanged or cacheWorld is empty. dirty is cleared
        // once the task is queued, not after the write finishes.
        if (!this.dirty || this.cacheWorld.equals("")) {
            return;
        }
    	TileUtils.executor.execute(new RegionSaveTask(this));
        this.dirty = false;
    }
    
    /**
     * Fills the 16 by 16 columns of chunk slot (x,z) through the owner, passing the tile's block
     * origin and the pixel column. Example: slot (2,3) covers pixels 32..47 by 48..63.
     */
    final void drawChunk(apx chunk, int x, int z)
    {
    	for(int i=0; i<16; i++)
    	{
    		for(int k=0; k<16; k++)
    		{
    			owner.fillColumnData(data, world, chunk, noSky, regionX<<8, regionZ<<8, (x<<4)+i, (z<<4)+k);
    		}
    	}
    }
    
    /**
     * Colours every pixel of the 256 by 256 tile from its column data, passing the tile's block
     * origin with each pixel.
     */
    void renderImage()
    {
    	for(int x=0; x<256; x++)
    	{
			for(int z=0; z<256; z++)
			{
				int color = owner.getBlockColor(data, world, noSky, 8, regionX<<8, regionZ<<8, x, z);
				this.image.setRGB(x, z, color);
			}
    	}
    }
    
    private void saveImage()
    {
    	// Skipped while the tile has no data. Otherwise it writes to images/z1 when the data
    	// changed or no PNG exists yet.
    	if(!this.needsGeneration){
	        File fle=new File(bao.B().w, "/mods/VoxelMods/voxelMap/cache/"+this.cacheWorld+"/"+subPath+this.regionKey+"/images/z1");
	        fle.mkdirs();
	        fle=new File(fle, fileName+".png");
	    	if(this.dirty || !fle.exists()){
		    	TileUtils.executor.execute(new ImageSaveTask(this, fle));
	    	}
    	}
   }
    
	public long getLastUpdateTime() 
	{
		return this.lastUpdateTime;
	}

	public final long getLastDrawTime() 
	{
        return this.lastDrawTime;
    }
    
    
    public String getFileName() {
        return this.fileName;
    }
    
    public int getRegionX()
    {
    	return this.regionX;
    }
    
    public int getRegionZ()
    {
    	return this.regionZ;
    }
    
    public int getTileSize()
    {
    	return this.tileSize;
    }

    /**
     * Pushes pending pixel changes only while no load is running, then returns the texture id;
     * returns 0 when there is no image.
     */
    public int getTexture(){
    	if(image!=null){
    		if(!isLoading && needsImageRefresh){
    			needsImageRefresh=false;
    			image.refresh();
    		}
    		return image.getTextureId();
    	}
    	return 0;
    }
    
    public ImageBuffer getData(){
    	return this.data;
    }
    
    public boolean canDefer(){
    	return allowDeferredUpdate;
    }
    
    public boolean hasNoData(){
    	return needsGeneration;
    }

    /**
     * True only for a deferrable tile whose column has positive light.
     */
    public boolean isLit(int x, int z){
    	if(canDefer() && getLight(x,z)>0)
    		return true;
    	return false;
    }
    
    /**
     * Takes absolute block coordinates; subtracting regionX*256 gives the pixel. Example: x=520
     * with regionX 2 is pixel 8.
     */
    public int getLight(int x, int z){
    	int imgX=x-(regionX<<8);
		int imgZ=z-(regionZ<<8);
		int shade=data.getLight(imgX, imgZ);
		// A stored 255 on a sky-less tile is replaced by the live light at height 64.
		if(noSky && shade==255)
		{
			shade=LightCalc.getLight(x, 64, z, world);
		}
		return shade;
    }
    
	/**
	 * Cancels the pending rebuild, stops listening and frees the image. saveImage runs before
	 * queueSave because queueSave clears the dirty flag that saveImage reads.
	 */
	public void dispose() 
	{
        isDisposed=true;
        if(pendingTask!=null)
        	pendingTask.cancel(true);
        owner.getTileRenderer().removeListener(this);
        if(image!=null)
        	image.dispose();
        if(owner.getWorldState().saveImages){
        	this.saveImage();
        }
        this.queueSave();
    }

    public void scheduleCompress()
	{
		// Skips a tile with no data, one already compressed, or one whose flag shows a compression
		// or disposal pending.
		if(this.data==null || isCompressed() || isDisposed)
		{
			return;
		}
		
		// Set before submitting so repeated calls queue only one CompressTask.
		isDisposed = true;
        TileUtils.executor.execute(new CompressTask(this));
	}
	
	private void updateDataIfPossible()
	{
		if (dataLock.tryLock()) 
		{
			try
			{
				this.data.compress();
			}
			catch (Exception inner)
			{
			}
			finally
			{
				dataLock.unlock();    			
			}
		}
		
	}

	public boolean isCompressed() {
		// A tile without data reports false.
		return data != null && data.isCompressed();
	}

	// Height of the surface at absolute block coordinates.
	public int getHeightAt(int x, int z) {
		// Example: z=-10 with regionZ -1 gives pixel -10+256 = 246.
		return data.getHeight(x-(regionX<<8), z-(regionZ<<8));
	}

	// Groups the columns into biome regions and places one label in each.
	void buildBiomeLabels() {
		data.buildRegions();
		data.refreshRegions(true);
	}
}
