// Stand-in for Connect SDK's ServiceSubscription (the library is served by no registry): a running
// subscription to a device value, ended with unsubscribe().
package com.connectsdk.service.command;

public interface ServiceSubscription<T> {
    void unsubscribe();
}
