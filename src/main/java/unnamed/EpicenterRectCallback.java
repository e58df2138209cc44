/*
 * Supplies a fixed rectangle as the epicenter of an Android transition.
 */
package unnamed;

import android.graphics.Rect;
import android.transition.Transition;

public final class EpicenterRectCallback extends Transition.EpicenterCallback {
    public final Rect epicenter;
    public final int mode;
    public EpicenterRectCallback(int mode, Rect epicenter) {
        this.mode = mode;
        this.epicenter = epicenter;
    }

    @Override
    public Rect onGetEpicenter(Transition transition) {
        // Mode 0 always returns the rectangle; any other mode returns null for an empty rectangle,
        // which leaves the transition without an epicenter.
        switch (this.mode) {
            case 0:
                return this.epicenter;
            default:
                return this.epicenter.isEmpty() ? null : this.epicenter;
        }
    }
}
