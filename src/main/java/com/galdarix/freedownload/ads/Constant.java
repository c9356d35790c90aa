/*
 * Shows AdMob native and banner ads, persists small app settings, starts video downloads and
 * preloads an interstitial, all through static methods. The big, medium and small native loaders
 * each follow a fallback chain: a primary native unit, then a secondary native unit, then, when
 * rect banners are enabled, a banner of matching size from the primary banner unit, then a
 * secondary banner. Loaded native ads are cached in static fields and re-rendered by later calls
 * without a request until a load failure or a click clears the cache and starts a new load. The
 * getter and setter pairs each keep one value in its own SharedPreferences file under the key
 * "color", and every getter returns a fixed fallback when the value is unset or reading throws.
 */
package com.galdarix.freedownload.ads;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.media.MediaScannerConnection;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.galdarix.freedownload.R;

import java.io.File;
import java.util.ArrayList;

public class Constant {

    /**
     * The String constants used by the getters and setters name SharedPreferences files, not keys.
     * Banner is written by both setBannner and setBannnerrect, and INTER_other by both
     * setinter_Back and setinter_Other, so each of those pairs reads and writes one shared value.
     */
    private static final String RATE = "RATE";
    private static String Banner = "Banner";

    private static String AppOPENSPLESH = "AppopenSplesh";

    private static String ADEX_Small_native = "ADEX_Small_native";
    private static String ADEX_Big_native = "ADEX_Big_native";



    private static String INTER_splesh = "INTER_splesh";
    private static String INTER_other = "INTER_other";
    private static String INTER = "inter";
    private static String INTER_start = "INTER_start";
    private static String INTER_4click = "INTER_4click";
    private static final String Appopen_statr = "Appopen_statr";
    private static String is_rectbanner = "is_rectbanner";
    private static String applive = "APPLIVE";

    /**
     * Set only in loadInter's success callback and read from outside this class. It stays null
     * until the first successful load, and a later failed load leaves the previously loaded ad in
     * place.
     */
    public static InterstitialAd mInterstitialAd;


    private static String appid = "APPID";
    private static String AD_SECOND = "AD_SECOND";
    private static String AD_STATUS = "STATUS";




    private static String ADEXINTER_other = "ADEXINTER_other";
    private static String ADEXINTER_start = "AdexINTER_start";
    private static String ADEXINTER_splesh = "ADEX_INTER_splesh";
    private static String AppopenAdex = "AdexAppopen";
    private static String AppopenAdex_statr = "AdexAppopen_statr";
    private static String ADEXBanner = "AdexBanner";
    private static String AppOPEN = "Appopen";
    private static String BIG_NATIVE = "big_native";





    private static String rate = "rate";
    private static final String THEME_Back = "THEME_Back";
    private static final String THEME_COLOR = "THEME_COLOR";
    private static final String THEME_NO = "THEME_NO";
    private static final String STATUS_COLOR = "STATUS_COLOR";
    private static final String GUIDE = "guid";
    private static final String GUIDSCREEEN = "guidscreen";
    private static final String Appopen_SPLESHID = "Appopen_SPLESHID";
    private static String Button_click_no = "Button_click_no";


    /**
     * Colour for the call-to-action button of native ads. The populate methods pass any non-empty
     * value to Color.parseColor, so it must be a form that method accepts, such as "#FF5722";
     * otherwise that call throws IllegalArgumentException while an ad is being bound. An empty
     * string selects the drawable button backgrounds instead.
     */
    public static void setNative_Color(Context mContext, String value) {
        SharedPreferences data = mContext.getSharedPreferences(aa_native_color, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = data.edit();
        editor.putString("color", value);
        editor.apply();
    }

    /**
     * Falls back to "#000000" when the value is unset or reading fails.
     */
    public static String getNative_Color(Context mContext) {
        try {
            SharedPreferences data = mContext.getSharedPreferences(aa_native_color, Context.MODE_PRIVATE);
            // Because the default is "#000000" rather than "", the populate methods take the
            // drawable-button branch only when an empty string has been stored on purpose.
            return data.getString("color", "#000000");
        } catch (Exception e) {
            return "#000000";
        }
    }

    /**
     * Shows an interstitial that finished loading while the activity was stopped once the activity
     * starts again, so its callbacks still lead on to the screen that was asked for.
     */
    public static void showOnStart(final AppCompatActivity activity, final InterstitialAd ad) {
        activity.getLifecycle().addObserver(new LifecycleEventObserver() {
            @Override
            public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
                // Androidx lifecycle sends catch-up events to a newly added observer, so if the
                // activity is already started, ON_START arrives at once and the ad shows right
                // away.
                if (event == Lifecycle.Event.ON_START) {
                    // The observer removes itself before showing, so the ad is shown at most once,
                    // on the first ON_START; later restarts of the activity do nothing.
                    source.getLifecycle().removeObserver(this);
                    ad.show(activity);
                }
            }
        });
    }

    /**
     * setFlags replaces all flags with FLAG_ACTIVITY_CLEAR_TOP: if the target activity is already
     * in the task, the activities above it are finished and it comes to the front. No
     * FLAG_ACTIVITY_NEW_TASK is added, so context should be an Activity, because Android rejects
     * starting an activity from a non-activity context without that flag.
     */
    public static void CallIntent(Context context, Class<?> activityClassName) {
        Intent i = new Intent(context, activityClassName);
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(i);
    }

    /**
     * Returns false when there is no active network. The active network is looked up twice, once
     * for the null check and once for isConnected.
     */
    public static boolean isOnline(Context context) {
        ConnectivityManager cm = (ConnectivityManager)
                context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm.getActiveNetworkInfo() != null &&
                cm.getActiveNetworkInfo().isConnected();
    }

    /**
     * Cache for the big-layout native ad, shared by loadBig_NativeAds and loadBig_AdexNativeAds.
     * While it is non-null either method re-renders this ad without a network request; both set it
     * back to null on load failure and on click.
     */
    public static NativeAd GoogleNativeBig;

    /**
     * First link of the big-slot chain. With an empty cache it requests a native ad from the unit
     * returned by Ads_constant.get_ads1_native; on failure it calls loadBig_AdexNativeAds with the
     * same containers, which can end in BigBanner inside banner_id. With a cached ad it only
     * inflates google_big_native, binds the ad and swaps it into relative_BigNative.
     */
    public static void loadBig_NativeAds(final Activity context, final ViewGroup relative_BigNative, final LinearLayout banner_id) {

        if (GoogleNativeBig == null) {

            AdLoader.Builder builderBig = new AdLoader.Builder(context, Ads_constant.get_ads1_native(context));
            Bundle extras = new Bundle();
            // The AdMob network extra max_ad_content_rating caps the content rating of the native
            // request at "T"; the banners in this class send "G", and MediumAdexBanner,
            // SmallBanner and SmallAdexBanner send no extras.
            extras.putString("max_ad_content_rating", "T");

            builderBig.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                @Override
                public void onNativeAdLoaded(NativeAd nativeAds) {
                    Log.e("MIRAAA", "Loading: ");

                    NativeAdView adView = (NativeAdView) context.getLayoutInflater().inflate(R.layout.google_big_native, null);
                    // Cached before binding, so any later call to either big loader reuses this ad
                    // instead of requesting another.
                    GoogleNativeBig = nativeAds;


                    populateUnifiedNativeAdView1(GoogleNativeBig, adView, context);

                    // Clearing first keeps a single ad in the container even when the method runs
                    // again for the same slot, such as after a click reload.
                    relative_BigNative.removeAllViews();
                    relative_BigNative.addView(adView);

                }
            });

