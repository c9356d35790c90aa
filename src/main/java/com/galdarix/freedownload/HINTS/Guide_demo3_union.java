/*
 * Shows the third guide screen, fills its ad slot with a native ad or banner, and sends both the
 * guide tap and the back key through an optional interstitial before navigating. Each press bumps
 * the shared App_Constant.btn_click counter. An interstitial is tried once
 * App_Constant.start_admob or that counter reaches its configured threshold; otherwise the target
 * opens at once. loadadmobads_ID1 tries the first interstitial unit behind a loading dialog and
 * hands any load or show failure to loadadmobads_ID2, which tries the second unit once and then
 * navigates whatever the outcome. Only a dismissed ad resets the shared counters to 0, and forward
 * navigation goes through CallIntent so the guide-done flag is stored first.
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
import android.view.ViewGroup;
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
import com.galdarix.freedownload.ads.First_Activty;

/**
 * The ad cadence is driven by static counters in App_Constant, so presses and resets here affect
 * other screens that read the same fields, such as Stuts_saver_Activity.
 */
public class Guide_demo3_union extends AppCompatActivity {
    /**
     * Container for the ad slot; its layout params are replaced with full width and wrap-content
     * height when no ad is requested.
     */
    RelativeLayout addcontain;
    /**
     * Tapping this area is the only forward action on this screen.
     */
    RelativeLayout guide1;

    Button btn_next;
    private View view;

    /**
     * Holds the interstitial between load and show; the callbacks set it to null once the ad has
     * been shown or a load fails.
     */
    private InterstitialAd mInterstitialAd;
    /**
     * Both hosts are passed together to Constant's medium native loader, while the small-banner
     * path uses only banner_native.
     */
    private FrameLayout native_detail;
    private LinearLayout banner_native;

    @Override
    protected void onCreate (Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hint3_activity);
        native_detail = findViewById(R.id.native_detail);
        banner_native = findViewById(R.id.banner_native);
        addcontain = findViewById(R.id.addcontain);

        // bignative uses native_detail, banner_native and addcontain, so it must run after all
        // three are looked up.
        bignative();

