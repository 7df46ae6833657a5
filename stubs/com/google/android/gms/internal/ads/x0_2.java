/*
 * Stand-in for the mobile-ads SDK, which is not served: no network, every load succeeds on the
 * main thread. This one is the internal reporter that AdServices holds; it does nothing.
 */
package com.google.android.gms.internal.ads;

public class x0_2 {
}
