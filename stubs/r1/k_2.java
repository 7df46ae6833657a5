/*
 * Stand-in for the mobile-ads SDK, which is not served: no network, every load succeeds on the
 * main thread. This one is its load error type; nothing here creates one.
 */
package r1;

public class k_2 extends a_2 {
}
