/*
 * Writes a tile's current pixels to a PNG file on a worker thread. It creates a 4-byte ABGR image
 * of tileSize by tileSize, copies the layered image's pixel bytes straight into the raster's
 * backing array, and lets ImageIO encode it.
 */
package com.evterex.voxelmap.cache;

import java.awt.image.BufferedImage;
import java.awt.image.DataBufferByte;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

final class ImageSaveTask implements Runnable
{
	private File file;
	private RegionTile owner;

	ImageSaveTask(RegionTile owner, File file) 
	{
		this.owner = owner;
		this.file = file;
	}
	
	@Override
	public final void run()
	{
		try
		{
			BufferedImage image = new BufferedImage(this.owner.tileSize, this.owner.tileSize, BufferedImage.TYPE_4BYTE_ABGR);
			byte[] pixels = ((DataBufferByte)image.getRaster().getDataBuffer()).getData();
			// The copy length comes from the source array, so the source must hold ABGR bytes and
			// no more than tileSize*tileSize*4 of them.
			System.arraycopy(this.owner.image.getPixels(), 0, pixels, 0, owner.image.getPixels().length);
			ImageIO.write(image, "png", this.file);
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
	}
}
