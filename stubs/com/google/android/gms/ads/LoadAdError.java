/*
 * Stand-in for the mobile-ads SDK, which is not served: no network, every load succeeds on the
 * main thread. This one is its load error type; nothing here creates one.
 */
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
}
