package unnamed;

import kotlin.NoWhenBranchMatchedException;

/**
 * The throw helper of CastController and MediaServer (an unknown media kind). The other helpers of
 * this merged class stay under src/unbuilt.
 */
public final class Throwers {
    private Throwers() {
    }

    public static void throwUnexpectedTag() {
        throw new NoWhenBranchMatchedException();
    }
}
