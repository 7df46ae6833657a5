/*
 * Stand-in for the mobile-ads SDK, which is not served: no network, every load succeeds on the
 * main thread. This one is the ad size.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class AdSize {
    private final int width;
    private final int height;

    private AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        // Adaptive banners are about a sixth as high as they are wide, at least 50 dp.
        return new AdSize(width, Math.max(50, width / 6));
    }
}
