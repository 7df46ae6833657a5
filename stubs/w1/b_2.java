/*
 * Stand-in for the mobile-ads SDK, which is not served: no network, every load succeeds on the
 * main thread. This one is the interstitial's load callback: a = failed, b = loaded.
 */
package w1;

public abstract class b_2 {
    public void a(r1.k_2 error) {
    }

    public void b(a_2 ad) {
    }
}
