// Stand-in for Connect SDK's ResponseListener (the library is served by no registry): the answer
// of one command to a device, or its error.
package com.connectsdk.service.capability.listeners;

import com.connectsdk.service.command.ServiceCommandError;

public interface ResponseListener<T> {
    void onSuccess(T object);

    void onError(ServiceCommandError error);
}
