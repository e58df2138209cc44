/*
 * Abstract source of a Rect that subclasses compute through getBounds.
 */
package unnamed;

import android.graphics.Rect;

public abstract class BoundsProvider {
    public abstract Rect getBounds();
}
