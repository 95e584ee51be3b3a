package com.evterex.voxelmap.b;

import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

/**
 * Writes a region's image as a PNG.
 */
final class d implements Runnable
{
    private final b owner;
    private final File file;

    d(b owner, File file)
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
            e.printStackTrace();
        }
    }
}
