package com.google.android.gms.ads;

/** Stand-in for Google Mobile Ads' AdRequest. Every load made with it answers "no fill" ({@link NoFill}). */
public final class AdRequest {
    public static final int ERROR_CODE_NO_FILL = 3;

    private AdRequest() {
    }

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
