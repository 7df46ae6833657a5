/*
 * Stand-in for the mobile-ads SDK, which is not served: no network, every load succeeds on the
 * main thread. This one is the banner's listener.
 */
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdFailedToLoad(LoadAdError error) {
    }

    public void onAdLoaded() {
    }
}
