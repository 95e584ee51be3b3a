/*
 * Persists a tile's column data as a zip archive with one entry named "data". Under the tile's
 * dataLock it reads the buffer's bytes and writes them only when their length fits the
 * 17-bytes-per-column layout. The file goes to
 * cache/<cacheWorld>/<subPath><regionKey>/<fileName>.zip under bao.B().w, the first path
 * loadFromDisk tries. An IO failure is logged with the region coordinates and folder.
 */
package com.evterex.voxelmap.cache;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import unnamed.bao;

final class RegionSaveTask implements Runnable
{
	private RegionTile region;

	RegionSaveTask(RegionTile region) 
	{
		this.region = region;
	}
	
	@Override
	public final void run()
	{
		region.dataLock.lock();
	    try
	    {
	        byte[] bytes;
	        // For a 256 by 256 buffer this needs 256*256*17 = 1,114,112 bytes; any other length
	        // skips the write and creates no file.
	        if ((bytes = region.data.getBytes()).length == region.data.getWidth() * region.data.getHeight() * 17)
	        {
	            File dir = new File(bao.B().w, "/mods/VoxelMods/voxelMap/cache/" + this.region.cacheWorld + "/" + this.region.subPath + this.region.regionKey);
	            dir.mkdirs();
	
	            File out = new File(dir, "/"+this.region.fileName+".zip");
	            // Closing the zip stream and then the file stream finishes the archive, so both
	            // sit in the try-with-resources.
	            try (FileOutputStream fos = new FileOutputStream(out); ZipOutputStream zos = new ZipOutputStream(fos))
	            {
	                ZipEntry entry = new ZipEntry("data");
	                entry.setSize(bytes.length);
	                zos.putNextEntry(entry);
	                zos.write(bytes);
	                zos.closeEntry();
	            }
	        }
		}
		catch (IOException inner)
		{
	        System.err.println("Failed to save region file for "+this.region.regionX+","+this.region.regionZ+" in "+this.region.cacheWorld+"/"+this.region.subPath+this.region.regionKey);
		    inner.printStackTrace();
		}
		finally
		{
            region.dataLock.unlock();
        }
	}
}
