package app.core;

/**
 * Called once the interstitial closed, or at once when none was ready to show.
 */
public interface AdCloseListener {
    void onAdClosed();
}
