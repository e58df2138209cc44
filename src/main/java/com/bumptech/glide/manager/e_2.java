/*
 * Static accessors for app-wide singletons. d returns AllCastApplication.instance and i returns
 * AppHelper.instance, each read at every call, so nothing is cached here.
 */
package com.bumptech.glide.manager;

import solmenia.app.allcast.application.AllCastApplication;
import unnamed.AppHelper;

/**
 * The app's own accessor class that the obfuscated build placed under Glide's package name:
 * d() is the application and i() the preferences store.
 */
public final class e_2 {
    private e_2() {
    }

    public static AllCastApplication d() {
        return AllCastApplication.instance;
    }

    public static AppHelper i() {
        return AppHelper.instance;
    }
}
