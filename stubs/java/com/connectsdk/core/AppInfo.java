// Stand-in for Connect SDK's com.connectsdk.core.AppInfo (the library is served by no registry):
// the id of an app to launch on a TV.
package com.connectsdk.core;

public class AppInfo {
    private final String id;

    public AppInfo(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
