/*
 * Stand-in for the mobile-ads SDK, which is not served: no network, every load succeeds on the
 * main thread. This one is the initialization status handed to the listener.
 */
package com.google.android.gms.ads.initialization;

public class InitializationStatus {
}
