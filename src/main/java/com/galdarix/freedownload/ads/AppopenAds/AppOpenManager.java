/*
 * Loads one portrait app-open ad for the given unit and shows it over the stored activity as soon
 * as it loads. The full-screen callback is attached before show(), so a dismissal or a show
 * failure reaches the listener. A load failure logs the placement and the error code, then tells
 * the listener false. placement is used only in that log line.
 */
package com.galdarix.freedownload.ads.AppopenAds;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

/**
 * Loads an app-open ad for a unit and shows it over the given activity. The listener is always
 * called back once: true after the ad is dismissed, false when it fails to load or to show.
 */
public class AppOpenManager {
    private final Activity activity;

    public AppOpenManager(Activity activity) {
        this.activity = activity;
    }

    public void fetchAd(String unitId, final String placement, final adAppOpenListener listener) {
        AppOpenAd.load(activity, unitId, new AdRequest.Builder().build(), AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT,
                new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdLoaded(AppOpenAd ad) {
                        ad.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                listener.afterEventAction(true);
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                listener.afterEventAction(false);
                            }
                        });
                        // Shown at once over the activity passed to the constructor, with no check
                        // of its state.
                        ad.show(activity);
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        Log.d("AppOpenManager", placement + " onAdFailedToLoad: " + loadAdError.getCode());
                        // This is the only path when loading fails; no show is attempted.
                        listener.afterEventAction(false);
                    }
                });
    }
}
