package app.core;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.LinearLayout;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.RequestConfiguration;
import com.garmedor.learnthailand.R;

import java.util.Arrays;

/**
 * Process-wide holder for one banner view and one interstitial ad; not synchronized, so expected
 * to be used from the main thread.
 */
public class AdManager {
    private static void onInitializationComplete(u1.b_2 status) {
    }

    private r1.e_2 buildAdRequest(Context context) {
        r1.e_2.a_2 builder = new r1.e_2.a_2();
        // When getConsents is true, which is also the default, requests carry npa=1.
        if (Prefs.getInstance(context).getConsents()) {
            Bundle bundle = new Bundle();
            bundle.putString("npa", "1");
            builder.b(AdMobAdapter.class, bundle);
        }
        return builder.c();
    }

    private r1.f_2 getAdSize(Context context) {
        DisplayMetrics metrics = AppUtils.getDisplayMetrics(context);
        // Ad size width is in dp: for example 1080 px at density 2.75 gives 392.
        return r1.f_2.a(context, (int) (metrics.widthPixels / metrics.density));
    }

    /**
     * Lazily created without locking; concurrent first calls could build two instances.
     */
    public static AdManager getInstance() {
        if (instance == null) {
            instance = new AdManager();
        }
        return instance;
    }

    private void loadInterstitialAd(final Context context, final InterstitialLoadListener listener) {
        if (interstitialAd == null) {
            System.out.println("loadAds loadInterstitialAd");
        }
        w1.a_2.a(context, context.getString(R.string.interstitial_unit_id), buildAdRequest(context), new w1.b_2() {
            @Override
            public void a(r1.k_2 error) {
                System.out.println("loadAds onAdFailedToLoad");
                // Clearing the field makes isInterstitialLoaded report false so callers fall back
                // to loading.
                interstitialAd = null;
                if (listener != null) {
                    listener.onLoadFailed();
                }
            }

            @Override
            public void b(w1.a_2 ad) {
                System.out.println("loadAds onAdLoaded");
                interstitialAd = ad;
            }
        });
    }

    public boolean isInterstitialLoaded() {
        System.out.println("canShowInterstitialAd " + interstitialAd);
        return interstitialAd != null;
    }

    public void destroyBanner() {
        r1.h_2 banner = bannerView;
        // An attached banner is first removed from its parent; a detached one is destroyed too.
        if (banner != null) {
            if (banner.getParent() != null) ((ViewGroup) bannerView.getParent()).removeView(bannerView);
            bannerView.a();
        }
        bannerView = null;
    }

    public r1.h_2 detachBanner() {
        // Throws if no banner was loaded, since bannerView is not checked for null.
        ViewParent parent = bannerView.getParent();
        if (parent != null) {
            ((ViewGroup) parent).removeView(bannerView);
        }
        return bannerView;
    }

    public void initialize(Context context, InterstitialLoadListener listener) {
        // Test device ids are registered before initialization so the configuration applies to the
        // first requests.
        r1.m_2.b(new RequestConfiguration.Builder().setTestDeviceIds(Arrays.asList("B3EEABB8EE11C2BE770B684D95219ECB", "EE314CA7E6C5928E6CF7DD8F752F8C35", "B77292C2698D60829088FA4D5EE88115")).build());
        r1.m_2.a(context, status -> AdManager.onInitializationComplete(status));
        loadInterstitialAd(context, listener);
    }

    public void loadBanner(Context context, final BannerListener listener) {
        // Loads at most once; later calls reuse the existing banner and never call the listener
        // again.
        if (bannerView == null) {
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -2, 17.0f);
            r1.h_2 banner = new r1.h_2(context);
            bannerView = banner;
            banner.setLayoutParams(layoutParams);
            bannerView.setAdSize(getAdSize(context));
            bannerView.setAdUnitId(context.getString(R.string.banner_unit_id));
            r1.e_2 adRequest = buildAdRequest(context);
            bannerView.setAdListener(new r1.b_2() {
                @Override
                public void g(r1.k_2 error) {
                    super.g(error);
                    if (listener != null) {
                        listener.onBannerFailed();
                    }
                }

                @Override
                public void i() {
                    super.i();
                    if (listener != null) {
                        listener.onBannerLoaded();
                    }
                }
            });
            bannerView.b(adRequest);
        }
    }

    public void showInterstitialAd(Activity activity, final AdCloseListener listener) {
        // Requires a loaded ad; call through showOrLoadInterstitial to avoid a null dereference.
        interstitialAd.b(new r1.j_2() {
            @Override
            public void b() {
                // After dismissal the ad is used up, so a fresh one is requested immediately.
                interstitialAd = null;
                if (listener != null) {
                    listener.onAdClosed();
                }
                loadInterstitialAd(activity, null);
            }

            @Override
            public void c(r1.a_2 error) {
                // A failed show clears the ad but does not reload it.
                interstitialAd = null;
                if (listener != null) {
                    listener.onAdClosed();
                }
            }

            @Override
            public void e() {
            }
        });
        interstitialAd.d(activity);
    }

    public void showOrLoadInterstitial(Activity activity, AdCloseListener listener) {
        if (isInterstitialLoaded()) {
            showInterstitialAd(activity, listener);
        } else {
            // No ad ready: start a load and let the caller continue as if an ad had closed.
            loadInterstitialAd(activity, null);
            listener.onAdClosed();
        }
    }

    private static AdManager instance = null;
    private r1.h_2 bannerView = null;
    private w1.a_2 interstitialAd = null;
}
