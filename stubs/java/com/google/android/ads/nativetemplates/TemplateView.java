package com.google.android.ads.nativetemplates;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.gms.ads.nativead.NativeAd;

/**
 * Stand-in for the view of Google's native ad templates (a sample module that no registry
 * serves). Layouts place it where a native ad goes; it shows only while it holds an ad, and
 * native ads never fill here.
 */
public class TemplateView extends FrameLayout {
    public TemplateView(Context context) {
        super(context);
    }

    public TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNativeAd(NativeAd nativeAd) {
        // Only toggles visibility; the real template fills its views from the ad.
        setVisibility(nativeAd == null ? GONE : VISIBLE);
    }
}
