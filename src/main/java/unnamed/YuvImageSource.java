/*
 * Wraps a YUV frame buffer with its dimensions and a crop size, and rejects buffers too small for
 * the stated resolution.
 */
package unnamed;

import android.graphics.Rect;

public final class YuvImageSource {
    public final int cropHeight;
    public Rect clipRect;
    public final int cropWidth;
    public final ByteSlice source;
    public boolean rotated;

    public YuvImageSource(byte[] yuvData, int dataWidth, int dataHeight, int foviewWidth, int foviewHeight) {
        this.source = new ByteSlice(yuvData, dataWidth, dataHeight);
        this.cropWidth = foviewHeight;
        this.cropHeight = foviewWidth;
        // Requires at least one byte per pixel: 640x480 needs at least 307200 bytes.
        if (dataWidth * dataHeight > yuvData.length) {
            throw new IllegalArgumentException("Image data does not match the resolution. " + dataWidth + 'x' + dataHeight + " > " + yuvData.length);
        }
    }
}
