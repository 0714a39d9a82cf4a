/*
 * Initializes the Mobile Ads SDK on the main looper, then loads an app-open ad whose unit id and
 * enable flag come from Firebase Remote Config. It also loads banner ads into views the caller
 * passes in. The initialization callback sets mobileAdsInitialized, which both banner methods
 * check before loading. A splash banner requested too early is loaded again from that callback.
 * showAppOpenAd shows the loaded app-open ad only while the player is idle, and each of its
 * outcomes that the code handles ends in mainActivity.show_banner().
 */
package com.music.player;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

public class adsmanager {
    private final Context context;
    private final FirebaseRemoteConfig firebaseRemoteConfig;
    /**
     * Set only in the initialization callback. Until then showAdsSplash and showAdsMain return
     * without loading anything.
     */
    private boolean mobileAdsInitialized = false;
    /**
     * Becomes true only in onAdLoaded, and is cleared when the ad is dismissed or fails to show;
     * showAppOpenAd also checks appOpenAd for null.
     */
    public boolean isAdAvailable = false;
    private AppOpenAd appOpenAd = null;
    public AdView adView;
    public boolean adView_splash = false;

    public adsmanager(Context context, FirebaseRemoteConfig firebaseRemoteConfig) {
        this.context = context;
        this.firebaseRemoteConfig = firebaseRemoteConfig;
        initializeMobileAds();
    }

    private void initializeMobileAds() {
        // Posting to the main looper runs initialize there even if the constructor is called from
        // another thread. loadAppOpenAd is called only from this listener, so the app-open load
        // always waits for the SDK.
        new Handler(Looper.getMainLooper()).post(() -> MobileAds.initialize(context.getApplicationContext(), new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                mobileAdsInitialized = true;
                loadAppOpenAd();
                // A splash banner requested before initialization finished is loaded here. adView
                // must be assigned whenever adView_splash is true.
                if (adView_splash) {
                    showAdsSplash(adView);
                }
            }
        }));
    }

    public void showAppOpenAd(MainActivity mainActivity) {
        // All three must hold. For example, if music is playing when this is called, the app-open
        // ad is skipped and the banner is shown at once.
        if (isAdAvailable && appOpenAd != null && !mainActivity.binding.jcplayer.isPlaying()) {
            appOpenAd.show(mainActivity);
            // Both handled outcomes clear isAdAvailable so the same ad is not shown twice. Nothing
            // here loads a replacement, so later calls fall through to the banner.
            appOpenAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    isAdAvailable = false;
                    mainActivity.show_banner();
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    isAdAvailable = false;
                    mainActivity.show_banner();
                    Log.d("onAdFailedToLoad", adError.toString());
                }

                @Override
                public void onAdImpression() {
                }
            });
        } else {
            mainActivity.show_banner();
        }
    }

    private void loadAppOpenAd() {
        // An empty "ad" value skips loading entirely, leaving appOpenAd as it was.
        String adUnitId = firebaseRemoteConfig.getString("ad");
        if (adUnitId.isEmpty()) {
            isAdAvailable = false;
            return;
        }

        // The "ah" flag must also be true; otherwise nothing is requested.
        if (!firebaseRemoteConfig.getBoolean("ah")) {
            isAdAvailable = false;
            return;
        }

        AdRequest request = new AdRequest.Builder().build();
        // The load is asynchronous, so showAppOpenAd called before onAdLoaded shows the banner
        // instead.
        AppOpenAd.load(context, adUnitId, request, new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdLoaded(AppOpenAd ad) {
                appOpenAd = ad;
                isAdAvailable = true;
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                isAdAvailable = false;
                Log.d("onAdFailedToLoad", loadAdError.toString());
            }
        });
    }

    public void showAdsSplash(AdView adView) {
        // Does nothing until initialization completes. The splash path is retried from the
        // initialization callback through adView_splash.
        if (mobileAdsInitialized) {
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
            adView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    // The splash banner stays hidden until a fill arrives. INVISIBLE on close or
                    // failure keeps its layout space.
                    adView.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAdClosed() {
                    adView.setVisibility(View.INVISIBLE);
                }

                @Override
                public void onAdFailedToLoad(LoadAdError adError) {
                    adView.setVisibility(View.INVISIBLE);
                    Log.d("onAdFailedToLoad", adError.toString());
                }

                @Override
                public void onAdImpression() {
                    // Code to be executed when an impression is recorded for an ad.
                }
            });
        }
    }

    public void showAdsMain(AdView adView, View frame) {
        // Unlike the splash path, nothing retries a call made before initialization, so the banner
        // and frame keep their current visibility.
        if (mobileAdsInitialized) {
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
            adView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    adView.setVisibility(View.VISIBLE);
                    frame.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAdClicked() {
                    // A click hides both the banner and its frame, the same as close or failure.
                    // GONE removes them from the layout.
                    adView.setVisibility(View.GONE);
                    frame.setVisibility(View.GONE);
                }

                @Override
                public void onAdClosed() {
                    adView.setVisibility(View.GONE);
                    frame.setVisibility(View.GONE);
                }

                @Override
                public void onAdFailedToLoad(LoadAdError adError) {
                    adView.setVisibility(View.GONE);
                    frame.setVisibility(View.GONE);
                }

                @Override
                public void onAdImpression() {
                    // Code to be executed when an impression is recorded for an ad.
                }
            });
        }
    }
}
