/*
 * Packs the owner's map bytes into the ZIP while holding the owner's lock through lock(), which
 * waits for it. RegionLoadTask uses tryLock on the same lock, so it skips its refresh while a save
 * runs. The unlock sits in finally, so a failed write never leaves the lock held.
 */
package com.evterex.voxelmap.cache;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import unnamed.bcf;

/**
 * Writes a region's data to its cache file, a ZIP with one entry "data".
 */
final class RegionSaveTask implements Runnable
{
    private final Region owner;

    RegionSaveTask(Region owner)
    {
        this.owner = owner;
    }

    @Override
    public void run()
    {
        this.owner.triRWL.lock();

        try
        {
            // getBytes unpacks the data first if it was compressed.
            byte[] data = this.owner.imap.getBytes();
            // subworldCachePath and dimensionPath are joined with nothing between them, so any
            // separator must come from the values.
            File folder = new File(bcf.z().w, "/mods/VoxelMods/voxelMap/cache/" + this.owner.cacheName + "/" + this.owner.subworldCachePath + this.owner.dimensionPath);
            folder.mkdirs();
            try (ZipOutputStream zos = new ZipOutputStream(new FileOutputStream(new File(folder, this.owner.zanFileName + ".zip"))))
            {
                ZipEntry entry = new ZipEntry("data");
                entry.setSize(data.length);
                zos.putNextEntry(entry);
                zos.write(data);
                zos.closeEntry();
            }
            // Printed only after the ZIP stream has closed without an exception.
            System.out.println("[VoxelMap] region " + this.owner.zanFileName + " saved");
        }
        catch (IOException e)
        {
            System.err.println("Failed to save region file for " + this.owner.triPosX + "," + this.owner.triPosZ + " in " + this.owner.cacheName + "/" + this.owner.subworldCachePath + this.owner.dimensionPath);
            e.printStackTrace();
        }
        finally
        {
            this.owner.triRWL.unlock();
        }
    }
}
