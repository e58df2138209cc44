package com.google.android.gms.ads.nativead;

/**
 * Stand-in for Google Mobile Ads' NativeAd. Native ad requests never fill here (see
 * {@link com.google.android.gms.ads.AdLoader}), so no NativeAd is ever made.
 */
public abstract class NativeAd {
    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
