package com.google.android.gms.ads;

/** Stand-in for the Google Mobile Ads SDK: told when an ad fails to load. */
public abstract class AdListener {
    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
