/*
 * Builds a Matrix for one transform and redraws the whole bitmap through it, as an EXIF
 * orientation can need a turn, a mirror or both.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Matrix;

/** Bitmap turns for the EXIF orientation of a photo (the name is the one its caller uses). */
public final class ExceptionHandler {
    private ExceptionHandler() {
    }

    public static Bitmap rotate(Bitmap bitmap, float degrees) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        // Filtering smooths the resampled pixels; a 90- or 270-degree turn swaps width and height
        // in the result.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    public static Bitmap flip(Bitmap bitmap, boolean horizontal, boolean vertical) {
        Matrix matrix = new Matrix();
        matrix.preScale(horizontal ? -1f : 1f, vertical ? -1f : 1f);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }
}
