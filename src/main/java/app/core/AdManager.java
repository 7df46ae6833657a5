/*
 * Keeps one shared instance that manages a single banner AdView and a single interstitial ad
 * through the Google Mobile Ads SDK. initialize() registers test devices, starts the SDK and
 * begins loading the interstitial. loadBanner() builds the banner once, and destroyBanner() or
 * detachBanner() later take it out of its layout. showOrLoadInterstitial() shows a loaded
 * interstitial, or else starts a load and reports "closed" at once. Dismissing a shown ad clears
 * the stored reference and loads the next one. Every request comes from buildAdRequest(), which
 * adds an "npa"="1" network extra whenever Prefs.getConsents() is true.
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.LinearLayout;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.garmedor.learnthailand.R;

import java.util.Arrays;

public class AdManager {
    /**
     * SDK initialization callback; it does nothing, and the interstitial load in initialize() does
     * not wait for it.
     */
    private static void onInitializationComplete(InitializationStatus status) {
    }

    private AdRequest buildAdRequest(Context context) {
        AdRequest.Builder builder = new AdRequest.Builder();
        // getConsents() defaults to true, so the extra is added until setConsents(false) is
        // stored.
        if (Prefs.getInstance(context).getConsents()) {
            Bundle bundle = new Bundle();
            bundle.putString("npa", "1");
            builder.addNetworkExtrasBundle(AdMobAdapter.class, bundle);
        }
        return builder.build();
    }

    private AdSize getAdSize(Context context) {
        DisplayMetrics metrics = AppUtils.getDisplayMetrics(context);
        // The width passed is in dp: 1080 px at density 2.75 gives 392.7, which the cast truncates
        // to 392.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, (int) (metrics.widthPixels / metrics.density));
    }

    /**
     * Created on the first call; every later call returns the same object and its ad state.
     */
    public static AdManager getInstance() {
        if (instance == null) {
            instance = new AdManager();
        }
        return instance;
    }

    private void loadInterstitialAd(final Context context, final InterstitialLoadListener listener) {
        // This check only logs, and a new load starts even when an ad is already held.
        if (interstitialAd == null) {
            System.out.println("loadAds loadInterstitialAd");
        }
        InterstitialAd.load(context, context.getString(R.string.interstitial_unit_id), buildAdRequest(context), new InterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                System.out.println("loadAds onAdFailedToLoad");
                // Clearing the reference makes isInterstitialLoaded() false, so
                // showOrLoadInterstitial() takes the load path.
                interstitialAd = null;
                if (listener != null) {
                    listener.onLoadFailed();
                }
            }

            @Override
            public void onAdLoaded(InterstitialAd ad) {
                System.out.println("loadAds onAdLoaded");
                // A success only stores the ad; the listener is told about failures alone.
                interstitialAd = ad;
            }
        });
    }

    /**
     * True from onAdLoaded until the ad is dismissed or fails to show, which are the two places
     * that reset it to null.
     */
    public boolean isInterstitialLoaded() {
        System.out.println("canShowInterstitialAd " + interstitialAd);
        return interstitialAd != null;
    }

    public void destroyBanner() {
        // An attached banner is first removed from its parent; a detached one is destroyed too.
        if (bannerView != null) {
            if (bannerView.getParent() != null) ((ViewGroup) bannerView.getParent()).removeView(bannerView);
            bannerView.destroy();
        }
        // With the field cleared, the next loadBanner() builds a new AdView.
        bannerView = null;
    }

    public AdView detachBanner() {
        // Precondition: loadBanner() must have run and destroyBanner() must not have run since,
        // because bannerView is dereferenced without a check.
        ViewParent parent = bannerView.getParent();
        if (parent != null) {
            ((ViewGroup) parent).removeView(bannerView);
        }
        // Returns the same live view, not destroyed, so the caller can add it to another layout.
        return bannerView;
    }

    public void initialize(Context context, InterstitialLoadListener listener) {
        // Registered before MobileAds.initialize so requests from the listed devices are served as
        // test requests.
        MobileAds.setRequestConfiguration(new RequestConfiguration.Builder().setTestDeviceIds(Arrays.asList("B3EEABB8EE11C2BE770B684D95219ECB", "EEDCE89260142E938E189D3EF3030937", "B7F49EAF13F424F1C1603BC32D1615C8")).build());
        MobileAds.initialize(context, status -> AdManager.onInitializationComplete(status));
        loadInterstitialAd(context, listener);
    }

    public void loadBanner(Context context, final BannerListener listener) {
        // While a banner exists this call does nothing, so a listener passed later is never
        // attached.
        if (bannerView == null) {
            // Weight 17 takes effect only inside a LinearLayout parent, where it sets the share of
            // leftover space.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 17.0f);
            bannerView = new AdView(context);
            bannerView.setLayoutParams(layoutParams);
            bannerView.setAdSize(getAdSize(context));
            bannerView.setAdUnitId(context.getString(R.string.banner_unit_id));
            AdRequest adRequest = buildAdRequest(context);
            bannerView.setAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(LoadAdError error) {
                    super.onAdFailedToLoad(error);
                    if (listener != null) {
                        listener.onBannerFailed();
                    }
                }

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    if (listener != null) {
                        listener.onBannerLoaded();
                    }
                }
            });
            bannerView.loadAd(adRequest);
        }
    }

    /**
     * Precondition: interstitialAd must be non-null; showOrLoadInterstitial() checks this before
     * calling.
     */
    public void showInterstitialAd(Activity activity, final AdCloseListener listener) {
        interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                interstitialAd = null;
                if (listener != null) {
                    listener.onAdClosed();
                }
                // Only dismissal starts the next load; the failed-to-show path below just clears
                // the ad.
                loadInterstitialAd(activity, null);
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError error) {
                // Dropping an ad that could not be shown means a later call loads a fresh one.
                interstitialAd = null;
                if (listener != null) {
                    listener.onAdClosed();
                }
            }

            @Override
            public void onAdShowedFullScreenContent() {
            }
        });
        interstitialAd.show(activity);
    }

    public void showOrLoadInterstitial(Activity activity, AdCloseListener listener) {
        if (isInterstitialLoaded()) {
            showInterstitialAd(activity, listener);
        } else {
            loadInterstitialAd(activity, null);
            // Here the listener is called without a null check, unlike in showInterstitialAd(), so
            // callers must pass one.
            listener.onAdClosed();
        }
    }

    private static AdManager instance = null;
    private AdView bannerView = null;
    private InterstitialAd interstitialAd = null;
}
