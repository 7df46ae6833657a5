package app.core;

/**
 * Hears that AdManager's interstitial failed to load.
 */
public interface InterstitialLoadListener {
    void onLoadFailed();
}