            // Video assets start with sound on. These options are set only on this primary big
            // loader; the secondary big loader and the medium and small loaders use the defaults.
            VideoOptions videoOptions =
                    new VideoOptions.Builder().setStartMuted(false).build();

            NativeAdOptions adOptions =
                    new NativeAdOptions.Builder().setVideoOptions(videoOptions).build();

            builderBig.withNativeAdOptions(adOptions);

            AdLoader adLoader = builderBig.withAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(@NonNull LoadAdError adError) {
                    super.onAdFailedToLoad(adError);
                    GoogleNativeBig = null;
                    // Fall back to the secondary ad unit
                    loadBig_AdexNativeAds(context, relative_BigNative, banner_id);
                    Log.e("Tester.....", "onAdFailedToLoad: " + adError);
                }

                @Override
                public void onAdClicked() {
                    super.onAdClicked();
                    // Clearing the cache before the recursive call makes it take the load branch,
                    // so a new ad from the primary unit replaces the clicked one once it arrives.
                    GoogleNativeBig = null;
                    loadBig_NativeAds(context, relative_BigNative, banner_id);
                    Log.e("Tester.....", "onAdClicked: ");
                }


            }).build();

            adLoader.loadAd(new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build());

        } else {
            // Cached path: a new view is inflated each time but the same NativeAd object is bound
            // to it, so the same ad is shown again.
            NativeAdView adView = (NativeAdView) context.getLayoutInflater().inflate(R.layout.google_big_native, null);
            populateUnifiedNativeAdView1(GoogleNativeBig, adView, context);

            relative_BigNative.removeAllViews();
            relative_BigNative.addView(adView);
        }

    }

    /**
     * Second link of the big-slot chain: the same flow as loadBig_NativeAds, with the unit from
     * Ads_constant.get_ads2_native and default video options. A failure here ends the native part
     * of the chain, and a click reloads from this secondary unit, not the primary one.
     */
    public static void loadBig_AdexNativeAds(final Activity context, final ViewGroup relative_BigNative, final LinearLayout banner_id) {

        if (GoogleNativeBig == null) {

            AdLoader.Builder builderBig = new AdLoader.Builder(context, Ads_constant.get_ads2_native(context));
            Bundle extras = new Bundle();
            extras.putString("max_ad_content_rating", "T");

            builderBig.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                @Override
                public void onNativeAdLoaded(NativeAd nativeAds) {

                    NativeAdView adView = (NativeAdView) context.getLayoutInflater().inflate(R.layout.google_big_native, null);

                    GoogleNativeBig = nativeAds;

                    populateUnifiedNativeAdView1(GoogleNativeBig, adView, context);

                    relative_BigNative.removeAllViews();
                    relative_BigNative.addView(adView);

                }
            });

            AdLoader adLoader = builderBig.withAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(@NonNull LoadAdError adError) {
                    super.onAdFailedToLoad(adError);
                    GoogleNativeBig = null;

                    // Only when Ads_constant.get_is_rectbanner returns "true", in any letter case,
                    // is a medium-rectangle banner put into banner_id; otherwise nothing more is
                    // loaded and relative_BigNative keeps whatever it held.
                    if (Ads_constant.get_is_rectbanner(context).equalsIgnoreCase("true")) {
                        BigBanner(context, banner_id);
                    }

                    Log.e("Tester.....", "Adex onAdFailedToLoad: " + adError);
                }

                @Override
                public void onAdClicked() {
                    super.onAdClicked();
                    GoogleNativeBig = null;


                    loadBig_AdexNativeAds(context, relative_BigNative, banner_id);

                    Log.e("Tester.....", "Adex onAdClicked: ");
                }
            }).build();

            adLoader.loadAd(new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build());

        } else {
            NativeAdView adView = (NativeAdView) context.getLayoutInflater().inflate(R.layout.google_big_native, null);
            populateUnifiedNativeAdView1(GoogleNativeBig, adView, context);

            relative_BigNative.removeAllViews();
            relative_BigNative.addView(adView);
        }

    }

    /**
     * Binds a NativeAd to a view inflated from google_big_native: it registers the asset views
     * with the NativeAdView, fills them, applies the background scheme and calls setNativeAd last.
     * The layout must hold ad_media as a MediaView, ad_headline, ad_body and ad_call_to_action as
     * TextViews, and ad_app_icon as an ImageView, or the casts and calls below fail.
     */
    public static void populateUnifiedNativeAdView1(NativeAd nativeAd, NativeAdView adView, Activity context) {
        adView.setMediaView(adView.findViewById(R.id.ad_media));

        ((MediaView) adView.findViewById(R.id.ad_media)).setImageScaleType(ImageView.ScaleType.CENTER_INSIDE);

        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));


        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());

        adView.getMediaView().setMediaContent(nativeAd.getMediaContent());

        TextView primary = adView.findViewById(R.id.ad_headline);
        TextView secondary = adView.findViewById(R.id.ad_body);
        TextView tertiaryText = adView.findViewById(R.id.ad_call_to_action);

        // The twist flag picks the drawable pair: "true" gives ad_background with ad_button,
        // anything else gives ad_twist_background with ad_twist_button. In both branches a
        // non-empty stored colour replaces the button drawable with a flat colour, so with the
        // "#000000" default the button is plain black.
        if (Ads_constant.get_aa_is_twist(context).equalsIgnoreCase("true")) {
            Log.d("MIRAA", "if: ");
            adView.setBackground(ContextCompat.getDrawable(context, R.drawable.ad_background));
            if (!getNative_Color(context).equalsIgnoreCase("")) {
                adView.findViewById(R.id.ad_call_to_action).setBackgroundColor(Color.parseColor(getNative_Color(context)));
            } else {
                adView.findViewById(R.id.ad_call_to_action).setBackground(ContextCompat.getDrawable(context, R.drawable.ad_button));
            }
        } else {
            Log.d("MIRAA", "else: ");
            adView.setBackground(ContextCompat.getDrawable(context, R.drawable.ad_twist_background));
            if (!getNative_Color(context).equalsIgnoreCase("")) {
                Log.d("MIRAA", "populateUnifiedNativeAdView1: " + getNative_Color(context));
                adView.findViewById(R.id.ad_call_to_action).setBackgroundColor(Color.parseColor(getNative_Color(context)));
            } else {
                adView.findViewById(R.id.ad_call_to_action).setBackground(ContextCompat.getDrawable(context, R.drawable.ad_twist_button));
            }
        }

        // A missing body makes its view INVISIBLE, which keeps its space in the layout, while a
        // missing icon below uses GONE, which removes it from layout.
        if (nativeAd.getBody() == null) {
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        }

        if (nativeAd.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((TextView) adView.getCallToActionView())
                    .setText(nativeAd.getCallToAction());
        }

        if (nativeAd.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(
                    nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }
        // Called after every asset view is registered and filled, so the ad is bound to the
        // finished views.
        adView.setNativeAd(nativeAd);
        VideoController vc = nativeAd.getMediaContent().getVideoController();

        // The callback only forwards onVideoEnd to the default implementation, so the end of a
        // video has no effect here.
        if (vc.hasVideoContent()) {
            vc.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
                @Override
                public void onVideoEnd() {
                    super.onVideoEnd();
                }
            });
        }

    }

    /**
     * Banner fallback for the big slot: a MEDIUM_RECTANGLE AdView with the unit from
     * Ads_constant.get_ads1_banner and the "G" cap. The view is added to linearLayout as soon as
     * loading starts, so the slot holds an empty banner until the ad arrives; on failure
     * BigAdexBanner replaces it.
     */
    public static void BigBanner(Activity context, LinearLayout linearLayout) {
        AdView adView = new AdView(context);
        adView.setAdSize(AdSize.MEDIUM_RECTANGLE);
        adView.setAdUnitId(Ads_constant.get_ads1_banner(context));
        Bundle extras = new Bundle();
        extras.putString("max_ad_content_rating", "G");
        AdRequest adRequest = new AdRequest.Builder()
                .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                .build();
        adView.setAdListener(adView.getAdListener());
        adView.loadAd(adRequest);

        // Removes any earlier child, such as a previous banner, so only this AdView remains in the
        // slot.
        linearLayout.removeAllViews();
        linearLayout.addView(adView);


        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                Log.d("ORANGE", "admob onAdLoaded: ");
            }

            @Override
            public void onAdFailedToLoad(LoadAdError i) {
                Log.d("ORANGE", "onAdFailedToLoad: " + i.getCode());
                // BigAdexBanner clears linearLayout again, so the failed AdView is dropped, not
                // stacked under the new one.
                BigAdexBanner(context, linearLayout);
            }

            @Override
            public void onAdOpened() {

            }

            @Override
            public void onAdClicked() {

            }

            @Override
            public void onAdClosed() {

            }
        });

    }

    /**
     * Last link for the big slot: the same medium-rectangle request with the unit from
     * Ads_constant.get_ads2_banner. A failure is only logged, and the empty AdView stays in the
     * layout.
     */
    public static void BigAdexBanner(Activity context, LinearLayout linearLayout) {
        AdView adView = new AdView(context);
        adView.setAdSize(AdSize.MEDIUM_RECTANGLE);
        adView.setAdUnitId(Ads_constant.get_ads2_banner(context));
        Bundle extras = new Bundle();
        extras.putString("max_ad_content_rating", "G");
        AdRequest adRequest = new AdRequest.Builder()
                .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                .build();
        adView.setAdListener(adView.getAdListener());
        adView.loadAd(adRequest);

        linearLayout.removeAllViews();
        linearLayout.addView(adView);


        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                Log.d("ORANGE", "adex onAdLoaded: ");
            }

            @Override
            public void onAdFailedToLoad(LoadAdError i) {
                Log.d("ORANGE", "adex onAdFailedToLoad: " + i.getCode());
            }

            @Override
            public void onAdOpened() {

            }

            @Override
            public void onAdClicked() {

            }

            @Override
            public void onAdClosed() {

            }
        });

    }

    /**
     * One cache shared by the medium and small loaders: an ad loaded for a google_ad_medium_native
     * slot is reused by load_small_NativeAds and shown in google_small_native, and the other way
     * round, until a failure or a click resets it.
     */
    public static NativeAd GoogleNativeSmall;

    /**
     * Medium-slot chain: primary native unit, then load_AdexMedium_NativeAds, then MediumBanner
     * when rect banners are enabled, then MediumAdexBanner. The request carries the "T" rating cap
     * but no custom video options.
     */
    public static void load_Medium_NativeAds(final Activity context, final FrameLayout relative_BigNative, final LinearLayout banner_id) {

        if (GoogleNativeSmall == null) {

            AdLoader.Builder builderSmall = new AdLoader.Builder(context, Ads_constant.get_ads1_native(context));
            Bundle extras = new Bundle();
            extras.putString("max_ad_content_rating", "T");

            builderSmall.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                @Override
                public void onNativeAdLoaded(@NonNull NativeAd nativeAds) {
                    Log.e("Tester.....", "Loading: ");

                    GoogleNativeSmall = nativeAds;

                    NativeAdView adView = (NativeAdView) context.getLayoutInflater().inflate(R.layout.google_ad_medium_native, null);

                    // On a fresh load the ad is bound to the NativeAdView with id ad_view found
                    // inside the inflated layout, while the cached branch and the secondary loader
                    // bind to the inflated root itself.
                    NativeAdView adview_first = adView.findViewById(R.id.ad_view);

                    populateUnifiedNativeAdView_small1(GoogleNativeSmall, adview_first, context);

                    relative_BigNative.removeAllViews();
                    relative_BigNative.addView(adView);

                }
            });

            AdLoader adLoader = builderSmall.withAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(@NonNull LoadAdError adError) {
                    super.onAdFailedToLoad(adError);

                    GoogleNativeSmall = null;
                    load_AdexMedium_NativeAds(context, relative_BigNative, banner_id);

                    Log.e("Tester.....", "onAdFailedToLoad: " + adError);
                }

                @Override
                public void onAdClicked() {
                    super.onAdClicked();
                    GoogleNativeSmall = null;

                    // Clearing the cache first makes this recursive call request a new ad from the
                    // primary native unit.
                    load_Medium_NativeAds(context, relative_BigNative, banner_id);

                    Log.e("Tester.....", "onAdClicked: ");
                }
            }).build();

            adLoader.loadAd(new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build());

        } else {

            Log.e("Tester.....", "Already Show...");
            // Cached path: no request is made; the ad held in GoogleNativeSmall, which may have
            // come from a small loader, is rendered again.
            NativeAdView adView = (NativeAdView) context.getLayoutInflater().inflate(R.layout.google_ad_medium_native, null);

            populateUnifiedNativeAdView_small1(GoogleNativeSmall, adView, context);

            relative_BigNative.removeAllViews();
            relative_BigNative.addView(adView);

        }

    }

    /**
     * Second link of the medium-slot chain, using the unit from Ads_constant.get_ads2_native. On
     * failure it can fall back to MediumBanner, and a click reloads from this same secondary unit.
     */
    public static void load_AdexMedium_NativeAds(final Activity context, final FrameLayout relative_BigNative, final LinearLayout banner_id) {

        if (GoogleNativeSmall == null) {

            AdLoader.Builder builderSmall = new AdLoader.Builder(context, Ads_constant.get_ads2_native(context));
            Bundle extras = new Bundle();
            extras.putString("max_ad_content_rating", "T");

            builderSmall.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                @Override
                public void onNativeAdLoaded(@NonNull NativeAd nativeAds) {

                    GoogleNativeSmall = nativeAds;

                    NativeAdView adView = (NativeAdView) context.getLayoutInflater().inflate(R.layout.google_ad_medium_native, null);


                    populateUnifiedNativeAdView_small1(GoogleNativeSmall, adView, context);

                    relative_BigNative.removeAllViews();
                    relative_BigNative.addView(adView);

                }
            });

            AdLoader adLoader = builderSmall.withAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(@NonNull LoadAdError adError) {
                    super.onAdFailedToLoad(adError);
                    GoogleNativeSmall = null;

                    // The same "true" check as the big chain, but the fallback here is the
                    // LARGE_BANNER from MediumBanner.
                    if (Ads_constant.get_is_rectbanner(context).equalsIgnoreCase("true")) {
                        MediumBanner(context, banner_id);
                    }
                    Log.e("Tester.....", "adex onAdFailedToLoad: " + adError);
                }

                @Override
                public void onAdClicked() {
                    super.onAdClicked();
                    GoogleNativeSmall = null;

                    load_AdexMedium_NativeAds(context, relative_BigNative, banner_id);

                    Log.e("Tester.....", "adex onAdClicked: ");
                }
            }).build();

            adLoader.loadAd(new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build());

        } else {

            Log.e("Tester.....", "adex Already Show...");
            NativeAdView adView = (NativeAdView) context.getLayoutInflater().inflate(R.layout.google_ad_medium_native, null);
            populateUnifiedNativeAdView_small1(GoogleNativeSmall, adView, context);

            relative_BigNative.removeAllViews();
            relative_BigNative.addView(adView);

        }

    }

    /**
     * The same binding as populateUnifiedNativeAdView1 without a MediaView: only the headline,
     * body, call to action and icon are registered, so media is not displayed in these layouts.
     * Used by both the medium and small loaders, so both layouts must hold those four views with
     * the same ids and types.
     */
    public static void populateUnifiedNativeAdView_small1(NativeAd nativeAd, NativeAdView adView, Activity context) {

        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));


        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());


        TextView primary = adView.findViewById(R.id.ad_headline);
        TextView secondary = adView.findViewById(R.id.ad_body);
        TextView tertiaryText = adView.findViewById(R.id.ad_call_to_action);

        // The same twist and colour rules as the big layout: "true" selects ad_background and
        // ad_button, anything else the ad_twist pair, and a non-empty stored colour replaces the
        // button drawable.
        if (Ads_constant.get_aa_is_twist(context).equalsIgnoreCase("true")) {
            Log.d("MIRAA", "if: ");
            adView.setBackground(ContextCompat.getDrawable(context, R.drawable.ad_background));
            if (!getNative_Color(context).equalsIgnoreCase("")) {
                adView.findViewById(R.id.ad_call_to_action).setBackgroundColor(Color.parseColor(getNative_Color(context)));
            } else {
                adView.findViewById(R.id.ad_call_to_action).setBackground(ContextCompat.getDrawable(context, R.drawable.ad_button));
            }
        } else {
            Log.d("MIRAA", "else: ");
            adView.setBackground(ContextCompat.getDrawable(context, R.drawable.ad_twist_background));
            if (!getNative_Color(context).equalsIgnoreCase("")) {
                Log.d("MIRAA", "populateUnifiedNativeAdView1: " + getNative_Color(context));
                adView.findViewById(R.id.ad_call_to_action).setBackgroundColor(Color.parseColor(getNative_Color(context)));
            } else {
                adView.findViewById(R.id.ad_call_to_action).setBackground(ContextCompat.getDrawable(context, R.drawable.ad_twist_button));
            }
        }

        if (nativeAd.getBody() == null) {
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        }

        if (nativeAd.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((TextView) adView.getCallToActionView())
                    .setText(nativeAd.getCallToAction());
        }

        if (nativeAd.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(
                    nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }
        adView.setNativeAd(nativeAd);
        VideoController vc = nativeAd.getMediaContent().getVideoController();

        // The callback set here only forwards onVideoEnd to the default implementation.
        if (vc.hasVideoContent()) {
            vc.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
                @Override
                public void onVideoEnd() {
                    super.onVideoEnd();

                }
            });
        }

    }

    /**
     * Banner fallback for the medium slot: a LARGE_BANNER with the unit from
     * Ads_constant.get_ads1_banner and the "G" cap, replaced by MediumAdexBanner when it fails to
     * load.
     */
    public static void MediumBanner(Activity context, LinearLayout linearLayout) {
        AdView adView = new AdView(context);
        adView.setAdSize(AdSize.LARGE_BANNER);
        adView.setAdUnitId(Ads_constant.get_ads1_banner(context));
        Bundle extras = new Bundle();
        extras.putString("max_ad_content_rating", "G");
        AdRequest adRequest = new AdRequest.Builder()
                .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                .build();
        adView.setAdListener(adView.getAdListener());
        adView.loadAd(adRequest);

        linearLayout.removeAllViews();
        linearLayout.addView(adView);


        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                Log.d("ORANGE", "admob onAdLoaded: ");
            }

            @Override
            public void onAdFailedToLoad(LoadAdError i) {
                Log.d("ORANGE", "onAdFailedToLoad: " + i.getCode());
                MediumAdexBanner(context, linearLayout);
            }

            @Override
            public void onAdOpened() {

            }

            @Override
            public void onAdClicked() {

            }

            @Override
            public void onAdClosed() {

            }
        });

    }

    /**
     * Final medium fallback: a LARGE_BANNER with the unit from Ads_constant.get_ads2_banner, sent
     * with a plain AdRequest and so without a rating cap. A failure is only logged and the empty
     * view stays in the slot.
     */
    public static void MediumAdexBanner(Activity context, LinearLayout linearLayout) {
        AdView adView = new AdView(context);
        adView.setAdSize(AdSize.LARGE_BANNER);
        adView.setAdUnitId(Ads_constant.get_ads2_banner(context));
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        adView.loadAd(adRequest);

        linearLayout.removeAllViews();
        linearLayout.addView(adView);


        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                Log.d("ORANGE", "adex onAdLoaded: ");
            }

            @Override
            public void onAdFailedToLoad(LoadAdError i) {
                Log.d("ORANGE", "adex onAdFailedToLoad: " + i.getCode());
            }

            @Override
            public void onAdOpened() {

            }

            @Override
            public void onAdClicked() {

            }

            @Override
            public void onAdClosed() {

            }
        });

    }

    /**
     * Small-slot chain using google_small_native: primary native unit, then
     * load_Adexsmall_NativeAds, then SmallBanner when rect banners are enabled, then
     * SmallAdexBanner. It shares GoogleNativeSmall with the medium loaders, so a cached medium ad
     * is shown here without any request.
     */
    public static void load_small_NativeAds(final Activity context, final FrameLayout relative_BigNative, final LinearLayout banner_id) {

        if (GoogleNativeSmall == null) {

            AdLoader.Builder builderSmall = new AdLoader.Builder(context, Ads_constant.get_ads1_native(context));
            Bundle extras = new Bundle();
            extras.putString("max_ad_content_rating", "T");

            builderSmall.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                @Override
                public void onNativeAdLoaded(@NonNull NativeAd nativeAds) {
                    Log.e("Tester.....", "Loading: ");

                    GoogleNativeSmall = nativeAds;

                    NativeAdView adView = (NativeAdView) context.getLayoutInflater().inflate(R.layout.google_small_native, null);

                    // As in the medium loader, a fresh ad is bound to the inner ad_view, while the
                    // cached branch and the secondary loader bind to the inflated root.
                    NativeAdView adview_first = adView.findViewById(R.id.ad_view);

                    populateUnifiedNativeAdView_small1(GoogleNativeSmall, adview_first, context);

                    relative_BigNative.removeAllViews();
                    relative_BigNative.addView(adView);

                }
            });

            AdLoader adLoader = builderSmall.withAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(@NonNull LoadAdError adError) {
                    super.onAdFailedToLoad(adError);

                    GoogleNativeSmall = null;
                    load_Adexsmall_NativeAds(context, relative_BigNative, banner_id);

                    Log.e("Tester.....", "onAdFailedToLoad: " + adError);
                }

                @Override
                public void onAdClicked() {
                    super.onAdClicked();
                    GoogleNativeSmall = null;

                    // Clearing the cache first makes this recursive call request a new ad from the
                    // primary native unit for the same container.
                    load_small_NativeAds(context, relative_BigNative, banner_id);

                    Log.e("Tester.....", "onAdClicked: ");
                }
            }).build();

            adLoader.loadAd(new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build());

        } else {

            Log.e("Tester.....", "Already Show...");
            NativeAdView adView = (NativeAdView) context.getLayoutInflater().inflate(R.layout.google_small_native, null);

            populateUnifiedNativeAdView_small1(GoogleNativeSmall, adView, context);

            relative_BigNative.removeAllViews();
            relative_BigNative.addView(adView);

        }

    }

    /**
     * Second link of the small-slot chain, using the unit from Ads_constant.get_ads2_native; a
     * click reloads from this same secondary unit.
     */
    public static void load_Adexsmall_NativeAds(final Activity context, final FrameLayout relative_BigNative, final LinearLayout banner_id) {

        if (GoogleNativeSmall == null) {

            AdLoader.Builder builderSmall = new AdLoader.Builder(context, Ads_constant.get_ads2_native(context));
            Bundle extras = new Bundle();
            extras.putString("max_ad_content_rating", "T");

            builderSmall.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                @Override
                public void onNativeAdLoaded(@NonNull NativeAd nativeAds) {

                    GoogleNativeSmall = nativeAds;

                    NativeAdView adView = (NativeAdView) context.getLayoutInflater().inflate(R.layout.google_small_native, null);


                    populateUnifiedNativeAdView_small1(GoogleNativeSmall, adView, context);

                    relative_BigNative.removeAllViews();
                    relative_BigNative.addView(adView);

                }
            });

            AdLoader adLoader = builderSmall.withAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(@NonNull LoadAdError adError) {
                    super.onAdFailedToLoad(adError);
                    GoogleNativeSmall = null;

                    // With rect banners enabled the small slot falls back to a standard BANNER
                    // through SmallBanner.
                    if (Ads_constant.get_is_rectbanner(context).equalsIgnoreCase("true")) {
                        SmallBanner(context, banner_id);
                    }
                    Log.e("Tester.....", "adex onAdFailedToLoad: " + adError);
                }

                @Override
                public void onAdClicked() {
                    super.onAdClicked();
                    GoogleNativeSmall = null;

                    load_Adexsmall_NativeAds(context, relative_BigNative, banner_id);

                    Log.e("Tester.....", "adex onAdClicked: ");
                }
            }).build();

            adLoader.loadAd(new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build());

        } else {

            Log.e("Tester.....", "adex Already Show...");
            NativeAdView adView = (NativeAdView) context.getLayoutInflater().inflate(R.layout.google_small_native, null);
            populateUnifiedNativeAdView_small1(GoogleNativeSmall, adView, context);

            relative_BigNative.removeAllViews();
            relative_BigNative.addView(adView);

        }

    }

    /**
     * Banner fallback for the small slot: a standard 320x50 BANNER with the unit from
     * Ads_constant.get_ads1_banner and no rating extras; when it fails to load, SmallAdexBanner
     * replaces it.
     */
    public static void SmallBanner(Activity context, LinearLayout linearLayout) {
        AdView adView = new AdView(context);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(Ads_constant.get_ads1_banner(context));
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        adView.loadAd(adRequest);

        linearLayout.removeAllViews();
        linearLayout.addView(adView);


        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdFailedToLoad(LoadAdError i) {
                Log.d("ORANGE", "onAdFailedToLoad: " + i.getCode());
                SmallAdexBanner(context, linearLayout);
            }

            @Override
            public void onAdOpened() {

            }

            @Override
            public void onAdClicked() {

            }

            @Override
            public void onAdClosed() {

            }
        });

    }

    public static void SmallAdexBanner(Activity context, LinearLayout linearLayout) {
        AdView adView = new AdView(context);
        adView.setAdSize(AdSize.BANNER);
        // Unlike the other secondary banners, the unit id comes from this class's own
        // getAdexBannner, which returns the default "" when nothing was stored with
        // setAdexBannner.
        adView.setAdUnitId(getAdexBannner(context));
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        adView.loadAd(adRequest);

        linearLayout.removeAllViews();
        linearLayout.addView(adView);


        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {

            }

            @Override
            public void onAdFailedToLoad(LoadAdError i) {
                // A failure is only logged, ending the small-slot chain with the empty AdView
                // still in the layout.
                Log.d("ORANGE", "adex onAdFailedToLoad: " + i.getCode());
            }

            @Override
            public void onAdOpened() {

            }

            @Override
            public void onAdClicked() {

            }

            @Override
            public void onAdClosed() {

            }
        });

    }

    /**
     * Stored as a boolean in the RATE file; getrate returns false when unset or when reading
     * throws. RATE and the separate rate constant name different files.
     */
    public static void setrate(Context mContext, Boolean value) {
        SharedPreferences data = mContext.getSharedPreferences(RATE, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = data.edit();
        editor.putBoolean("color", value);
        editor.apply();
    }

    public static Boolean getrate(Context mContext) {
        try {
            SharedPreferences data = mContext.getSharedPreferences(RATE, Context.MODE_PRIVATE);
            return data.getBoolean("color", false);
        } catch (Exception e) {
            return false;
        }
    }


    /**
     * Only stores the int passed in; any counting is left to callers. getButton_click_no yields 0
     * when unset or on error.
     */
    public static void setButton_click_no(Context mContext, int value) {
        SharedPreferences data = mContext.getSharedPreferences(Button_click_no, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = data.edit();
        editor.putInt("color", value);
        editor.apply();
    }

    public static int getButton_click_no(Context mContext) {
        try {
            SharedPreferences data = mContext.getSharedPreferences(Button_click_no, Context.MODE_PRIVATE);
            return data.getInt("color", 0);
        } catch (Exception e) {
            return 0;
        }
    }
    /**
     * Queues a video with the system DownloadManager and asks the media scanner to index the
     * target path. The file goes to the public Downloads directory at folderName + id + ".mp4",
     * joined with no separator: folderName "Videos/" and id "clip1" give
     * Downloads/Videos/clip1.mp4, while "Videos" gives Downloads/Videosclip1.mp4. id is also the
     * notification title, and Videolink must be an http or https URL, as DownloadManager.Request
     * throws IllegalArgumentException for other schemes.
     */
    public static void startDownload(final String Videolink, String folderName, final Context context, String id) {


        Toast.makeText(context, "Download started", Toast.LENGTH_SHORT).show();

        DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(Videolink));
        // Both mobile data and Wi-Fi are allowed, and the notification stays visible while the
        // download runs and after it completes.
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE | DownloadManager.Request.NETWORK_WIFI);
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setTitle(id);
        request.setVisibleInDownloadsUi(true);
        // The finished file is handed to the media scanner, so the saved video is indexed.
        request.allowScanningByMediaScanner();
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, folderName + id + ".mp4");
        // The download id returned by enqueue is not kept, so this method gives callers no handle
        // to track or cancel the download.
        downloadManager.enqueue(request);
        DownloadManager.Query q = new DownloadManager.Query();
        q.setFilterByStatus(DownloadManager.STATUS_SUCCESSFUL | DownloadManager.STATUS_FAILED |
                DownloadManager.STATUS_PAUSED | DownloadManager.STATUS_PENDING | DownloadManager.STATUS_RUNNING);
        try {
            // The scan is requested straight after enqueue, for the same path the download writes
            // to. On KitKat and later MediaScannerConnection.scanFile is used with an empty
            // completion callback; older versions get a MEDIA_MOUNTED broadcast for the file URI.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                MediaScannerConnection.scanFile(context, new String[]{new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), folderName + id + ".mp4").getAbsolutePath()}, null, new MediaScannerConnection.OnScanCompletedListener() {
                    public void onScanCompleted(String str, Uri uri) {

                    }
                });
            } else {
                context.sendBroadcast(new Intent("android.intent.action.MEDIA_MOUNTED", Uri.fromFile(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), folderName + id + ".mp4"))));
            }
        } catch (Exception e) {
            // Any exception from the scan request is only printed; the download stays queued.
            e.printStackTrace();
        }
    }

    /**
     * String kept in the big_native file; getbignative returns "" when unset or on error.
     */
    public static void setbig_native(Context mContext, String value) {
        SharedPreferences data = mContext.getSharedPreferences(BIG_NATIVE, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = data.edit();
        editor.putString("color", value);
        editor.apply();
    }

    public static String getbignative(Context mContext) {
        try {
            SharedPreferences data = mContext.getSharedPreferences(BIG_NATIVE, Context.MODE_PRIVATE);
            return data.getString("color", "");
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * String kept in the SMALL_NATIVE file; getsmall_native returns "" when unset or on error.
     */
    public static void setsmall_native(Context mContext, String value) {
        SharedPreferences data = mContext.getSharedPreferences(SMALL_NATIVE, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = data.edit();
        editor.putString("color", value);
        editor.apply();
    }

    public static String getsmall_native(Context mContext) {
        try {
            SharedPreferences data = mContext.getSharedPreferences(SMALL_NATIVE, Context.MODE_PRIVATE);
            return data.getString("color", "");
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Writes to the file named by INTER ("inter"), not the one named by INTER_start;
     * getinter_start returns "" when unset.
     */
    public static void setinter_start(Context mContext, String value) {
        SharedPreferences data = mContext.getSharedPreferences(INTER, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = data.edit();
        editor.putString("color", value);
        editor.apply();
    }

    public static String getinter_start(Context mContext) {
        try {
            SharedPreferences data = mContext.getSharedPreferences(INTER, Context.MODE_PRIVATE);
            return data.getString("color", "");
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * String kept in the INTER_splesh file; the getter returns "" when unset or on error.
     */
    public static void setinter_splesh(Context mContext, String value) {
        SharedPreferences data = mContext.getSharedPreferences(INTER_splesh, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = data.edit();
        editor.putString("color", value);
        editor.apply();
    }

    public static String getinter_splesh(Context mContext) {
        try {
            SharedPreferences data = mContext.getSharedPreferences(INTER_splesh, Context.MODE_PRIVATE);
            return data.getString("color", "");
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Shares the INTER_other file and key with setinter_Other, so writing through either changes
     * what getinter_Back and getinter_Other return, and also the unit loadInter requests.
     */
    public static void setinter_Back(Context mContext, String value) {
        SharedPreferences data = mContext.getSharedPreferences(INTER_other, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = data.edit();
        editor.putString("color", value);
        editor.apply();
    }

    public static String getinter_Back(Context mContext) {
        try {
            SharedPreferences data = mContext.getSharedPreferences(INTER_other, Context.MODE_PRIVATE);
            return data.getString("color", "");
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * setBannner and setBannnerrect use the same Banner file and key, so the last value written by
     * either one is what both getters return.
     */
    public static void setBannner(Context mContext, String value) {
        SharedPreferences data = mContext.getSharedPreferences(Banner, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = data.edit();
        editor.putString("color", value);
        editor.apply();
    }

    public static String getBannner(Context mContext) {
        try {
            SharedPreferences data = mContext.getSharedPreferences(Banner, Context.MODE_PRIVATE);
            return data.getString("color", "");
        } catch (Exception e) {
            return "";
        }
    }

    public static void setBannnerrect(Context mContext, String value) {
        SharedPreferences data = mContext.getSharedPreferences(Banner, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = data.edit();
        editor.putString("color", value);
        editor.apply();
    }

    public static String getBannnerrect(Context mContext) {
        try {
            SharedPreferences data = mContext.getSharedPreferences(Banner, Context.MODE_PRIVATE);
            return data.getString("color", "");
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Boolean kept in the guid file; getguideDONE returns false when unset or on error.
     */
    public static void setguideDONE(Context mContext, Boolean value) {
        SharedPreferences data = mContext.getSharedPreferences(GUIDE, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = data.edit();
        editor.putBoolean("color", value);
        editor.apply();
    }

    public static Boolean getguideDONE(Context mContext) {
        try {
            SharedPreferences data = mContext.getSharedPreferences(GUIDE, Context.MODE_PRIVATE);
            return data.getBoolean("color", false);
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * The flag is stored as a string; the getter returns the string "false", not a boolean, when
     * unset or on error.
     */
    public static void setGuideScreen_Visibility(Context mContext, String value) {
        SharedPreferences data = mContext.getSharedPreferences(GUIDSCREEEN, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = data.edit();
        editor.putString("color", value);
        editor.apply();
    }

    public static String getGuidScreen_Visibility(Context mContext) {
        try {
            SharedPreferences data = mContext.getSharedPreferences(GUIDSCREEEN, Context.MODE_PRIVATE);
            return data.getString("color", "false");
        } catch (Exception e) {
            return "false";
        }
    }
    /**
     * setAppopen_SPLESHID writes to the file named by Appopen_statr, while setAppopen_Visibility
     * below writes to the file named by Appopen_SPLESHID, so the method names, not the constant
     * names, tell which value is which. Both getters default to "false".
     */
    public static void setAppopen_SPLESHID(Context mContext, String value) {
        SharedPreferences data = mContext.getSharedPreferences(Appopen_statr, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = data.edit();
        editor.putString("color", value);
        editor.apply();
    }

    public static String getAppopen_SPLESHID(Context mContext) {
        try {
            SharedPreferences data = mContext.getSharedPreferences(Appopen_statr, Context.MODE_PRIVATE);
            return data.getString("color", "false");
        } catch (Exception e) {
            return "false";
        }
    }
    public static void setAppopen_Visibility(Context mContext, String value) {
        SharedPreferences data = mContext.getSharedPreferences(Appopen_SPLESHID, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = data.edit();
        editor.putString("color", value);
        editor.apply();
    }

    public static String getAppopen_Visibility(Context mContext) {
        try {
            SharedPreferences data = mContext.getSharedPreferences(Appopen_SPLESHID, Context.MODE_PRIVATE);
            return data.getString("color", "false");
        } catch (Exception e) {
            return "false";
        }
    }

    /**
     * Same storage as setinter_Back; getinter_Other supplies the unit id used by loadInter and
     * returns "" when unset.
     */
    public static void setinter_Other(Context mContext, String value) {
        SharedPreferences data = mContext.getSharedPreferences(INTER_other, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = data.edit();
        editor.putString("color", value);
        editor.apply();
    }

    public static String getinter_Other(Context mContext) {
        try {
            SharedPreferences data = mContext.getSharedPreferences(INTER_other, Context.MODE_PRIVATE);
            return data.getString("color", "");
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * String flag with a "false" default. The native loaders in this class read their rect-banner
     * flag through Ads_constant.get_is_rectbanner, not through getis_rectbanner.
     */
    public static void setis_rectbanner(Context mContext, String value) {
        SharedPreferences data = mContext.getSharedPreferences(is_rectbanner, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = data.edit();
        editor.putString("color", value);
        editor.apply();
    }

    public static String getis_rectbanner(Context mContext) {
        try {
            SharedPreferences data = mContext.getSharedPreferences(is_rectbanner, Context.MODE_PRIVATE);
            return data.getString("color", "false");
        } catch (Exception e) {
            return "false";
        }
    }
    /**
     * String flag with a "false" default; a read error is also logged before "false" is returned.
     */
    public static void setis_applive(Context mContext, String value) {
        SharedPreferences data = mContext.getSharedPreferences(applive, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = data.edit();
        editor.putString("color", value);
        editor.apply();
    }

    public static String getis_applive(Context mContext) {
        try {
            SharedPreferences data = mContext.getSharedPreferences(applive, Context.MODE_PRIVATE);
            return data.getString("color", "false");
        } catch (Exception e) {
            Log.d("VWNNNN", "getis_applive: "+e.getMessage());
            return "false";
        }
    }

    /**
     * getapp returns "true" when nothing is stored but "false" when reading throws.
     */
    public static void setapp(Context mContext, String value) {
        SharedPreferences data = mContext.getSharedPreferences(appid, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = data.edit();
        editor.putString("color", value);
        editor.apply();
    }

    public static String getapp(Context mContext) {
        try {
            SharedPreferences data = mContext.getSharedPreferences(appid, Context.MODE_PRIVATE);
            return data.getString("color", "true");
        } catch (Exception e) {
            return "false";
        }
    }

    /**
     * String kept in the STATUS file; the getter defaults to "false".
     */
    public static void setAD_STATUS(Context mContext, String value) {
        SharedPreferences data = mContext.getSharedPreferences(AD_STATUS, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = data.edit();
        editor.putString("color", value);
        editor.apply();
    }

    public static String getAD_STATUS(Context mContext) {
        try {
            SharedPreferences data = mContext.getSharedPreferences(AD_STATUS, Context.MODE_PRIVATE);
            return data.getString("color", "false");
        } catch (Exception e) {
            return "false";
        }
    }
    /**
     * String kept in the ADEX_INTER_splesh file; the getter returns "" when unset or on error.
     */
    public static void setAdex_inter_splesh(Context mContext, String value) {
        SharedPreferences data = mContext.getSharedPreferences(ADEXINTER_splesh, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = data.edit();
        editor.putString("color", value);
        editor.apply();
    }

    public static String getAdex_inter_splesh(Context mContext) {
        try {
            SharedPreferences data = mContext.getSharedPreferences(ADEXINTER_splesh, Context.MODE_PRIVATE);
            return data.getString("color", "");
        } catch (Exception e) {
            return "";
        }
    }
    /**
     * String kept in the AdexINTER_start file; the getter returns "" when unset or on error.
     */
    public static void setAdex_inter_START(Context mContext, String value) {
        SharedPreferences data = mContext.getSharedPreferences(ADEXINTER_start, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = data.edit();
        editor.putString("color", value);
        editor.apply();
    }

    public static String getAdex_inter_START(Context mContext) {
        try {
            SharedPreferences data = mContext.getSharedPreferences(ADEXINTER_start, Context.MODE_PRIVATE);
            return data.getString("color", "");
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * String kept in the ADEXINTER_other file; the getter returns "" when unset or on error.
     */
    public static void setAdex_inter_Other(Context mContext, String value) {
        SharedPreferences data = mContext.getSharedPreferences(ADEXINTER_other, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = data.edit();
        editor.putString("color", value);
        editor.apply();
    }

    public static String getAdex_inter_Other(Context mContext) {
        try {
            SharedPreferences data = mContext.getSharedPreferences(ADEXINTER_other, Context.MODE_PRIVATE);
            return data.getString("color", "");
        } catch (Exception e) {
            return "";
        }
    }
    /**
     * String kept in the ADEX_Big_native file; the getter returns "" when unset or on error.
     */
    public static void setAdex_Big_Native(Context mContext, String value) {
        SharedPreferences data = mContext.getSharedPreferences(ADEX_Big_native, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = data.edit();
        editor.putString("color", value);
        editor.apply();
    }

    public static String getAdex_Big_Native(Context mContext) {
        try {
            SharedPreferences data = mContext.getSharedPreferences(ADEX_Big_native, Context.MODE_PRIVATE);
            return data.getString("color", "");
        } catch (Exception e) {
            return "";
        }
    }
    /**
     * String kept in the ADEX_Small_native file; the getter returns "" when unset or on error.
     */
    public static void setAdex_Small_Native(Context mContext, String value) {
        SharedPreferences data = mContext.getSharedPreferences(ADEX_Small_native, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = data.edit();
        editor.putString("color", value);
        editor.apply();
    }

    public static String getAdex_Small_Native(Context mContext) {
        try {
            SharedPreferences data = mContext.getSharedPreferences(ADEX_Small_native, Context.MODE_PRIVATE);
            return data.getString("color", "");
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * The value stored here is the banner unit id SmallAdexBanner loads; the getter returns ""
     * when unset or on error.
     */
    public static void setAdexBannner(Context mContext, String value) {
        SharedPreferences data = mContext.getSharedPreferences(ADEXBanner, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = data.edit();
        editor.putString("color", value);
        editor.apply();
    }

    public static String getAdexBannner(Context mContext) {
        try {
            SharedPreferences data = mContext.getSharedPreferences(ADEXBanner, Context.MODE_PRIVATE);
            return data.getString("color", "");
        } catch (Exception e) {
            return "";
        }
    }
    /**
     * String kept in the file named by AppopenAdex_statr; the getter defaults to "false".
     */
    public static void setAdex_Appopen_SPLESHID(Context mContext, String value) {
        SharedPreferences data = mContext.getSharedPreferences(AppopenAdex_statr, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = data.edit();
        editor.putString("color", value);
        editor.apply();
    }

    public static String getAdex_Appopen_SPLESHID(Context mContext) {
        try {
            SharedPreferences data = mContext.getSharedPreferences(AppopenAdex_statr, Context.MODE_PRIVATE);
            return data.getString("color", "false");
        } catch (Exception e) {
            return "false";
        }
    }
    /**
     * String kept in the AdexAppopen file; the getter defaults to "false".
     */
    public static void setAdex_Appopen(Context mContext, String value) {
        SharedPreferences data = mContext.getSharedPreferences(AppopenAdex, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = data.edit();
        editor.putString("color", value);
        editor.apply();
    }

    public static String getAdex_Appopen(Context mContext) {
        try {
            SharedPreferences data = mContext.getSharedPreferences(AppopenAdex, Context.MODE_PRIVATE);
            return data.getString("color", "false");
        } catch (Exception e) {
            return "false";
        }
    }
    /**
     * Int kept in the AD_SECOND file; getAD_SECOND returns 0 when unset or on error.
     */
    public static void setAD_SECOND(Context mContext, int value) {
        SharedPreferences data = mContext.getSharedPreferences(AD_SECOND, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = data.edit();
        editor.putInt("color", value);
        editor.apply();
    }
    public static int getAD_SECOND(Context mContext) {
        try {
            SharedPreferences data = mContext.getSharedPreferences(AD_SECOND, Context.MODE_PRIVATE);
            return data.getInt("color", 0);
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Preloads an interstitial from the unit id stored by setinter_Other or setinter_Back into the
     * shared mInterstitialAd, using a plain request with no rating extras. Nothing is shown here,
     * and a failure only logs the error code.
     */
    public static void loadInter(final Context activity) {

        AdRequest request = new AdRequest.Builder().build();
        InterstitialAd.load(activity, getinter_Other(activity), request, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                mInterstitialAd = interstitialAd;

            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                Log.d("LEOOO", "AD Failed : " + loadAdError.getCode());
            }
        });

    }
    /**
     * Returns the string saved by setprivacy, or "false" when unset or on error.
     */
    public static String getprivacy(Context mContext) {
        try {
            SharedPreferences data = mContext.getSharedPreferences(privacylink, Context.MODE_PRIVATE);
            return data.getString("color", "false");
        } catch (Exception e) {
            return "false";
        }
    }

    public static void setprivacy(Context mContext, String value) {
        SharedPreferences data = mContext.getSharedPreferences(privacylink, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = data.edit();
        editor.putString("color", value);
        editor.apply();
    }

    // Returns the first id and moves it to the end, so ids are used in turn
    public static String getAdIdFromArray(ArrayList<String> abcd) {

        String Cha = "";
        // With ["a","b","c"] the call returns "a" and leaves the list as ["b","c","a"]; a null or
        // empty list returns "" and is left alone. The caller's list is changed in place, so every
        // holder of that list sees the rotation.
        if (abcd != null && abcd.size() > 0) {
            Cha = abcd.get(0);
            Log.e("==getAdIdFromArray: ", Cha + "=" + String.valueOf(abcd.size()));

            abcd.remove(0);
            abcd.add(Cha);
        }
        Log.d("KENNN", "adId: " + Cha);
        return Cha;

    }
    /**
     * Static fields initialize in textual order, but privacylink and aa_native_color are read only
     * inside methods, which run after class initialization, so declaring them last is harmless.
     */
    private static String privacylink = "PRIVACYY";
    private static String aa_native_color = "aa_native_color";
    /**
     * Computed once, when the class is initialized, from the public Downloads directory plus a
     * fixed folder name, and never recomputed.
     */
    public static String file_pth = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/" + "TikTikVideo Player";
    private static final String FRAGMENT = "FRAGMENT";
    private static final String COLUMN = "COLUMN";
    private static final String WHATSAPP = "WHATSAPP";
    private static final String HISTORY = "HISTORY";
    private static final String HIDE = "HIDE";
    private static final String INTER_60SEC = "INTER_60SEC";
    private static final String SMALL_NATIVE = "SMALL_NATIVE";
    private static TextView ad_call_to_action;

}
