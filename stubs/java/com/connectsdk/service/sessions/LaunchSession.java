// Stand-in for Connect SDK's LaunchSession (the library is served by no registry): what a launch
// on a device started; close() ends it there.
package com.connectsdk.service.sessions;

import com.connectsdk.service.capability.listeners.ResponseListener;

public class LaunchSession {
    private final Closer closer;

    public LaunchSession(Closer closer) {
        this.closer = closer;
    }

    public void close(ResponseListener<Object> listener) {
        closer.close(listener);
    }

    /** How the service that made this session ends it. */
    public interface Closer {
        void close(ResponseListener<Object> listener);
    }
}
