/*
 * Stand-in for the mobile-ads SDK, which is not served: no network, every load succeeds on the
 * main thread. This one is the banner's listener: g = failed to load, i = loaded.
 */
package r1;

public abstract class b_2 {
    public void g(k_2 error) {
    }

    public void i() {
    }
}
