/*
 * Runs the entry screen: it fills two ad slots when created, decides on each tap of the start view
 * whether an interstitial comes before opening Video_MainActivity, and turns the back button into
 * an exit dialog or, after enough presses, a star-rating dialog. Interstitials come from two
 * two-step chains, loadadmobads_start then loadadmobads_start1, and loadadmobads_ID1 then
 * loadadmobads_ID2. In each chain a failed load or show in the first step moves on to the second
 * step, and the second step calls Constant.CallIntent on any failure or skip. Ad switches, ids and
 * thresholds are read from Ads_constant and Constant, while the static tap counters in
 * App_Constant are reset here only after an interstitial is dismissed. The back-press count and
 * the rate-done flag are stored through Ads_constant, so they outlast this activity; the rate
 * dialog, the feedback dialog and the back handler all read or write them.
 */
package com.galdarix.freedownload.ads;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.android.play.core.tasks.OnCompleteListener;
import com.google.android.play.core.tasks.OnFailureListener;
import com.google.android.play.core.tasks.Task;
import com.galdarix.freedownload.R;
import com.galdarix.freedownload.Video_MainActivity;

public class First_Activty extends AppCompatActivity {

    /**
     * Tapping this view runs the interstitial decision set up in onCreate.
     */
    RelativeLayout start;
    /**
     * Holds "true" only between showing the rate dialog from onBackPressed and the next back
     * press, which resets it and shows the exit dialog instead of checking the counters again.
     */
    public  String rate = "false";
    /**
     * The star counters count taps on each star, and their parity picks each star's state. They
     * are fields, so the parity carries over when the rate dialog is opened again. exit mirrors
     * the stored back-press count.
     */
    int thirdStarTaps = 0, firstStarTaps = 0, secondStarTaps = 0, fourthStarTaps = 0,fifthStarTaps = 0,exit = 0;

    /**
     * Container of the big ad slot. When no ad is placed, bignative gives it LinearLayout params
     * with full width and content height, which take effect as intended only inside a LinearLayout
     * parent.
     */
    RelativeLayout addcontain;


    LinearLayout privacy, share;


    /**
     * Latest interstitial loaded by whichever chain step ran last; it is set on load, and set to
     * null on a load failure and once the ad has shown.
     */
    private InterstitialAd mInterstitialAd;

    /**
     * Views of the small ad slot, passed by samllnative to the small native or small banner
     * loader.
     */
    FrameLayout native_detail1;
    LinearLayout banner_native1;

    /**
     * Views of the big ad slot filled by bignative; rate, feedback and exitapp use local dialog
     * views of the same names instead of these.
     */
    private FrameLayout native_detail;
    private LinearLayout banner_native;


    /**
     * Container of the small ad slot, given full-width, content-height params by samllnative
     * whenever no small ad is placed.
     */
    RelativeLayout adspace;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before any findViewById below, which would otherwise return null.
        setContentView(R.layout.activity_first);



        native_detail = findViewById(R.id.native_detail);

        banner_native = findViewById(R.id.banner_native);
        addcontain = findViewById(R.id.addcontain);

        // bignative runs only after the three big-slot views are found, because it hands them to
        // the loaders and sets params on addcontain.
        bignative();


        start = findViewById(R.id.start);


        share = findViewById(R.id.share);


        native_detail1 = findViewById(R.id.native_detail1);
        banner_native1 = findViewById(R.id.banner_native1);
        adspace = findViewById(R.id.adspace);
        // Likewise samllnative needs native_detail1, banner_native1 and adspace found first.
        samllnative();


