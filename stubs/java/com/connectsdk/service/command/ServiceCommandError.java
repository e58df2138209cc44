// Stand-in for Connect SDK's ServiceCommandError (the library is served by no registry): why a
// command to a device or a discovery failed.
package com.connectsdk.service.command;

public class ServiceCommandError extends Exception {
    public ServiceCommandError(String message) {
        super(message);
    }

    public ServiceCommandError(String message, Throwable cause) {
        super(message, cause);
    }
}
