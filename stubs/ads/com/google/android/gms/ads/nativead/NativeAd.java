/*
 * destroy does nothing in this stub, whereas the SDK's destroy releases the loaded ad.
 */
package com.google.android.gms.ads.nativead;

import android.graphics.drawable.Drawable;

/** Stand-in for the Google Mobile Ads SDK: the assets of one native ad. */
public class NativeAd {
    private final String headline, store, callToAction;
    private final Image icon;

    public NativeAd(String headline, String store, String callToAction, Image icon) {
        this.headline = headline;
        this.store = store;
        this.callToAction = callToAction;
        this.icon = icon;
    }

    public String getHeadline() {
        return headline;
    }

    public String getStore() {
        return store;
    }

    public String getCallToAction() {
        return callToAction;
    }

    public Image getIcon() {
        return icon;
    }

    public void destroy() {
    }

    public abstract static class Image {
        public abstract Drawable getDrawable();
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
