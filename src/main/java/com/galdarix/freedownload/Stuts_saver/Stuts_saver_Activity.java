/*
 * Shows a hub of three tiles and a back arrow that lead to FacebookstutsActivity,
 * InstagramActivity, WhatsappActivty or back to Video_MainActivity, and fills its ad slots on
 * creation. bignative fills the main slot. When the dual-ads flag is "true", samllnative fills a
 * second, smaller slot, and either method resizes its container to wrap content when offline or
 * with ads off. Each tile press and back press increments the shared App_Constant.btn_click
 * counter and tries an interstitial once start_admob or that counter reaches its configured
 * threshold. loadadmobads_ID1 tries the first unit behind a loading dialog and passes failures to
 * loadadmobads_ID2, which tries the second unit once and then navigates regardless; only a
 * dismissed ad resets the counters.
 */
package com.galdarix.freedownload.Stuts_saver;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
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
import com.galdarix.freedownload.Video_MainActivity;
import com.galdarix.freedownload.ads.Ads_constant;
import com.galdarix.freedownload.ads.App_Constant;
import com.galdarix.freedownload.ads.Constant;
import com.galdarix.freedownload.newwp.activity.WhatsappActivty;

/**
 * Navigation here goes straight through Constant.CallIntent, with no local wrapper that stores
 * state before opening a target.
 */
public class Stuts_saver_Activity extends AppCompatActivity {

    /**
     * Each tile uses the same ad-gated navigation with its own target activity.
     */
    RelativeLayout whatsapp, insta, facebook;
    ImageView backfb;
    /**
     * Holds the interstitial between load and show; callbacks set it to null after it is shown or
     * when a load fails.
     */
    private InterstitialAd mInterstitialAd;



    /**
     * Views of the main ad slot used by bignative: the native host, the frame shared with the
     * banner, and the container resized when no ad is requested.
     */
    private FrameLayout native_detail;
    private LinearLayout banner_native;
    RelativeLayout addcontain;


    private LinearLayout banner_container;
    /**
     * Views of the second ad slot, used only by samllnative when dual ads are on.
     */
    FrameLayout native_detail1;
    LinearLayout banner_native1;
    RelativeLayout adspace;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_stuts_saver);



        whatsapp=findViewById(R.id.whatsapp);
        insta=findViewById(R.id.insta);
        facebook=findViewById(R.id.facebook);
        backfb=findViewById(R.id.backfb);
        native_detail = findViewById(R.id.native_detail);
        banner_native = findViewById(R.id.banner_native);
        addcontain = findViewById(R.id.addcontain);
        // bignative needs only the main slot's three views, which are already looked up at this
        // point.
        bignative();

        // The second slot's views are looked up before samllnative can run, since it uses all
        // three.
        native_detail1 = findViewById(R.id.native_detail1);
        banner_native1 = findViewById(R.id.banner_native1);
        adspace = findViewById(R.id.adspace);

        // The second slot is filled only when the dual-ads flag equals "true", ignoring case;
        // otherwise its views keep their layout values.
        if (Ads_constant.get_aa_is_dualads(this).equalsIgnoreCase("true")) {
            samllnative();

        }

        backfb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The back arrow reuses onBackPressed, so it goes through the same counter and ad
                // path as the system back key.
                onBackPressed();
            }
        });


        facebook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Counted before the checks: with a click threshold of 4 and btn_click at 3, this
                // press reaches 4, so FacebookstutsActivity opens only after an ad attempt.
                App_Constant.btn_click++;
                // start_admob is compared first; either threshold alone starts an ad attempt, and
                // below both the target opens at once.
                if (App_Constant.start_admob >= Ads_constant.getAD_SECOND(Stuts_saver_Activity.this)) {
                    loadadmobads_ID1(FacebookstutsActivity.class);
                } else if (App_Constant.btn_click >= Ads_constant.get_Button_click_no(Stuts_saver_Activity.this)) {
                    loadadmobads_ID1(FacebookstutsActivity.class);
                } else {
                    Constant.CallIntent(Stuts_saver_Activity.this, FacebookstutsActivity.class);
                }

            }
        });

        insta.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Same gating as the other tiles, with InstagramActivity as the target.
                App_Constant.btn_click++;
                if (App_Constant.start_admob >= Ads_constant.getAD_SECOND(Stuts_saver_Activity.this)) {
                    loadadmobads_ID1(InstagramActivity.class);
                } else if (App_Constant.btn_click >= Ads_constant.get_Button_click_no(Stuts_saver_Activity.this)) {
                    loadadmobads_ID1(InstagramActivity.class);
                } else {
                    Constant.CallIntent(Stuts_saver_Activity.this, InstagramActivity.class);
                }

            }
        });
        whatsapp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Same gating again, with WhatsappActivty as the target.
                App_Constant.btn_click++;
                if (App_Constant.start_admob >= Ads_constant.getAD_SECOND(Stuts_saver_Activity.this)) {
                    loadadmobads_ID1(WhatsappActivty.class);
                } else if (App_Constant.btn_click >= Ads_constant.get_Button_click_no(Stuts_saver_Activity.this)) {
                    loadadmobads_ID1(WhatsappActivty.class);
                } else {
                    Constant.CallIntent(Stuts_saver_Activity.this,WhatsappActivty.class);
                }

            }
        });
    }

