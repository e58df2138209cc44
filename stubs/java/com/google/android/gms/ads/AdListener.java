package com.google.android.gms.ads;

/** Stand-in for Google Mobile Ads' AdListener: the events of a banner or native ad request. */
public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }

    public void onAdOpened() {
    }

    public void onAdClicked() {
    }

    public void onAdClosed() {
    }
}
