package com.google.android.ump;

/** Stand-in for the User Messaging Platform's ConsentRequestParameters (no settings are read). */
public final class ConsentRequestParameters {
    private ConsentRequestParameters() {
    }

    public static final class Builder {
        public ConsentRequestParameters build() {
            return new ConsentRequestParameters();
        }
    }
}