        start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Counts taps since the last dismissed interstitial. It is reset only in the
                // dismissal callbacks, so a failed or skipped ad leaves it growing and the next
                // tap tries again.
                App_Constant.btn_click++;
                // When this remote flag is "true", every tap goes to the start chain, with no
                // counter check and no empty-id check on the first start id.
                if (Ads_constant.get_aa_is_startads(First_Activty.this).equals("true")) {

                    loadadmobads_start(Video_MainActivity.class);
                } else {

                    // start_admob is only reset to 0 in this file, never raised; once it reaches
                    // getAD_SECOND, the tap gets an ad regardless of btn_click.
                    if (App_Constant.start_admob >= Ads_constant.getAD_SECOND(First_Activty.this)) {
                        // An empty first start id selects the other-id chain; any other value
                        // selects the start chain.
                        if (Ads_constant.get_ads1_inter_start(First_Activty.this).equalsIgnoreCase("")) {
                            loadadmobads_ID1(Video_MainActivity.class);
                        } else {
                            loadadmobads_start(Video_MainActivity.class);
                        }
                    } else {


                        // Worked example: with getButton_click_no at 3 and start_admob below
                        // getAD_SECOND, taps one and two open Video_MainActivity directly and tap
                        // three tries an ad; once that ad is dismissed btn_click is 0 again, so
                        // the cycle repeats.
                        if (App_Constant.btn_click >= Constant.getButton_click_no(First_Activty.this)) {
                            if (Ads_constant.get_ads1_inter_start(First_Activty.this).equalsIgnoreCase("")) {
                                loadadmobads_ID1(Video_MainActivity.class);
                            } else {
                                loadadmobads_start(Video_MainActivity.class);
                            }
                        } else {
                            Constant.CallIntent(First_Activty.this, Video_MainActivity.class);
                        }
                    }
                }
            }
        });


    }


    /**
     * First step of the start chain, using the first start id. A non-cancelable loading dialog
     * covers the screen while the ad loads. A failed load or a failed show falls through to
     * loadadmobads_start1, while being offline or having an ads status other than "on" goes
     * straight to CallIntent.
     */
    public void loadadmobads_start(final Class<?> navactivity) {
        if (Constant.isOnline(this)) {
            if (Ads_constant.getads_status(this).equalsIgnoreCase("on")) {
                final Dialog dialog = new Dialog(this);

                View view = LayoutInflater.from(this).inflate(R.layout.ad_load_dialog, null);

                dialog.setContentView(view);
                dialog.setCancelable(false);
                dialog.show();

                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                Bundle extras = new Bundle();
                // AdMob network extra that caps served ads at the T (teen) content rating; every
                // load in this class sends the same extras.
                extras.putString("max_ad_content_rating", "T");


                AdRequest adRequest = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();

                InterstitialAd.load(this, Ads_constant.get_ads1_inter_start(this), adRequest, new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        mInterstitialAd = interstitialAd;
                        // Shared flag in App_Constant; it goes back to false only in the dismissal
                        // callback.
                        App_Constant.isintertial_loaded = true;

                        // Dismissed as soon as an ad exists, whether the ad is shown now or
                        // deferred through showOnStart.
                        dialog.dismiss();

                        // The ad is shown only while the activity is at least STARTED, so it is
                        // never shown over a screen that has gone to the background; such a
                        // screen shows it when it starts again.
                        if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                            mInterstitialAd.show(First_Activty.this);
                        } else {
                            Constant.showOnStart(First_Activty.this, mInterstitialAd);
                        }
                        mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // Called when fullscreen content is dismissed.
                                Log.d("TAG", "The ad was dismissed.");
                                // runOnUiThread executes the reset and navigation at once when
                                // already on the UI thread. Resetting all three counters here is
                                // what restarts the tap counting in onCreate.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        App_Constant.isintertial_loaded = false;
                                        App_Constant.start_admob = 0;
                                        App_Constant.btn_click = 0;
                                        Constant.CallIntent(First_Activty.this, navactivity);
                                    }
                                });
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                // Called when fullscreen content failed to show.
                                Log.d("TAG", "The ad failed to show.");
                                // A show failure in this first step tries the second start id
                                // rather than navigating.
                                dialog.dismiss();
                                loadadmobads_start1(navactivity);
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
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        super.onAdFailedToLoad(loadAdError);
                        // On a load failure the reference is cleared, the loading dialog removed
                        // and the second start id tried.
                        mInterstitialAd = null;
                        dialog.dismiss();
                        loadadmobads_start1(navactivity);

                    }
                });

            } else {
                // Ads status not "on": navigate with no ad.
                Constant.CallIntent(this, navactivity);
            }
        } else {
            // Offline: navigate with no ad and no load attempt.
            Constant.CallIntent(this, navactivity);
        }
    }


    /**
     * Second and last step of the start chain. It shows no loading dialog, and every failure or
     * skip navigates directly, so the chain always ends in navigation. It runs only when the
     * second start id is non-empty.
     */
    public void loadadmobads_start1(final Class<?> navactivity) {
        if (Constant.isOnline(this)) {
            if (Ads_constant.getads_status(this).equalsIgnoreCase("on")) {
                // An empty second start id ends the chain with plain navigation.
                if (!Ads_constant.get_ads2_inter_start(this).equals("")) {

                    Bundle extras = new Bundle();
                    extras.putString("max_ad_content_rating", "T");


                    AdRequest adRequest = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();

                    InterstitialAd.load(this, Ads_constant.get_ads2_inter_start(this), adRequest, new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdLoaded(InterstitialAd interstitialAd) {
                            mInterstitialAd = interstitialAd;
                            App_Constant.isintertial_loaded = true;

                            // Same STARTED check as the first step, with no loading dialog to
                            // dismiss.
                            if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                                mInterstitialAd.show(First_Activty.this);
                            } else {
                                Constant.showOnStart(First_Activty.this, mInterstitialAd);
                            }
                            mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                @Override
                                public void onAdDismissedFullScreenContent() {
                                    // Called when fullscreen content is dismissed.
                                    Log.d("TAG", "The ad was dismissed.");

                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Same counter reset as after a first-step ad, so
                                            // either step restarts the tap count.
                                            App_Constant.isintertial_loaded = false;
                                            App_Constant.start_admob = 0;
                                            App_Constant.btn_click = 0;
                                            Constant.CallIntent(First_Activty.this, navactivity);
                                        }
                                    });
                                }

                                @Override
                                public void onAdFailedToShowFullScreenContent(AdError adError) {
                                    // Called when fullscreen content failed to show.
                                    Log.d("TAG", "The ad failed to show.");
                                    // Last step: a show failure navigates instead of trying
                                    // another id.
                                    Constant.CallIntent(First_Activty.this, navactivity);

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
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            super.onAdFailedToLoad(loadAdError);
                            mInterstitialAd = null;
                            // A load failure also ends in navigation, since no further id is
                            // tried.
                            Constant.CallIntent(First_Activty.this, navactivity);

                        }
                    });
                } else {
                    Constant.CallIntent(this, navactivity);
                }
            } else {
                Constant.CallIntent(this, navactivity);
            }
        } else {
            Constant.CallIntent(this, navactivity);
        }
    }


    /**
     * First step of the other-id chain, reached from the start tap when the first start id is
     * empty. It loads the first other id with the same loading dialog, lifecycle check and counter
     * resets as loadadmobads_start, and falls back to loadadmobads_ID2 after a failed load or
     * show.
     */
    public void loadadmobads_ID1(final Class<?> navactivity) {
        if (Constant.isOnline(this)) {
            if (Ads_constant.getads_status(this).equalsIgnoreCase("on")) {

                final Dialog dialog = new Dialog(this);

                View view = LayoutInflater.from(this).inflate(R.layout.ad_load_dialog, null);

                dialog.setContentView(view);
                dialog.setCancelable(false);
                dialog.show();

                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                Bundle extras = new Bundle();
                extras.putString("max_ad_content_rating", "T");


                AdRequest adRequest = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();

                InterstitialAd.load(this, Ads_constant.get_ads1_inter_other(this), adRequest, new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        mInterstitialAd = interstitialAd;
                        App_Constant.isintertial_loaded = true;

                        dialog.dismiss();

                        if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                            mInterstitialAd.show(First_Activty.this);
                        } else {
                            Constant.showOnStart(First_Activty.this, mInterstitialAd);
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
                                        Constant.CallIntent(First_Activty.this, navactivity);
                                    }
                                });
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                // Called when fullscreen content failed to show.
                                Log.d("TAG", "The ad failed to show.");
                                dialog.dismiss();
                                // A show failure here moves to the second other id.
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
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        super.onAdFailedToLoad(loadAdError);
                        mInterstitialAd = null;
                        dialog.dismiss();
                        // A load failure also moves to the second other id after removing the
                        // dialog.
                        loadadmobads_ID2(navactivity);

                    }
                });
            } else {
                Constant.CallIntent(this, navactivity);
            }
        } else {
            Constant.CallIntent(this, navactivity);
        }
    }


    /**
     * Last step of the other-id chain. Like loadadmobads_start1 it shows no dialog, skips the load
     * when the second other id is empty, and calls CallIntent on every failure.
     */
    public void loadadmobads_ID2(final Class<?> navactivity) {
        if (Constant.isOnline(this)) {
            if (Ads_constant.getads_status(this).equalsIgnoreCase("on")) {
                if (!Ads_constant.get_ads2_inter_other(this).equals("")) {

                    Bundle extras = new Bundle();
                    extras.putString("max_ad_content_rating", "T");


                    AdRequest adRequest = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();

                    InterstitialAd.load(this, Ads_constant.get_ads2_inter_other(this), adRequest, new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdLoaded(InterstitialAd interstitialAd) {
                            mInterstitialAd = interstitialAd;
                            App_Constant.isintertial_loaded = true;

                            if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                                mInterstitialAd.show(First_Activty.this);
                            } else {
                                Constant.showOnStart(First_Activty.this, mInterstitialAd);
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
                                            Constant.CallIntent(First_Activty.this, navactivity);
                                        }
                                    });
                                }

                                @Override
                                public void onAdFailedToShowFullScreenContent(AdError adError) {
                                    // Called when fullscreen content failed to show.
                                    Log.d("TAG", "The ad failed to show.");
                                    // No third id exists, so a show failure ends in navigation.
                                    Constant.CallIntent(First_Activty.this, navactivity);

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
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            super.onAdFailedToLoad(loadAdError);
                            mInterstitialAd = null;
                            // A load failure likewise ends in navigation.
                            Constant.CallIntent(First_Activty.this, navactivity);

                        }
                    });
                } else {
                    Constant.CallIntent(this, navactivity);
                }
            } else {
                Constant.CallIntent(this, navactivity);
            }
        } else {
            Constant.CallIntent(this, navactivity);
        }
    }

    /**
     * Builds the non-cancelable rating dialog opened from onBackPressed: five stars, a rate
     * button, a feedback button and a medium native slot. Cancel, rate and feedback each reset the
     * stored back-press count to 0 before closing, so the count starts over.
     */
    public void rate() {
        final Dialog dialog = new Dialog(this);
        View view = LayoutInflater.from(this).inflate(R.layout.rate_app, null);
        dialog.setContentView(view);
        dialog.setCancelable(false);
        dialog.show();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));


        ImageView star = dialog.findViewById(R.id.star);
        ImageView star1 = dialog.findViewById(R.id.star1);
        ImageView star2 = dialog.findViewById(R.id.star2);
        ImageView star3 = dialog.findViewById(R.id.star3);
        ImageView star4 = dialog.findViewById(R.id.star4);
        TextView ratebtn = dialog.findViewById(R.id.rateapp);
        TextView feedback = dialog.findViewById(R.id.feedback);
        TextView cancle = dialog.findViewById(R.id.cancle);

        // These views come from rate_app and shadow the activity fields of the same names.
        RelativeLayout addcontain = dialog.findViewById(R.id.addcontain);
        FrameLayout native_detail = dialog.findViewById(R.id.native_detail);
        LinearLayout banner_native = dialog.findViewById(R.id.banner_native);

        // Ad slot rule, shared with feedback(): offline or ads not "on" gives the container
        // full-width, content-height params; with ads on and a non-empty first native id, a medium
        // native is loaded, and twist "true" resizes the container first. With ads on but an empty
        // native id, the container is left as inflated.
        if (Constant.isOnline(this)) {
            if (Ads_constant.getads_status(this).equalsIgnoreCase("on")) {
                if (!Ads_constant.get_ads1_native(this).equalsIgnoreCase("")) {
                    if (Ads_constant.get_aa_is_twist(this).equalsIgnoreCase("true")) {
                        addcontain.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                    }
                    Constant.load_Medium_NativeAds(First_Activty.this, native_detail, banner_native);
                    Constant.GoogleNativeSmall = null;
                    Constant.load_Medium_NativeAds(First_Activty.this, native_detail, banner_native);
                }
            } else {
                addcontain.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
        } else {
            addcontain.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }


        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Worked example: after this reset, the next back press stores 1 and, with rate
                // still "true", shows the exit dialog; the rate dialog is offered again only when
                // the stored count is back at 5.
                Ads_constant.set_exit(First_Activty.this, 0);
                dialog.dismiss();

            }
        });

        ratebtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Ads_constant.set_exit(First_Activty.this, 0);

                // Marking rating done before the review flow means later back presses always go
                // straight to the exit dialog, whatever the review flow does.
                Ads_constant.setrateDone(First_Activty.this, true);
                dialog.dismiss();

                // RateApp receives this activity, which it needs because it casts its context to
                // Activity.
                RateApp(First_Activty.this);

            }
        });

        feedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Ads_constant.set_exit(First_Activty.this, 0);
                dialog.dismiss();
                // feedback() opens its own dialog right after this one closes.
                feedback();
            }
        });
        // Each star toggles between lighting up to itself and up to the star before it;
        // only five lit stars offer the store rating, anything less offers feedback.
        star.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Worked example: the first tap makes this 1, odd, lighting only the first star; a
                // second tap makes it 2, even, and clears all five. Each star keeps its own
                // counter, so parities of different stars do not affect each other.
                firstStarTaps++;
                if (firstStarTaps % 2 == 0) {
                    star.setImageResource(R.drawable.star);
                    star1.setImageResource(R.drawable.star);
                    star2.setImageResource(R.drawable.star);
                    star3.setImageResource(R.drawable.star);
                    star4.setImageResource(R.drawable.star);

                } else {
                    star.setImageResource(R.drawable.star1);
                    star1.setImageResource(R.drawable.star);
                    star2.setImageResource(R.drawable.star);
                    star3.setImageResource(R.drawable.star);
                    star4.setImageResource(R.drawable.star);
                }

                // Any of the first four stars shows feedback and hides rate, whatever its parity.
                feedback.setVisibility(View.VISIBLE);
                ratebtn.setVisibility(View.GONE);
            }
        });
        star1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Example: the first tap on this star makes the count 1, odd, and lights two
                // stars; the next tap makes it 2 and leaves only the first lit.
                secondStarTaps++;
                if (secondStarTaps % 2 == 0) {
                    star.setImageResource(R.drawable.star1);
                    star1.setImageResource(R.drawable.star);
                    star2.setImageResource(R.drawable.star);
                    star3.setImageResource(R.drawable.star);
                    star4.setImageResource(R.drawable.star);

                } else {
                    star.setImageResource(R.drawable.star1);
                    star1.setImageResource(R.drawable.star1);
                    star2.setImageResource(R.drawable.star);
                    star3.setImageResource(R.drawable.star);
                    star4.setImageResource(R.drawable.star);
                }

                feedback.setVisibility(View.VISIBLE);
                ratebtn.setVisibility(View.GONE);
            }
        });
        star2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: after the third star's first tap (count 1, three lit), a first tap on
                // the second star sets its own count to 1 and lights two, since the counts are
                // separate.
                thirdStarTaps++;
                if (thirdStarTaps % 2 == 0) {
                    star.setImageResource(R.drawable.star1);
                    star1.setImageResource(R.drawable.star1);
                    star2.setImageResource(R.drawable.star);
                    star3.setImageResource(R.drawable.star);
                    star4.setImageResource(R.drawable.star);
                    Log.d("STARLOG", "even: " + thirdStarTaps);
                } else {
                    Log.d("STARLOG", "odd: " + thirdStarTaps);
                    star.setImageResource(R.drawable.star1);
                    star1.setImageResource(R.drawable.star1);
                    star2.setImageResource(R.drawable.star1);
                    star3.setImageResource(R.drawable.star);
                    star4.setImageResource(R.drawable.star);
                }

                feedback.setVisibility(View.VISIBLE);
                ratebtn.setVisibility(View.GONE);

            }
        });
        star3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Odd counts light four stars and even counts three, yet either way only feedback
                // is offered.
                fourthStarTaps++;
                if (fourthStarTaps % 2 == 0) {
                    star.setImageResource(R.drawable.star1);
                    star1.setImageResource(R.drawable.star1);
                    star2.setImageResource(R.drawable.star1);
                    star3.setImageResource(R.drawable.star);
                    star4.setImageResource(R.drawable.star);
                    Log.d("STARLOG", "even: " + thirdStarTaps);
                } else {
                    Log.d("STARLOG", "odd: " + thirdStarTaps);
                    star.setImageResource(R.drawable.star1);
                    star1.setImageResource(R.drawable.star1);
                    star2.setImageResource(R.drawable.star1);
                    star3.setImageResource(R.drawable.star1);
                    star4.setImageResource(R.drawable.star);
                }

                feedback.setVisibility(View.VISIBLE);
                ratebtn.setVisibility(View.GONE);
            }
        });
        star4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only this star can show the rate button: odd counts light all five and swap rate
                // in for feedback, even counts light four and swap back. Example: one tap makes
                // the count 1 and the rate button appears; a second tap makes it 2 and hides it
                // again.
                fifthStarTaps++;
                if (fifthStarTaps % 2 == 0) {
                    star.setImageResource(R.drawable.star1);
                    star1.setImageResource(R.drawable.star1);
                    star2.setImageResource(R.drawable.star1);
                    star3.setImageResource(R.drawable.star1);
                    star4.setImageResource(R.drawable.star);
                    Log.d("STARLOG", "even: " + thirdStarTaps);

                    ratebtn.setVisibility(View.GONE);
                    feedback.setVisibility(View.VISIBLE);
                } else {
                    Log.d("STARLOG", "odd: " + thirdStarTaps);
                    star.setImageResource(R.drawable.star1);
                    star1.setImageResource(R.drawable.star1);
                    star2.setImageResource(R.drawable.star1);
                    star3.setImageResource(R.drawable.star1);
                    star4.setImageResource(R.drawable.star1);

                    ratebtn.setVisibility(View.VISIBLE);
                    feedback.setVisibility(View.GONE);
                }
            }
        });

    }


    /**
     * Shows the exit dialog with a big native slot; the dismiss button leaves the app and the stay
     * button only closes the dialog.
     */
    public void exitapp() {
        final Dialog dialog = new Dialog(First_Activty.this);

        View view = LayoutInflater.from(First_Activty.this).inflate(R.layout.exit_app, null);
        dialog.setContentView(view);
        dialog.setCancelable(false);
        dialog.show();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        Button later = dialog.findViewById(R.id.dismiss);
        Button rateus = dialog.findViewById(R.id.stay);

        later.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();


                // Stops MyService before leaving the app.
                Intent serviceintent = new Intent(First_Activty.this, MyService.class);
                stopService(serviceintent);

                // The home intent is started before finishAffinity, so the launcher comes forward
                // while this activity and those below it in the task that share its affinity are
                // finished.
                Intent startMain = new Intent(Intent.ACTION_MAIN);
                startMain.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startMain.addCategory(Intent.CATEGORY_HOME);
                startActivity(startMain);
                finishAffinity();

            }
        });
        rateus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();

            }
        });

        // Dialog views from exit_app. The same ad rule as in rate() applies, but with the big
        // native loader and Constant.GoogleNativeBig set to null between its two calls.
        RelativeLayout addcontain = dialog.findViewById(R.id.addcontain);
        FrameLayout native_detail = dialog.findViewById(R.id.native_detail);
        LinearLayout banner_native = dialog.findViewById(R.id.banner_native);

        if (Constant.isOnline(this)) {
            if (Ads_constant.getads_status(this).equalsIgnoreCase("on")) {
                if (!Ads_constant.get_ads1_native(this).equalsIgnoreCase("")) {
                    if (Ads_constant.get_aa_is_twist(this).equalsIgnoreCase("true")) {
                        addcontain.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                    }
                    Constant.loadBig_NativeAds(First_Activty.this, native_detail, banner_native);
                    Constant.GoogleNativeBig = null;
                    Constant.loadBig_NativeAds(First_Activty.this, native_detail, banner_native);
                }
            } else {
                addcontain.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
        } else {
            addcontain.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    /**
     * Feedback dialog, opened from the rate dialog. Cancel stores rating as not done, so the back
     * button can lead to the rate dialog again; submit stores it as done. The ad slot follows the
     * same rule as rate(), using a medium native.
     */
    public void feedback() {
        final Dialog dialog = new Dialog(First_Activty.this);

        View view = LayoutInflater.from(First_Activty.this).inflate(R.layout.feedback, null);
        dialog.setContentView(view);
        dialog.setCancelable(false);
        dialog.show();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        TextView cancle = dialog.findViewById(R.id.cancle);
        TextView submit = dialog.findViewById(R.id.submit);

        RelativeLayout addcontain = dialog.findViewById(R.id.addcontain);
        FrameLayout native_detail = dialog.findViewById(R.id.native_detail);
        LinearLayout banner_native = dialog.findViewById(R.id.banner_native);

        if (Constant.isOnline(this)) {
            if (Ads_constant.getads_status(this).equalsIgnoreCase("on")) {
                if (!Ads_constant.get_ads1_native(this).equalsIgnoreCase("")) {
                    if (Ads_constant.get_aa_is_twist(this).equalsIgnoreCase("true")) {
                        addcontain.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                    }
                    Constant.load_Medium_NativeAds(First_Activty.this, native_detail, banner_native);
                    Constant.GoogleNativeSmall = null;
                    Constant.load_Medium_NativeAds(First_Activty.this, native_detail, banner_native);
                }
            } else {
                addcontain.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
        } else {
            addcontain.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // With rateDone false, onBackPressed goes back to counting presses toward the rate
                // dialog.
                Ads_constant.setrateDone(First_Activty.this, false);
                dialog.dismiss();
            }


        });


        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Submitting counts as rating done, so every back press afterwards shows the exit
                // dialog.
                Ads_constant.setrateDone(First_Activty.this, true);
                dialog.dismiss();
            }
        });
    }


    /**
     * Starts the Play in-app review: requestReviewFlow fetches a ReviewInfo asynchronously and, on
     * success, launchReviewFlow shows the review sheet over the given activity. mContext must be
     * an Activity because of the cast. Task failures are only logged. Completion of
     * launchReviewFlow does not tell whether the sheet appeared or whether the user left a review.
     */
    public void RateApp(Context mContext) {
        try {
            final ReviewManager manager = ReviewManagerFactory.create(mContext);
            Task<ReviewInfo> request = manager.requestReviewFlow();
            request.addOnCompleteListener(new OnCompleteListener<ReviewInfo>() {
                @Override
                public void onComplete(@NonNull Task<ReviewInfo> task) {
                    // When the request fails, only the failure listener logs it; no other prompt
                    // or fallback is shown.
                    if (task.isSuccessful()) {
                        // get reviewInfo object
                        ReviewInfo reviewInfo = task.getResult();

                        manager.launchReviewFlow((Activity) mContext, reviewInfo)
                                .addOnFailureListener(new OnFailureListener() {
                                    @Override
                                    public void onFailure(@NonNull Exception e) {
                                        Log.d("DEVLOG66", "launchReviewFlow onFailure: " + e.getMessage());
                                    }
                                })
                                .addOnCompleteListener(new OnCompleteListener<Void>() {
                                    @Override
                                    public void onComplete(@NonNull Task<Void> task) {
                                        Log.d("DEVLOG66", "launchReviewFlow onComplete: ");
                                    }
                                });

                    }
                }
            }).addOnFailureListener(new OnFailureListener() {
                @Override
                public void onFailure(@NonNull Exception e) {
                    Log.d("DEVLOG66", "onFailure: " + e.getMessage());
                }
            });

        } catch (ActivityNotFoundException anfe) {

            // Only ActivityNotFoundException is caught here; it is logged and its stack trace
            // printed.
            Log.d("DEVLOG66", "ActivityNotFoundException: " + anfe.getMessage());
            anfe.printStackTrace();
        }

    }

    /**
     * Back never finishes the activity directly: every path shows either the exit dialog or the
     * rate dialog, and super.onBackPressed is not called.
     */
    @Override
    public void onBackPressed() {

        // Counts back presses; from the fifth one on, the rate dialog may be offered before exiting.
        exit = Ads_constant.get_exit(First_Activty.this);
        // Worked example: a stored count of 4 becomes 5 and is saved before any check. With rating
        // not done and twist "true", this press shows the rate dialog.
        exit++;
        Ads_constant.set_exit(First_Activty.this, exit);
        // Set when the previous press opened the rate dialog, so this press shows the exit dialog
        // instead of the rate dialog.
        if (rate.equalsIgnoreCase("true")) {
            rate = "false";
            exitapp();
        } else {
            // Once rating is done, the count no longer matters.
            if (Ads_constant.getis_rateDone(this)) {
                exitapp();
            } else {
                if (Ads_constant.get_exit(First_Activty.this) >= 5){

                    // With this remote flag off, the count keeps rising past 5 and every press
                    // shows the exit dialog.
                    if (Ads_constant.get_aa_rate_twist(this).equalsIgnoreCase("true")) {
                        {
                            Log.d("DEVLOG", "onBackPressed: ");
                            rate = "true";
                            rate();
                        }
                    } else {
                        Log.d("DEVLOG", "else: ");
                        exitapp();
                    }
                }else{
                    Log.d("DEVLOGGG", "Ads_constant:111 ");
                    exitapp();
                }

            }
        }


    }





    /**
     * Fills the small slot only when online, with ads "on" and dual ads "true". Rect banner "true"
     * puts a small banner in banner_native1 instead of the small native. In every other case
     * adspace gets full-width, content-height params.
     */
    public void samllnative() {
        if (Constant.isOnline(this)) {
            if (Ads_constant.getads_status(this).equalsIgnoreCase("on")) {
                if (Ads_constant.get_aa_is_dualads(this).equalsIgnoreCase("true")) {


                    if (!Ads_constant.get_aa_is_rect_banner(this).equalsIgnoreCase("true")) {
                        Constant.load_small_NativeAds(First_Activty.this, native_detail1, banner_native1);
                        Constant.GoogleNativeSmall = null;
                        Constant.load_small_NativeAds(First_Activty.this, native_detail1, banner_native1);
                    } else {
                        Constant.SmallBanner(First_Activty.this, banner_native1);
                    }
                } else {
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    adspace.setLayoutParams(params);
                }
            } else {
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                adspace.setLayoutParams(params);
            }
        } else {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            adspace.setLayoutParams(params);
        }
    }



    /**
     * Fills the big slot whenever online with ads "on": a medium native unless rect banner is
     * "true", then a medium banner in banner_native. It does not check dual ads, and between its
     * two loader calls it clears GoogleNativeSmall, the same field samllnative clears. Offline or
     * ads off gives addcontain full-width, content-height params.
     */
    public void bignative() {
        if (Constant.isOnline(this)) {
            if (Ads_constant.getads_status(this).equalsIgnoreCase("on")) {

                if (!Ads_constant.get_aa_is_rect_banner(this).equalsIgnoreCase("true")) {
                    Constant.load_Medium_NativeAds(First_Activty.this, native_detail, banner_native);
                    Constant.GoogleNativeSmall = null;
                    Constant.load_Medium_NativeAds(First_Activty.this, native_detail, banner_native);

                } else {
                    Constant.MediumBanner(First_Activty.this, banner_native);
                }
            } else {

                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                addcontain.setLayoutParams(params);
            }
        } else {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            addcontain.setLayoutParams(params);
        }
    }
}
