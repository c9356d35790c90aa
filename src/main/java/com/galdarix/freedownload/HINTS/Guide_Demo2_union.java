/*
 * Shows the second hint screen, which works like Guide_Demo1_union: a medium native or banner ad
 * on create, and a tap that leads to Guide_demo3_union, possibly after an interstitial from the
 * first unit, with the second unit as fallback. It reads and resets the same static counters in
 * App_Constant, so taps counted on the first screen carry over to this one. Back is different from
 * the first screen: it returns to Guide_Demo1_union, and the ad rule applies to it only when the
 * back-ads flag is on.
 */
package com.galdarix.freedownload.HINTS;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.galdarix.freedownload.R;
import com.galdarix.freedownload.ads.Ads_constant;
import com.galdarix.freedownload.ads.App_Constant;
import com.galdarix.freedownload.ads.Constant;

public class Guide_Demo2_union extends AppCompatActivity {
    /**
     * Tap target for advancing to Guide_demo3_union, found in hint2_activity.
     */
    RelativeLayout guide1;
    private View view;
    /**
     * Non-null only between a successful load and the ad being shown.
     */
    private com.google.android.gms.ads.interstitial.InterstitialAd mInterstitialAd;
    Button btn_next;
    private FrameLayout native_detail;
    private LinearLayout banner_native;
    RelativeLayout addcontain;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hint2_activity);


        // The lookups must come before bignative, which writes into these views.
        guide1 = findViewById(R.id.guide1);
        native_detail = findViewById(R.id.native_detail);
        banner_native = findViewById(R.id.banner_native);
        addcontain = findViewById(R.id.addcontain);


        bignative();

        // The tap rule is the same as on the first screen. Example: with a click limit of 2 and
        // one tap already counted there, the first tap here brings btn_click to 2 and starts an ad
        // load instead of opening Guide_demo3_union at once.
        guide1.setOnClickListener(view -> {
            App_Constant.btn_click++;
            if (App_Constant.start_admob >= Ads_constant.getAD_SECOND(Guide_Demo2_union.this)) {
                loadadmobads_ID1(Guide_demo3_union.class);
            } else if (App_Constant.btn_click >= Ads_constant.get_Button_click_no(Guide_Demo2_union.this)) {
                loadadmobads_ID1(Guide_demo3_union.class);
            } else {
                Constant.CallIntent(Guide_Demo2_union.this, Guide_demo3_union.class);
            }

        });


    }

    /**
     * Same flow as loadadmobads_ID1 on the first screen, with this activity as context for the
     * dialog, the lifecycle check and navigation. The unit ID comes from get_ads1_inter_other.
     */
    public void loadadmobads_ID1(Class<?> newactivity) {

        if (Constant.isOnline(this)) {
            if (Ads_constant.getads_status(this).equalsIgnoreCase("on")) {
                Dialog dialog1 = new Dialog(Guide_Demo2_union.this);
                LayoutInflater layoutInflater = LayoutInflater.from(Guide_Demo2_union.this);
                View view = layoutInflater.inflate(R.layout.ad_load_dialog, null);
                dialog1.setContentView(view);
                dialog1.setCancelable(false);
                dialog1.show();
                dialog1.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                // The "T" rating cap is built into every request on both screens.
                Bundle extras = new Bundle();
                extras.putString("max_ad_content_rating", "T");
                AdRequest adRequest = new AdRequest.Builder()
                        .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                        .build();

                InterstitialAd.load(this, Ads_constant.get_ads1_inter_other(this), adRequest,
                        new InterstitialAdLoadCallback() {
                            @Override
                            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                                // The mInterstitialAd reference will be null until
                                // an ad is loaded.
                                mInterstitialAd = interstitialAd;
                                App_Constant.isintertial_loaded = true;
                                dialog1.dismiss();
                                // The ad is shown only while the activity is at least STARTED.
                                // Otherwise it is shown once the activity starts again.
                                if (Guide_Demo2_union.this.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                                    mInterstitialAd.show(Guide_Demo2_union.this);
                                } else {
                                    Constant.showOnStart(Guide_Demo2_union.this, mInterstitialAd);
                                }
                                // The anonymous callbacks keep this activity and newactivity, so a
                                // dismissal that arrives later still opens the right target.
                                mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                    @Override
                                    public void onAdDismissedFullScreenContent() {
                                        // Called when fullscreen content is dismissed.
                                        Log.d("TAG", "The ad was dismissed.");
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {

                                                // These resets also clear the count carried over
                                                // from the first screen, so the next ad needs a
                                                // fresh run of taps or the time limit.
                                                App_Constant.isintertial_loaded = false;
                                                App_Constant.start_admob = 0;
                                                App_Constant.btn_click = 0;
                                                Constant.CallIntent(Guide_Demo2_union.this, newactivity);

                                            }
                                        });
                                    }

                                    @Override
                                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                                        // Called when fullscreen content failed to show.
                                        Log.d("TAG", "The ad failed to show.");
                                        dialog1.dismiss();
                                        // A show failure, like a load failure, moves on to the
                                        // second unit without resetting any counter.
                                        loadadmobads_ID2(newactivity);
                                    }

                                    @Override
                                    public void onAdShowedFullScreenContent() {
                                        // Called when fullscreen content is shown.
                                        // Make sure to set your reference to null so you don't
                                        // show it a second time.
                                        mInterstitialAd = null;
                                        Log.d("TAG", "The ad was shown.");
                                    }
                                });
                            }

                            @Override
                            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                                // Handle the error
                                super.onAdFailedToLoad(loadAdError);
                                mInterstitialAd = null;
                                dialog1.dismiss();
                                loadadmobads_ID2(newactivity);
                            }
                        });


            } else {

                Constant.CallIntent(this, newactivity);
            }
        } else {

            Constant.CallIntent(this, newactivity);
        }

    }

    /**
     * Fallback with the ads2 unit and no loading dialog. Any failure, an empty unit ID, being
     * offline or having ads switched off leads straight to newactivity.
     */
    public void loadadmobads_ID2(Class<?> newactivity) {

        if (Constant.isOnline(this)) {
            if (Ads_constant.getads_status(this).equalsIgnoreCase("on")) {

                if (!Ads_constant.get_ads2_inter_other(this).equals("")) {

                    Bundle extras = new Bundle();
                    extras.putString("max_ad_content_rating", "T");

                    AdRequest adRequest = new AdRequest.Builder()
                            .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                            .build();

                    InterstitialAd.load(this, Ads_constant.get_ads2_inter_other(this), adRequest,
                            new InterstitialAdLoadCallback() {
                                @Override
                                public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                                    // The mInterstitialAd reference will be null until
                                    // an ad is loaded.
                                    mInterstitialAd = interstitialAd;
                                    // The flag is set true here and cleared only in the dismissal
                                    // callback; the other outcomes leave it unchanged.
                                    App_Constant.isintertial_loaded = true;

                                    // The same STARTED check applies, so an ad loaded while
                                    // stopped is shown on return.
                                    if (Guide_Demo2_union.this.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                                        mInterstitialAd.show(Guide_Demo2_union.this);
                                    } else {
                                        Constant.showOnStart(Guide_Demo2_union.this, mInterstitialAd);
                                    }

                                    mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                        @Override
                                        public void onAdDismissedFullScreenContent() {
                                            // Called when fullscreen content is dismissed.
                                            Log.d("TAG", "The ad was dismissed.");
                                            runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {

                                                    App_Constant.isintertial_loaded = false;
                                                    App_Constant.start_admob = 0;
                                                    App_Constant.btn_click = 0;
                                                    Constant.CallIntent(Guide_Demo2_union.this, newactivity);

                                                }
                                            });
                                        }

                                        @Override
                                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                                            // Called when fullscreen content failed to show.
                                            Log.d("TAG", "The ad failed to show.");
                                            // Navigation here leaves the counters and the loaded
                                            // flag as they were.
                                            Constant.CallIntent(Guide_Demo2_union.this, newactivity);
                                        }

                                        @Override
                                        public void onAdShowedFullScreenContent() {
                                            // Called when fullscreen content is shown.
                                            // Make sure to set your reference to null so you don't
                                            // show it a second time.
                                            mInterstitialAd = null;
                                            Log.d("TAG", "The ad was shown.");
                                        }
                                    });
                                }

                                @Override
                                public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                                    // Handle the error
                                    super.onAdFailedToLoad(loadAdError);
                                    mInterstitialAd = null;
                                    // A load failure ends the chain and opens the target directly.
                                    Constant.CallIntent(Guide_Demo2_union.this, newactivity);
                                }
                            });


                } else {
                    Constant.CallIntent(this, newactivity);
                }

            } else {
                Constant.CallIntent(this, newactivity);
            }
        } else {
            Constant.CallIntent(this, newactivity);
        }

    }

    /**
     * Called once from onCreate after the view lookups; it fills the ad area in the same way as
     * bignative on the first screen.
     */
    public void bignative() {
        if (Constant.isOnline(this)) {
            if (Ads_constant.getads_status(this).equalsIgnoreCase("on")) {

                // Any value other than "true" (case ignored) selects the medium native ad.
                if (!Ads_constant.get_aa_is_rect_banner(this).equalsIgnoreCase("true")) {
                    Constant.load_Medium_NativeAds(this, native_detail, banner_native);
                    Constant.GoogleNativeSmall = null;
                    Constant.load_Medium_NativeAds(Guide_Demo2_union.this, native_detail, banner_native);
                } else {
                    Constant.MediumBanner(this, banner_native);
                }


            } else {
                // Without ads, the container is sized to its content.
                LinearLayout.LayoutParams match1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                addcontain.setLayoutParams(match1);
            }
        } else {
            LinearLayout.LayoutParams match1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            addcontain.setLayoutParams(match1);
        }

    }


    /**
     * Back counts as a click even when back ads are off, so it can push btn_click to the limit and
     * make the next tap load an ad. super is not called, so back does not finish this screen on
     * its own; leaving depends on Constant.CallIntent.
     */
    @Override
    public void onBackPressed() {
        App_Constant.btn_click++;
        // Only a "true" back-ads flag (case ignored) lets the time and click checks put an
        // interstitial before the return to Guide_Demo1_union.
        if (Ads_constant.get_aa_is_backads(Guide_Demo2_union.this).equalsIgnoreCase("true")) {

            if (App_Constant.start_admob >= Ads_constant.getAD_SECOND(Guide_Demo2_union.this)) {
                loadadmobads_ID1(Guide_Demo1_union.class);
            } else if (App_Constant.btn_click >= Ads_constant.get_Button_click_no(Guide_Demo2_union.this)) {
                loadadmobads_ID1(Guide_Demo1_union.class);
            } else {
                // Example: with back ads on, a click limit of 4 and btn_click at 2 before back,
                // the count becomes 3 and Guide_Demo1_union opens without an ad.
                Constant.CallIntent(Guide_Demo2_union.this, Guide_Demo1_union.class);
            }

        } else {
            Constant.CallIntent(Guide_Demo2_union.this, Guide_Demo1_union.class);
        }


    }

}
