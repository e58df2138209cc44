/*
 * Turns each frame from an ImageReader into a Bitmap and passes it through the owning
 * CameraController. All of the work runs while holding the controller's monitor, so it reads and
 * updates the controller's state, timing and flags without racing other code that locks the same
 * object. A frame is throttled, converted from plane 0, then sent through prepareFrame,
 * transformFrame, finishFrame and publishFrame, and finally emitted on owner.frames.
 */
package unnamed;

import android.graphics.Bitmap;
import android.media.Image;
import android.media.ImageReader;

import kotlin.jvm.internal.Intrinsics;

public final class ImageBitmapListener implements ImageReader.OnImageAvailableListener
{
    public final CameraController owner;
    public Bitmap reusableBitmap;

    public ImageBitmapListener(CameraController owner) {
        this.owner = owner;
    }

    @Override
    public final void onImageAvailable(ImageReader imageReader) {
        synchronized (owner) {
            // A frame is dropped unless capture is started, this listener is still the
            // controller's current one, and the reader has not been marked unsupported. This way a
            // replaced listener's late callbacks do nothing.
            if (owner.state != CameraState.STARTED || this != owner.imageListener || owner.readerUnsupported) {
                return;
            }
            try {
                Image image = imageReader.acquireLatestImage();
                if (image == null) return;
                long now = System.currentTimeMillis();
                // The throttle uses whole milliseconds. At targetFps 30 the gap is 1000/30 = 33
                // ms, so a frame arriving 20 ms after the last one is closed and skipped. A
                // targetFps of 0 divides by zero and ends in the Throwable branch.
                if (now - owner.lastFrameTime < (1000 / owner.targetFps.get())) {
                    image.close();
                    return;
                }
                owner.lastFrameTime = now;
                Bitmap bitmap = convertToBitmap(image);
                bitmap = CameraController.prepareFrame(owner, bitmap);
                bitmap = CameraController.transformFrame(owner, bitmap);
                bitmap = CameraController.finishFrame(owner, bitmap);
                CameraController.publishFrame(owner, bitmap);
                image.close();
                owner.frames.tryEmit(bitmap);
            } catch (UnsupportedOperationException unused) {
                // Setting the flag before restarting makes any further callbacks on this listener
                // return at the guard above.
                owner.readerUnsupported = true;
                owner.restartCapture();
            } catch (Throwable th) {
                owner.state = CameraState.ERROR;
                owner.onError.invoke(th);
            }
        }
    }

    public final Bitmap convertToBitmap(Image image) {
        Image.Plane plane = image.getPlanes()[0];
        // This is pixels per padded row, not a stride. With width 1080, rowStride 4352 and
        // pixelStride 4 it is 1088, so the padded path is taken.
        int pixelStride = plane.getRowStride() / plane.getPixelStride();
        // Rows are padded: copy into a wider bitmap, then crop to the image size
        if (pixelStride > image.getWidth()) {
            // The wide bitmap is created once, sized by the first padded frame, and reused
            // afterwards. Each call still returns a new cropped bitmap.
            if (this.reusableBitmap == null) {
                Bitmap createBitmap = Bitmap.createBitmap(pixelStride, image.getHeight(), Bitmap.Config.ARGB_8888);
                this.reusableBitmap = createBitmap;
            }
            Bitmap bitmap = this.reusableBitmap;
            if (bitmap != null) {
                bitmap.copyPixelsFromBuffer(plane.getBuffer());
                Bitmap bitmap2 = this.reusableBitmap;
                if (bitmap2 != null) {
                    Bitmap createBitmap2 = Bitmap.createBitmap(bitmap2, 0, 0, image.getWidth(), image.getHeight());
                    return createBitmap2;
                }
                Intrinsics.throwUninitializedPropertyAccessException("reusableBitmap");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("reusableBitmap");
            throw null;
        }
        Bitmap createBitmap3 = Bitmap.createBitmap(image.getWidth(), image.getHeight(), Bitmap.Config.ARGB_8888);
        createBitmap3.copyPixelsFromBuffer(plane.getBuffer());
        return createBitmap3;
    }
}
