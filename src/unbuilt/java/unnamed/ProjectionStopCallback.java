package unnamed;

import android.media.projection.MediaProjection;

public final class ProjectionStopCallback extends MediaProjection.Callback {
    public final CastSession owner;

    public ProjectionStopCallback(CastSession owner) {
        this.owner = owner;
    }

    @Override
    public void onStop() {
        // A stopped projection is passed to the session as ProjectionStopped with the argument 0.
        this.owner.dispatch(ProjectionStopped.INSTANCE, 0L);
    }
}
