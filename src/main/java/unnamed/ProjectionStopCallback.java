/*
 * Turns the end of a media projection into a projection-stopped event, which it dispatches to the
 * owning mirror session with 0L as the second argument.
 */
package unnamed;

import android.media.projection.MediaProjection;

import session.MirrorSession;

public final class ProjectionStopCallback extends MediaProjection.Callback {
    public final MirrorSession owner;

    public ProjectionStopCallback(MirrorSession owner) {
        this.owner = owner;
    }

    @Override
    public void onStop() {
        this.owner.dispatch(ProjectionStopped.INSTANCE, 0L);
    }
}
