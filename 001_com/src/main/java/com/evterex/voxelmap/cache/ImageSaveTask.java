/*
 * Writes the owner region's triangleImage to a file as PNG.
 */
package com.evterex.voxelmap.cache;

import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

/**
 * Writes a region's image as a PNG.
 */
final class ImageSaveTask implements Runnable
{
    private final Region owner;
    private final File file;

    ImageSaveTask(Region owner, File file)
    {
        this.owner = owner;
        this.file = file;
    }

    @Override
    public void run()
    {
        try
        {
            ImageIO.write(this.owner.triangleImage.getImage(), "png", this.file);
        }
        catch (IOException e)
        {
            // A failed write is only printed; nothing is retried.
            e.printStackTrace();
        }
    }
}