        guide1 = findViewById(R.id.guide1);
        guide1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Incremented before the checks, so the current press counts: with a click
                // threshold of 3 and btn_click at 2, this press makes 3 and an ad is tried.
                App_Constant.btn_click++;
                // start_admob is checked first; either threshold alone starts an ad attempt, and
                // both lead to the same call with First_Activty as the target.
                if (App_Constant.start_admob >= Ads_constant.getAD_SECOND(Guide_demo3_union.this)) {
                    loadadmobads_ID1(First_Activty.class);
                } else if (App_Constant.btn_click >= Ads_constant.get_Button_click_no(Guide_demo3_union.this)) {
                    loadadmobads_ID1(First_Activty.class);
                } else {
                    // Below both thresholds the guide ends with no ad, and CallIntent stores the
                    // guide-done flag on the way to First_Activty.
                    CallIntent(First_Activty.class);
                }
            }
        });
    }

    /**
     * Stores the guide-done flag as the string "true", then starts First_Activty. Any other
     * target, the previous guide screen of a back press, is opened as a plain back opens it.
     */
    private void CallIntent(Class<?> navactivity) {
        if (navactivity != First_Activty.class) {
            Constant.CallIntent(this, navactivity);
            return;
        }

        // Written before startActivity, so the flag is already stored when First_Activty starts.
        Ads_constant.setis_guildeDONE(this, "true");
        Intent intent = new Intent(this, First_Activty.class);
        startActivity(intent);
    }

   @Override
    public void onBackPressed() {
       // Counted even when back ads are off, so back presses still move the shared click total
       // toward the threshold used by later taps.
       App_Constant.btn_click++;
       // Back ads apply only when the stored flag equals "true", ignoring case; any other value
       // opens Guide_Demo2_union directly.
       if (Ads_constant.get_aa_is_backads(this).equalsIgnoreCase("true")) {

           if (App_Constant.start_admob>=Ads_constant.getAD_SECOND(this)) {
               loadadmobads_ID1(Guide_Demo2_union.class);
           } else
           if (App_Constant.btn_click>= Ads_constant.get_Button_click_no(this)) {
               loadadmobads_ID1(Guide_Demo2_union.class);
           } else
               Constant.CallIntent(this,Guide_Demo2_union.class);


       } else
           Constant.CallIntent(this,Guide_Demo2_union.class);
    }

    public void bignative() {
        // Offline or with ads off, no ad is requested and addcontain gets new params so it sizes
        // to its content rather than the space the layout reserved.
        if (Constant.isOnline(this)) {
            // Ads run only when the status string equals "on", ignoring case.
            if (Ads_constant.getads_status(Guide_demo3_union.this).equalsIgnoreCase("on")) {
                // A rect-banner flag of "true" selects the small banner in banner_native; any
                // other value loads a medium native ad using both native_detail and banner_native.
                if (!Ads_constant.get_aa_is_rect_banner(Guide_demo3_union.this).equalsIgnoreCase("true")) {
                    Constant.load_Medium_NativeAds(this,  native_detail,banner_native);
                    Constant.GoogleNativeSmall = null;
                    Constant.load_Medium_NativeAds(this,  native_detail,banner_native);

                } else {
                    Constant.SmallBanner(this,banner_native);

                }
            } else {
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                addcontain.setLayoutParams(layoutParams);
            }
        }
        else {
            // Same resize of addcontain as the ads-off case, used when there is no connection.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            addcontain.setLayoutParams(layoutParams);
        }

    }

    /**
     * First interstitial attempt before opening navactivity; offline or with ads off it opens the
     * target directly and shows no dialog.
     */
    public void loadadmobads_ID1(Class<?> navactivity) {

        if (Constant.isOnline(this)) {
            if (Ads_constant.getads_status(this).equalsIgnoreCase("on")) {

                // The loading dialog cannot be cancelled, so it stays up until a load callback
                // dismisses it, and the transparent window background leaves only the inflated
                // ad_load_dialog content visible.
                Dialog dialog = new Dialog(this);
                dialog.setContentView(LayoutInflater.from(this).inflate(R.layout.ad_load_dialog, null));
                dialog.setCancelable(false);
                dialog.show();
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                Bundle extras = new Bundle();
                // Caps the ads served for this request at the "T" maximum content rating through
                // the AdMob network extras.
                extras.putString("max_ad_content_rating", "T");

                AdRequest adRequest = new AdRequest.Builder()
                        .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                        .build();
                // Loads asynchronously with the first unit id; the flow continues only in one of
                // the two callbacks below.
                InterstitialAd.load(this, Ads_constant.get_ads1_inter_other(this), adRequest,
                        new InterstitialAdLoadCallback() {
                            @Override
                            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                                mInterstitialAd = interstitialAd;
                                // The shared loaded flag stays true until this ad is dismissed.
                                App_Constant.isintertial_loaded = true;

                                dialog.dismiss();
                                // The ad is shown only while the activity is at least STARTED.
                                // Otherwise the loaded ad is shown once the activity starts again.
                                if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                                    mInterstitialAd.show(Guide_demo3_union.this);
                                } else {
                                    Constant.showOnStart(Guide_demo3_union.this, mInterstitialAd);
                                }
                                // Navigation happens from these callbacks rather than from the
                                // press, so the target opens only after the ad closes or fails to
                                // show.
                                mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                    @Override
                                    public void onAdDismissedFullScreenContent() {
                                        // Called when fullscreen content is dismissed.
                                        Log.d("TAG", "The ad was dismissed.");
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                // The counters are reset only here, after a
                                                // dismissed ad, so another ad needs the thresholds
                                                // to be reached again: btn_click restarts at 0 and
                                                // needs get_Button_click_no more presses.
                                                App_Constant.isintertial_loaded = false;
                                                App_Constant.start_admob = 0;
                                                App_Constant.btn_click = 0;
                                                CallIntent(navactivity);
                                            }
                                        });

                                    }

                                    @Override
                                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                                        // Called when fullscreen content failed to show.
                                        Log.d("TAG", "The ad failed to show.");

                                        // The dialog was already dismissed on load, so this call
                                        // has no further effect, and the flow falls back to the
                                        // second unit.
                                        dialog.dismiss();
                                        loadadmobads_ID2(navactivity);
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

                                // A load failure closes the dialog, which has been showing until
                                // now, and tries the second unit.
                                mInterstitialAd = null;
                                dialog.dismiss();
                                loadadmobads_ID2(navactivity);
                            }


                        });
            } else {
                CallIntent(navactivity);
            }

        } else {
            CallIntent(navactivity);
        }
    }

    /**
     * Second and last ad attempt: it shows no loading dialog and opens navactivity directly on
     * each failure, so at most two units are tried for one navigation.
     */
    public void loadadmobads_ID2(Class<?> navactivity) {

        if (Constant.isOnline(this)) {
            if (Ads_constant.getads_status(this).equalsIgnoreCase("on")) {

                // An empty second unit id skips the request and navigates at once.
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
                                    mInterstitialAd = interstitialAd;
                                    App_Constant.isintertial_loaded = true;

                                    // There is no loading dialog on this path, so the ad is shown
                                    // or deferred with nothing to dismiss first.
                                    if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                                        mInterstitialAd.show(Guide_demo3_union.this);
                                    } else {
                                        Constant.showOnStart(Guide_demo3_union.this, mInterstitialAd);
                                    }
                                    mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                        @Override
                                        public void onAdDismissedFullScreenContent() {
                                            // Called when fullscreen content is dismissed.
                                            Log.d("TAG", "The ad was dismissed.");

                                            runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    // Same reset as after the first unit's dismissal,
                                                    // followed by the pending navigation.
                                                    App_Constant.isintertial_loaded = false;
                                                    App_Constant.start_admob = 0;
                                                    App_Constant.btn_click = 0;
                                                    CallIntent(navactivity);
                                                }
                                            });

                                        }

                                        @Override
                                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                                            // Called when fullscreen content failed to show.
                                            Log.d("TAG", "The ad failed to show.");
                                            // A show failure ends the ad flow and opens the target
                                            // without resetting the counters, so the next press
                                            // can try an ad again straight away.
                                            CallIntent(navactivity);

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

                                    // A load failure opens the target directly; no further unit is
                                    // tried.
                                    mInterstitialAd = null;

                                    CallIntent(navactivity);
                                }

                            });
                } else {
                    CallIntent(navactivity);
                }
            } else {
                CallIntent(navactivity);
            }
        } else {
            CallIntent(navactivity);
        }

    }
}
