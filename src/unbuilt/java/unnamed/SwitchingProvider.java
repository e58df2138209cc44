/*
 * A Firebase Provider whose get() returns one of six values chosen by type. 0 gives an immutable
 * empty set, 1 to 4 call different ExecutorsRegistrar factory methods, and any other value calls
 * RemoteConfigComponent.a(). Nothing is cached, so each get() makes the call again.
 */
package unnamed;

import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.google.firebase.inject.Provider;
import com.google.firebase.remoteconfig.RemoteConfigComponent;

import java.util.Collections;

public final class SwitchingProvider implements Provider {
    public final int type;

    public SwitchingProvider(int i) {
        this.type = i;
    }

    @Override
    public final Object get() {
        switch (this.type) {
            case 0:
                return Collections.EMPTY_SET;
            case 1:
                return ExecutorsRegistrar.f();
            case 2:
                return ExecutorsRegistrar.c();
            case 3:
                return ExecutorsRegistrar.h();
            case 4:
                return ExecutorsRegistrar.b();
            default:
                return RemoteConfigComponent.a();
        }
    }
}
