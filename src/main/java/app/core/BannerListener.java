package app.core;

/**
 * Hears whether AdManager's banner loaded.
 */
public interface BannerListener {
    void onBannerLoaded();

    void onBannerFailed();
}
