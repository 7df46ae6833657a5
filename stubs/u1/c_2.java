/*
 * Stand-in for the mobile-ads SDK, which is not served: no network, every load succeeds on the
 * main thread. This one is the initialization listener.
 */
package u1;

public interface c_2 {
    void a(b_2 status);
}
