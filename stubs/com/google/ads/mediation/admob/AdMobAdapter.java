/*
 * Stand-in for the mobile-ads SDK, which is not served: no network, every load succeeds on the
 * main thread. This one is the mediation adapter class that keys the request's extras.
 */
package com.google.ads.mediation.admob;

public final class AdMobAdapter {
}
