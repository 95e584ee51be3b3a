/*
 * Holds one popup-menu row: a label, the actionId that PopupMenu passes to its owner's
 * onMenuClick, and the flags closeOnClick and clickable that PopupMenu and MenuScreen read
 * directly. It also carries static zlib helpers, compress and decompress, that work on byte arrays
 * and share no state with the entry fields.
 */
package com.evterex.voxelmap.gui.overlay;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.DataFormatException;
import java.util.zip.Deflater;
import java.util.zip.Inflater;

public class MenuEntry {
    public String label;
    public int actionId;
    boolean closeOnClick;
    boolean clickable;

    /**
     * closeOnClick is always true here, so choosing any clickable entry built with this
     * constructor makes MenuScreen remove its menu.
     */
    public MenuEntry(String label, int id, boolean addText, boolean selectable) {
        this.label = label;
        this.actionId = id;
        this.closeOnClick = true;
        this.clickable = selectable;
    }

    /**
     * Leaves label null, actionId 0 and both flags false, so such an entry is treated as not
     * clickable.
     */
    public MenuEntry() {}

    public static byte[] compress(byte[] data) throws IOException {
        Deflater deflater = new Deflater();
        // Level 1 favours speed over ratio; the output still carries the zlib header that
        // decompress expects.
        deflater.setLevel(1);
        deflater.setInput(data);
        deflater.finish();
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream(data.length);
        byte[] buffer = new byte[1024];
        // Drains the deflater in 1024-byte chunks; the stream is presized to the input length but
        // grows if the result is larger.
        while (!deflater.finished()) {
            int count = deflater.deflate(buffer);
            outputStream.write(buffer, 0, count);
        }
        outputStream.close();
        deflater.end();
        return outputStream.toByteArray();
    }

    /**
     * Corrupt or truncated input raises DataFormatException. The output buffer starts at the compressed length
     * and grows as needed.
     */
    public static byte[] decompress(byte[] compressedData) throws IOException, DataFormatException {
        Inflater inflater = new Inflater();
        try {
            inflater.setInput(compressedData);
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream(compressedData.length);
            byte[] buffer = new byte[1024];
            while (!inflater.finished()) {
                int count = inflater.inflate(buffer);
                // Without this check, input that ends before the stream's end would make inflate
                // return 0 every time and the loop would never exit.
                if (count == 0 && !inflater.finished() && inflater.needsInput()) {
                    throw new DataFormatException("truncated input");
                }
                outputStream.write(buffer, 0, count);
            }
            outputStream.close();
            return outputStream.toByteArray();
        } finally {
            // Frees the inflater's native memory on both normal return and exception.
            inflater.end();
        }
    }
}
