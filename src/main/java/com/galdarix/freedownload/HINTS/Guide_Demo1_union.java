/*
 * Shows the first hint screen with a native or banner ad, and moves to Guide_Demo2_union when the
 * screen is tapped, sometimes after an interstitial ad. A tap raises the static
 * App_Constant.btn_click counter. Once that counter or App_Constant.start_admob reaches its limit
 * from Ads_constant, loadadmobads_ID1 loads an ad with the first unit ID. If that ad fails to load
 * or show, loadadmobads_ID2 tries the second ID, and if that fails too the app simply navigates.
 * The counters are shared with the other hint screens and are set back to zero only when an
 * interstitial is dismissed. Back opens an exit dialog instead of leaving the screen.
 */
package com.galdarix.freedownload.HINTS;

import android.app.Dialog;
import android.content.Intent;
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
import com.galdarix.freedownload.ads.MyService;

public class Guide_Demo1_union extends AppCompatActivity {
    /**
     * Full-screen tap target that advances to the next hint; the layout must contain R.id.guide1,
     * since the listener is set on it without a null check.
     */
    RelativeLayout guide1;
    private View view;
    /**
     * Holds the interstitial from the moment it loads until it is shown; it is reset to null once
     * shown or when a load fails, so it is non-null only in between.
     */
    private com.google.android.gms.ads.interstitial.InterstitialAd mInterstitialAd;
    Button btn_next;
    private FrameLayout native_detail;
    private LinearLayout banner_native;
    /**
     * Wrapper around the ad views; it is resized to wrap its content when no ad is requested.
     */
    RelativeLayout addcontain;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hint1_activity);


        // These lookups must run after setContentView and before bignative, which reads
        // native_detail, banner_native and addcontain.
        guide1 = findViewById(R.id.guide1);
        native_detail = findViewById(R.id.native_detail);
        banner_native = findViewById(R.id.banner_native);
        addcontain = findViewById(R.id.addcontain);


        bignative();

        // Each tap is counted first. The time check is tested before the click check, and both
        // lead to the same ad path. Example: with a click limit of 3 and start_admob below its
        // limit, taps one and two open Guide_Demo2_union directly and tap three starts an ad load.
        // Because btn_click resets only when an ad is dismissed, a failed ad leaves the count at
        // or above the limit, so later taps keep trying ads.
        guide1.setOnClickListener(view -> {
            App_Constant.btn_click++;
            if (App_Constant.start_admob >= Ads_constant.getAD_SECOND(Guide_Demo1_union.this)) {
                loadadmobads_ID1(Guide_Demo2_union.class);
            } else if (App_Constant.btn_click >= Ads_constant.get_Button_click_no(Guide_Demo1_union.this)) {
                loadadmobads_ID1(Guide_Demo2_union.class);
            } else {
                Constant.CallIntent(Guide_Demo1_union.this, Guide_Demo2_union.class);
            }

        });


    }

    /**
     * Fills the ad area once, on create. With a connection and ads switched on, it loads a medium
     * native ad into native_detail and banner_native, or a medium banner into banner_native when
     * the rect-banner flag reads "true". Otherwise no ad is requested, and addcontain gets
     * full-width, wrap-content layout params so it takes only the height of what it holds.
     */
    public void bignative() {
        if (Constant.isOnline(this)) {
            if (Ads_constant.getads_status(this).equalsIgnoreCase("on")) {

                // Any value other than "true" (case ignored), including an empty string, selects
                // the native ad.
                if (!Ads_constant.get_aa_is_rect_banner(this).equalsIgnoreCase("true")) {
                    Constant.load_Medium_NativeAds(this, native_detail, banner_native);
                    Constant.GoogleNativeSmall = null;
                    Constant.load_Medium_NativeAds(Guide_Demo1_union.this, native_detail, banner_native);
                } else {
                    Constant.MediumBanner(this, banner_native);
                }


            } else {
                // Ads switched off and no connection end in the same resize.
                LinearLayout.LayoutParams match1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                addcontain.setLayoutParams(match1);
            }
        } else {
            LinearLayout.LayoutParams match1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            addcontain.setLayoutParams(match1);
        }

    }

    /**
     * Tries an interstitial from the first ad unit before opening newactivity; offline or with ads
     * switched off, it navigates at once. Otherwise a non-cancelable loading dialog covers the
     * screen while the ad loads. Any failure to load or show hands over to loadadmobads_ID2 with
     * the same target, and the counters stay as they are.
     */
    public void loadadmobads_ID1(Class<?> newactivity) {

        if (Constant.isOnline(this)) {
            if (Ads_constant.getads_status(this).equalsIgnoreCase("on")) {

                Dialog dialog1 = new Dialog(Guide_Demo1_union.this);
                LayoutInflater layoutInflater = LayoutInflater.from(Guide_Demo1_union.this);
                View view = layoutInflater.inflate(R.layout.ad_load_dialog, null);
                dialog1.setContentView(view);
                dialog1.setCancelable(false);
                dialog1.show();
                // The transparent background lets only the inflated ad_load_dialog layout show,
                // without the default dialog frame.
                dialog1.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                // The extra is passed through the AdMob adapter and caps the content rating of
                // served ads at the "T" level.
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
                                // The flag is cleared again only in the dismissal callback.
                                App_Constant.isintertial_loaded = true;
                                dialog1.dismiss();
                                // The ad is shown only while the activity is at least STARTED.
                                // Otherwise it is shown once the activity starts again.
                                if (Guide_Demo1_union.this.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                                    mInterstitialAd.show(Guide_Demo1_union.this);
                                } else {
                                    Constant.showOnStart(Guide_Demo1_union.this, mInterstitialAd);
                                }
                                // The three outcomes of the shown ad are handled here. Dismissal
                                // finishes the navigation, a show failure moves on to the second
                                // unit, and a successful show only clears the reference.
                                mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                    @Override
                                    public void onAdDismissedFullScreenContent() {
                                        // Called when fullscreen content is dismissed.
                                        Log.d("TAG", "The ad was dismissed.");
                                        // Posting to the UI thread keeps the counter reset and the
                                        // activity start on the main thread.
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {

                                                // All three shared values are reset together, so the
                                                // next screen starts counting taps from zero.
                                                App_Constant.isintertial_loaded = false;
                                                App_Constant.start_admob = 0;
                                                App_Constant.btn_click = 0;
                                                Constant.CallIntent(Guide_Demo1_union.this, newactivity);

                                            }
                                        });
                                    }

                                    @Override
                                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                                        // Called when fullscreen content failed to show.
                                        Log.d("TAG", "The ad failed to show.");
                                        // The loading dialog was already dismissed in onAdLoaded;
                                        // calling dismiss on a dialog that is not showing has no
                                        // further effect.
                                        dialog1.dismiss();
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
                                // A failed load leaves no ad to show, so the dialog is closed and
                                // the second ad unit gets its turn with the same target screen.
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
     * Second and last attempt, using the ads2 unit ID. No loading dialog is shown here. Unlike
     * loadadmobads_ID1, it ends every failure by opening newactivity directly instead of trying
     * another unit.
     */
    public void loadadmobads_ID2(Class<?> newactivity) {

        if (Constant.isOnline(this)) {
            if (Ads_constant.getads_status(this).equalsIgnoreCase("on")) {

                // Only the exact empty string skips the load; any other value is sent as a unit
                // ID.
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
                                    // The flag is set here as well, and only the dismissal
                                    // callback clears it.
                                    App_Constant.isintertial_loaded = true;

                                    // The same STARTED check applies. An ad loaded while the
                                    // screen is stopped is shown on return.
                                    if (Guide_Demo1_union.this.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                                        mInterstitialAd.show(Guide_Demo1_union.this);
                                    } else {
                                        Constant.showOnStart(Guide_Demo1_union.this, mInterstitialAd);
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
                                                    Constant.CallIntent(Guide_Demo1_union.this, newactivity);

                                                }
                                            });
                                        }

                                        @Override
                                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                                            // Called when fullscreen content failed to show.
                                            Log.d("TAG", "The ad failed to show.");

                                            // A show failure navigates without resetting the
                                            // counters, so a tap on the next screen may try an ad
                                            // again.
                                            Constant.CallIntent(Guide_Demo1_union.this, newactivity);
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

                                    // A load failure goes straight to the target, with the
                                    // counters unchanged.
                                    Constant.CallIntent(Guide_Demo1_union.this, newactivity);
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


    @Override
    public void onBackPressed() {
        // Back never returns to an earlier screen from here; it always goes through the exit
        // dialog.
        exitapp();
    }

    /**
     * Builds a non-cancelable exit dialog with two buttons and its own ad area. The ad views are
     * looked up inside the dialog and are separate from the activity's fields of the same names.
     */
    public void exitapp() {

        final Dialog dialog = new Dialog(this);
        LayoutInflater layoutInflater = LayoutInflater.from(this);
        View dialogView = layoutInflater.inflate(R.layout.exit_app, null);
        dialog.setContentView(dialogView);
        dialog.setCancelable(false);
        dialog.show();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        Button dismiss = dialog.findViewById(R.id.dismiss);
        Button stay = dialog.findViewById(R.id.stay);

        // Leaving stops MyService, brings up the home screen, and finishes this activity and the
        // ones below it with the same affinity, so the app closes rather than only this screen.
        dismiss.setOnClickListener(view -> {
            dialog.dismiss();
            Intent intent = new Intent(Guide_Demo1_union.this, MyService.class);
            stopService(intent);
            Intent home = new Intent(Intent.ACTION_MAIN);
            home.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            home.addCategory(Intent.CATEGORY_HOME);
            startActivity(home);
            finishAffinity();


        });

        // Stay only closes the dialog; the screen and the counters are unchanged.
        stay.setOnClickListener(view -> dialog.dismiss());

        RelativeLayout addlayout = dialog.findViewById(R.id.addcontain);
        FrameLayout native_detail = dialog.findViewById(R.id.native_detail);
        LinearLayout banner_native = dialog.findViewById(R.id.banner_native);

        if (Constant.isOnline(this)) {
            if (Ads_constant.getads_status(this).equalsIgnoreCase("on")) {


                // With an empty ads1 native ID, no native ad is loaded and the ad area keeps its
                // layout size; only the offline and ads-off branches resize it.
                if (!Ads_constant.get_ads1_native(this).equalsIgnoreCase("")) {
                    // When the twist flag reads "true" (case ignored), the container wraps its
                    // content even though an ad is loaded.
                    if (Ads_constant.get_aa_is_twist(this).equalsIgnoreCase("true")) {
                        LinearLayout.LayoutParams match = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        addlayout.setLayoutParams(match);
                    }


                    // Same two-call pattern as bignative, with the shared big native slot
                    // GoogleNativeBig cleared between the calls.
                    Constant.loadBig_NativeAds(this, native_detail, banner_native);
                    Constant.GoogleNativeBig = null;
                    Constant.loadBig_NativeAds(this, native_detail, banner_native);

                }

            } else {
                LinearLayout.LayoutParams match1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                addlayout.setLayoutParams(match1);
            }
        } else {
            // Offline, the dialog's ad area is only resized and no ad is requested.
            LinearLayout.LayoutParams match1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            addlayout.setLayoutParams(match1);
        }


    }


}
