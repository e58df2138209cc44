/*
 * Applies view bounds, transition visibility and transform matrices through helper calls. Each
 * helper is guarded by its own static flag, which turns false the first time the helper throws
 * NoSuchMethodError; after that the operation does nothing for every instance. On API 28,
 * visibility skips the helper and writes the view's internal flags by reflection, looking the
 * field up once and caching it in TypefaceCompatBase.
 */
package unnamed;

import android.graphics.Matrix;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.Field;

public class ViewUtilsImpl extends TypefaceCompatBase {
    /**
     * Shared by all instances, and once cleared nothing in this class sets it back.
     */
    public static boolean matrixSupported = true;

    public static boolean groupMatrixSupported = true;

    public static boolean boundsSupported = true;

    public static boolean visibilitySupported = true;

    public ViewUtilsImpl() {
        super(0);
    }

    public void setLeftTopRightBottom(View view, int left, int top, int right, int bottom) {
        if (boundsSupported) {
            try {
                rm3.setLeftTopRightBottom(view, left, top, right, bottom);
            } catch (NoSuchMethodError e) {
                boundsSupported = false;
            }
        }
    }

    public void setTransitionVisibility(View view, int currentVisibility) {
        if (Build.VERSION.SDK_INT == 28) {
            // On API 28 the visibility bits are written into View.mViewFlags by reflection
            if (!TypefaceCompatBase.viewFlagsFieldFetched) {
                try {
                    (TypefaceCompatBase.viewFlagsField = View.class.getDeclaredField("mViewFlags")).setAccessible(true);
                } catch (NoSuchFieldException e) {
                    Log.i("ViewUtilsApi19", "fetchViewFlagsField: ");
                }
                // Marked as fetched even when the lookup fails, so a missing field is not searched
                // for again and the null field turns the write into a no-op.
                TypefaceCompatBase.viewFlagsFieldFetched = true;
            }
            Field viewFlagsField = TypefaceCompatBase.viewFlagsField;
            if (viewFlagsField != null) {
                try {
                    int oldFlags = viewFlagsField.getInt(view);
                    // Clears the two visibility bits, 0x4 INVISIBLE and 0x8 GONE, then ORs in the
                    // new value. For example, old flags 0x14 with GONE give 0x10 | 0x8 = 0x18.
                    TypefaceCompatBase.viewFlagsField.setInt(view, oldFlags & ~0xc | currentVisibility);
                } catch (IllegalAccessException e) {
                }
            }
        } else if (visibilitySupported) {
            try {
                sm3.setTransitionVisibility(view, currentVisibility);
            } catch (NoSuchMethodError e) {
                visibilitySupported = false;
            }
        }
    }

    public void setTransformMatrix(View view, Matrix matrix) {
        if (matrixSupported)
            try {
                qm3.setTransformMatrix(view, matrix);
            } catch (NoSuchMethodError e) {
                matrixSupported = false;
            }
    }

    public void setGroupTransformMatrix(ViewGroup view, Matrix newValue) {
        if (groupMatrixSupported)
            try {
                qm3.setGroupTransformMatrix(view, newValue);
            } catch (NoSuchMethodError e) {
                groupMatrixSupported = false;
            }
    }
}