@Override
    public void onBackPressed() {

  // Counted even when back ads are disabled, so back presses still advance the shared click total.
  App_Constant.btn_click++;
        // Back ads apply only when this flag equals "true", ignoring case; otherwise back opens
        // Video_MainActivity directly.
        if (Ads_constant.get_aa_is_backads(Stuts_saver_Activity.this).equalsIgnoreCase("true")) {
            if (App_Constant.start_admob >= Ads_constant.getAD_SECOND(this)) {
                loadadmobads_ID1(Video_MainActivity.class);
            } else if (App_Constant.btn_click >= Ads_constant.get_Button_click_no(this)) {
                loadadmobads_ID1(Video_MainActivity.class);
            } else
                Constant.CallIntent(Stuts_saver_Activity.this, Video_MainActivity.class);

        } else
            Constant.CallIntent(Stuts_saver_Activity.this, Video_MainActivity.class);

    }

       /**
        * Fills the main slot with a big native ad or big banner when online with ads on; otherwise
        * it resizes addcontain.
        */
       public void bignative() {
           if (Constant.isOnline(this)) {
               if (Ads_constant.getads_status(this).equalsIgnoreCase("on")) {
                   // A rect-banner flag of "true" selects BigBanner in banner_native; any other
                   // value loads a big native ad using native_detail and banner_native.
                   if (!Ads_constant.get_aa_is_rect_banner(this).equalsIgnoreCase("true")) {
                       Constant.loadBig_NativeAds(this, native_detail,banner_native);
                       Constant.GoogleNativeBig = null;
                       Constant.loadBig_NativeAds(this, native_detail,banner_native);

                   } else {
                       Constant.BigBanner(this,banner_native);

                   }
               } else {
                   // Full width and wrap-content height let addcontain size to its content when no
                   // ad is requested; the offline branch below applies the same resize.
                   LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                   addcontain.setLayoutParams(layoutParams);
               }
           }
           else {
               LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

               addcontain.setLayoutParams(layoutParams);
           }

    }

    /**
     * First interstitial attempt toward navactivity; offline or with ads off it navigates
     * immediately without a dialog.
     */
    public void loadadmobads_ID1(Class<?> navactivity) {

        if (Constant.isOnline(this)) {
            if (Ads_constant.getads_status(this).equalsIgnoreCase("on")) {

                Dialog dialog = new Dialog(this);
                dialog.setContentView(LayoutInflater.from(this).inflate(R.layout.ad_load_dialog, null));
                // Not cancellable, so the dialog stays until a load callback dismisses it; the
                // transparent background shows only the inflated ad_load_dialog content.
                dialog.setCancelable(false);
                dialog.show();
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                Bundle extras = new Bundle();
                // Limits the served ads to the "T" maximum content rating through the AdMob
                // network extras.
                extras.putString("max_ad_content_rating", "T");

                AdRequest adRequest = new AdRequest.Builder()
                        .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                        .build();
                // Asynchronous load with the first unit id; the flow continues only in one of the
                // callbacks below.
                InterstitialAd.load(this, Ads_constant.get_ads1_inter_other(this), adRequest,
                        new InterstitialAdLoadCallback() {
                            @Override
                            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                                mInterstitialAd = interstitialAd;
                                // The shared loaded flag is raised here and lowered only when the
                                // ad is dismissed.
                                App_Constant.isintertial_loaded = true;

                                dialog.dismiss();
                                // The ad is shown only while the activity is STARTED or later.
                                // Below that it is shown once the activity starts again.
                                if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                                    mInterstitialAd.show(Stuts_saver_Activity.this);
                                } else {
                                    Constant.showOnStart(Stuts_saver_Activity.this, mInterstitialAd);
                                }
                                mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                    @Override
                                    public void onAdDismissedFullScreenContent() {
                                        // Called when fullscreen content is dismissed.
                                        Log.d("TAG", "The ad was dismissed.");
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                // After dismissal, start_admob and btn_click return
                                                // to 0 on the UI thread before navigating, so the
                                                // next ad again needs a full threshold.
                                                App_Constant.isintertial_loaded = false;
                                                App_Constant.start_admob = 0;
                                                App_Constant.btn_click = 0;
                                                Constant.CallIntent(Stuts_saver_Activity.this,navactivity);
                                            }
                                        });

                                    }

                                    @Override
                                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                                        // Called when fullscreen content failed to show.
                                        Log.d("TAG", "The ad failed to show.");

                                        // Falls back to the second unit; this dismissal repeats
                                        // the one done on load and has no further effect.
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

                                // A load failure closes the still-open dialog and tries the second
                                // unit.
                                mInterstitialAd = null;
                                dialog.dismiss();
                                loadadmobads_ID2(navactivity);
                            }


                        });
            } else {
                Constant.CallIntent(Stuts_saver_Activity.this, navactivity);
            }
        } else {
            Constant.CallIntent(Stuts_saver_Activity.this, navactivity);
        }
        }

        /**
         * Last ad attempt, using the second unit id and no dialog; each failure path navigates
         * directly, so at most two units are tried per navigation.
         */
        public void loadadmobads_ID2(Class<?> navactivity) {

            if (Constant.isOnline(this)) {
                if (Ads_constant.getads_status(this).equalsIgnoreCase("on")) {

                    // An empty second unit id skips the request and opens the target at once.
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

                                        // With no dialog on this path, the ad is shown at once
                                        // when STARTED or later, or handed to
                                        // Constant.showOnStart.
                                        if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                                            mInterstitialAd.show(Stuts_saver_Activity.this);
                                        } else {
                                            Constant.showOnStart(Stuts_saver_Activity.this, mInterstitialAd);
                                        }
                                        mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                            @Override
                                            public void onAdDismissedFullScreenContent() {
                                                // Called when fullscreen content is dismissed.
                                                Log.d("TAG", "The ad was dismissed.");

                                                runOnUiThread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        // Same counter reset as after the first unit's
                                                        // dismissal, then the pending target opens.
                                                        App_Constant.isintertial_loaded = false;
                                                        App_Constant.start_admob = 0;
                                                        App_Constant.btn_click = 0;
                                                        Constant.CallIntent(Stuts_saver_Activity.this,navactivity);
                                                    }
                                                });

                                            }

                                            @Override
                                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                                // Called when fullscreen content failed to show.
                                                Log.d("TAG", "The ad failed to show.");
                                                // A show failure opens the target without resetting
                                                // the counters, so the next press can try an ad
                                                // again straight away.
                                                Constant.CallIntent(Stuts_saver_Activity.this,navactivity);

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

                                        // No further unit is tried; a load failure opens the
                                        // target directly.
                                        Constant.CallIntent(Stuts_saver_Activity.this,navactivity);
                                    }

                                });
                    } else {
                        Constant.CallIntent(Stuts_saver_Activity.this,navactivity);
                    }
                } else {
                    Constant.CallIntent(Stuts_saver_Activity.this,navactivity);
                }
            } else {
                Constant.CallIntent(Stuts_saver_Activity.this,navactivity);
            }

        }

    /**
     * Fills the second slot the way bignative fills the first, but with a small native ad or
     * SmallBanner in native_detail1 and banner_native1, and it resizes adspace when offline or
     * with ads off.
     */
    public void samllnative() {
        if (Constant.isOnline(this)) {
            if (Ads_constant.getads_status(this).equalsIgnoreCase("on")) {
                // A rect-banner flag of "true" selects SmallBanner; any other value loads a small
                // native ad into the second slot's two views.
                if (!Ads_constant.get_aa_is_rect_banner(this).equalsIgnoreCase("true")) {
                    Constant.load_small_NativeAds(this, native_detail1,banner_native1);
                    Constant.GoogleNativeSmall = null;
                    Constant.load_small_NativeAds(this, native_detail1,banner_native1);

                } else {
                    Constant.SmallBanner(this, banner_native1);

                }
            } else {
                // Gives adspace full width and wrap-content height so it sizes to its content when
                // no ad is requested; the offline branch does the same.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                adspace.setLayoutParams(layoutParams);
            }
        }
        else {
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            adspace.setLayoutParams(layoutParams);
        }
    }

}
