/*
 * Insets backed by a platform WindowInsets. Each query converts the type mask before asking the
 * platform, and wraps the platform Insets it gets back.
 */
package unnamed;

import android.view.WindowInsets;

public final class WindowInsetsApi30 extends WindowInsetsBase {
    /**
     * Built once from the platform's WindowInsets.CONSUMED.
     */
    public static final mp3 CONSUMED = mp3.h(null,WindowInsets.CONSUMED);

    public WindowInsetsApi30(mp3 insetsCompat, WindowInsets insets) {
        super(insetsCompat,insets);
    }

    @Override
    public InsetsCompat getInsets(int types) {
        return InsetsCompat.d(this.c.getInsets(InsetsTypeMapper.a(types)));
    }

    @Override
    public InsetsCompat getInsetsIgnoringVisibility(int types) {
        return InsetsCompat.d(this.c.getInsetsIgnoringVisibility(InsetsTypeMapper.a(types)));
    }
}
