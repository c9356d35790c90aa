/*
 * Takes a tweet link, typed or pasted from the clipboard, pulls the numeric tweet id out of it,
 * and asks a remote API for that tweet's media through CommonClassForAPI. The observer field
 * receives the reply and starts a download of either the first image or the last video entry.
 * Pressing back may first show an interstitial ad before moving to Video_MainActivity, trying the
 * first ad unit and then the second. Whether an ad is tried depends on flags read from
 * Ads_constant and on counters in App_Constant that are reset only after an ad is dismissed.
 * onCreate also fills the big and small ad slots with native or banner ads, using the same flags.
 */
package com.galdarix.freedownload.activity;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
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
import com.galdarix.freedownload.api.CommonClassForAPI;
import com.galdarix.freedownload.model.TwitterResponse;
import com.galdarix.freedownload.util.AppLangSessionManager;
import com.galdarix.freedownload.util.Utils;

import io.reactivex.observers.DisposableObserver;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Locale;

public class TwitterActivity extends AppCompatActivity {
    EditText etText;
    ImageView imBack;
    CommonClassForAPI commonClassForAPI;
    RelativeLayout loginBtn1;
    public String VideoUrl;
    LinearLayout LLOpenApp;
    RelativeLayout tv_paste,addcontain,adspace;
    LinearLayout banner_native,banner_native1;
    FrameLayout native_detail,native_detail1;

    /**
     * Assigned in initViews and again in onResume; PasteText reads it and needs it to be non-null.
     */
    private ClipboardManager clipBoard;
    /**
     * Points to this activity, so listeners, ad callbacks and the observer can use it for toasts,
     * downloads and dialogs.
     */
    TwitterActivity activity;

    AppLangSessionManager appLangSessionManager;
    /**
     * Holds an interstitial from the time it loads until it is shown or fails to load; both ad
     * loaders write to it.
     */
    private InterstitialAd mInterstitialAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.twitter_activity);
        imBack = findViewById(R.id.imBack);
        loginBtn1 = findViewById(R.id.login_btn1);
        LLOpenApp = findViewById(R.id.LLOpenApp);
        etText = findViewById(R.id.et_text);
        tv_paste = findViewById(R.id.tv_paste);
        native_detail = findViewById(R.id.native_detail);
        banner_native = findViewById(R.id.banner_native);

        addcontain = findViewById(R.id.addcontain);

        // Must run after native_detail, banner_native and addcontain are looked up, because
        // bignative writes into those views.
        bignative();
        native_detail1 = findViewById(R.id.native_detail1);
        banner_native1 = findViewById(R.id.banner_native1);

         adspace = findViewById(R.id.adspace);

        // The small slot is filled only when the dual-ads flag reads "true" in any letter case;
        // native_detail1, banner_native1 and adspace are looked up above for that reason.
        if(Ads_constant.get_aa_is_dualads(TwitterActivity.this).equalsIgnoreCase("true")) {
            samllnative();
        }


        tv_paste.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PasteText();
            }
        });

        activity = this;

        commonClassForAPI = CommonClassForAPI.getInstance(this);
        // Makes sure the download folder exists before any download can start.
        Utils.createFileFolder();
        initViews();

       appLangSessionManager =new AppLangSessionManager(activity);
       // Runs after setContentView, so text already inflated from the layout is not reloaded here;
       // only later resource lookups, such as toast strings, use the chosen language.
       setLocale(appLangSessionManager.getLanguage());
    }

    @Override
    public void onResume() {
        super.onResume();

        activity = this;
        // The clipboard is read again each time the screen comes back to the foreground. PasteText
        // clears the field first, so a link typed by hand is replaced.
        clipBoard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        PasteText();
    }

    private void initViews() {
        clipBoard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        imBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();

            }
        });

        loginBtn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Checks run in order: an empty field gives the enter_url toast, text that
                // Patterns.WEB_URL does not fully match gives enter_valid_url, and only a matching
                // link reaches GetTwitterData.
                final String linkUrl = etText.getText().toString();
                if (linkUrl.equals("")) {

                    Utils.setToast(activity, getResources().getString(R.string.enter_url));
                } else if (!Patterns.WEB_URL.matcher(linkUrl).matches()) {
                    Utils.setToast(activity, getResources().getString(R.string.enter_valid_url));
                } else {

                    GetTwitterData();
                }
            }
        });

        LLOpenApp.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Opens the installed app by its package name through Utils.OpenApp.
                Utils.OpenApp(activity, "com.twitter.android");
            }
        });


    }

    private void GetTwitterData() {
        try {
            Utils.createFileFolder();
            URL url = new URL(etText.getText().toString());
            // The host only has to contain "twitter.com", so "mobile.twitter.com" passes, while a
            // host such as "x.com" leads to the enter_url toast.
            if (url.getHost().contains("twitter.com")) {
                Long twitterId = getTweetId(etText.getText().toString());
                // When no id can be parsed, the method returns without a message and no request is
                // sent.
                if (twitterId != null) {
                    callGetTwitterData(String.valueOf(twitterId));
                }
            } else {
                Utils.setToast(activity, getResources().getString(R.string.enter_url));

            }

        } catch (Exception e) {
            // A malformed link throws in new URL and ends in the no_media_found toast.
            e.printStackTrace();
            Utils.setToast(activity, getString(R.string.no_media_found));
        }
    }

    // The tweet id is the sixth "/"-separated part of the link, without any query string
    private Long getTweetId(String url) {
        try {
            url = url.split("\\/")[5];
            url = url.split("\\?")[0];
            return Long.parseLong(url);
        } catch (Exception ex) {
            Log.d("TAG", "getTweetId: " + ex.getLocalizedMessage());
            return null;
        }
    }

    private void PasteText() {
        try {
            // The field is cleared first, so a clipboard without a tweet link leaves it empty.
            etText.setText("");
            if (clipBoard.hasPrimaryClip()) {
                // Only the first clip item is read, and it is copied only when its text contains
                // "twitter.com". If the item has no text, the resulting exception is caught and
                // the field stays empty.
                if (clipBoard.getPrimaryClipDescription().hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN)) {
                    ClipData.Item item = clipBoard.getPrimaryClip().getItemAt(0);
                    if (item.getText().toString().contains("twitter.com")) {
                        etText.setText(item.getText().toString());
                    }
                } else if (clipBoard.getPrimaryClip().getItemAt(0).getText().toString().contains("twitter.com")) {
                    etText.setText(clipBoard.getPrimaryClip().getItemAt(0).getText().toString());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    private void callGetTwitterData(String trimTweet) {
        try {
            Utils utils = new Utils(activity);
            // The request is sent only when Utils reports a network connection; the observer field
            // handles its result.
            if (!utils.isNetworkAvailable()) {
                Utils.setToast(activity, getResources().getString(R.string.no_net_conn));
            } else {
                if (commonClassForAPI != null) {
                    commonClassForAPI.callTwitterApi(observer, "https://downloader.example/v2/index.php", trimTweet);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * One observer instance serves every request from this screen. Each of its three callbacks
     * hides the progress dialog through Utils.hideProgressDialog.
     */
    private DisposableObserver<TwitterResponse> observer = new DisposableObserver<TwitterResponse>() {
        @Override
        public void onNext(TwitterResponse commonResponse) {
            Utils.hideProgressDialog(activity);
            try {
                // The first entry decides the type. An "image" entry is downloaded from its own
                // URL with the image name rule; any other type switches to the last entry, so with
                // three video entries index 2 is used. An empty list or a null type throws and
                // ends in the no_media_on_tweet toast.
                VideoUrl = commonResponse.getVideos().get(0).getUrl();
                if (commonResponse.getVideos().get(0).getType().equals("image")) {
                    Utils.startDownload(VideoUrl, Utils.RootDirectoryTwitter, activity, getFilenameFromURL(VideoUrl, "image"));
                    // After a download has started, the field is cleared so the same link is not
                    // sent twice by accident.
                    etText.setText("");
                } else {
                    VideoUrl = commonResponse.getVideos().get(commonResponse.getVideos().size() - 1).getUrl();
                    Utils.startDownload(VideoUrl, Utils.RootDirectoryTwitter, activity, getFilenameFromURL(VideoUrl, "mp4"));
                    etText.setText("");
                }
            } catch (Exception ex) {
                ex.printStackTrace();
                Utils.setToast(activity, getResources().getString(R.string.no_media_on_tweet));
            }
        }

        @Override
        public void onError(Throwable e) {
            // Any failure reported by the API call, including a network or parse error, shows
            // no_media_found.
            Utils.setToast(activity, getString(R.string.no_media_found));
            Utils.hideProgressDialog(activity);
            e.printStackTrace();
        }

        @Override
        public void onComplete() {
            Utils.hideProgressDialog(activity);
        }
    };

    public String getFilenameFromURL(String url, String type) {
        if (type.equals("image")) {
            try {
                return new File(new URL(url).getPath()).getName();
            } catch (MalformedURLException e) {
                e.printStackTrace();
                return System.currentTimeMillis() + ".jpg";
            }
        } else {
            try {
                return new File(new URL(url).getPath()).getName();
            } catch (MalformedURLException e) {
                e.printStackTrace();
                return System.currentTimeMillis() + ".mp4";
            }
        }
    }

    /**
     * Replaces the locale in the shared resource configuration. An empty or unknown language code
     * still builds a Locale and is applied as given.
     */
    public void setLocale(String lang) {
        Locale myLocale = new Locale(lang);
        Resources res = getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        Configuration conf = res.getConfiguration();
        conf.locale = myLocale;
        res.updateConfiguration(conf, dm);
    }

    @Override
    public void onBackPressed() {

        // The counter goes up on every back press, even when back ads are off.
        App_Constant.btn_click++;
        if (Ads_constant.get_aa_is_backads(TwitterActivity.this).equalsIgnoreCase("true")) {
            // An ad is tried when start_admob has reached the AD_SECOND value, or else when
            // btn_click has reached the button-click threshold. With a threshold of 3, a counter
            // at 2 goes straight to Video_MainActivity, and a counter at 3 takes the ad path.
            if (App_Constant.start_admob >= Ads_constant.getAD_SECOND(TwitterActivity.this)) {
                loadadmobads_ID1(Video_MainActivity.class);
            } else {

                if (App_Constant.btn_click >= Ads_constant.get_Button_click_no(TwitterActivity.this)) {
                loadadmobads_ID1(Video_MainActivity.class);
                } else {

                    Constant.CallIntent(TwitterActivity.this, Video_MainActivity.class);
                }
            }


        } else {
            Constant.CallIntent(TwitterActivity.this, Video_MainActivity.class);

        }

    }



    /**
     * Tries the first interstitial unit behind a non-cancelable loading dialog, then opens
     * navactivity. When the device is offline or ads_status is not "on", it navigates at once. A
     * failure to load or to show hands over to loadadmobads_ID2.
     */
    public void loadadmobads_ID1(Class<?> navactivity) {
        if (Constant.isOnline(this)) {

            if (Ads_constant.getads_status(this).equalsIgnoreCase("on")) {
                Dialog dialog = new Dialog(TwitterActivity.this);
                dialog.setContentView(LayoutInflater.from(TwitterActivity.this).inflate(R.layout.ad_load_dialog, null));
                dialog.setCancelable(false);
                dialog.show();
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                Bundle extras = new Bundle();
                // The "max_ad_content_rating" extra with "T" limits the AdMob request to ads rated
                // for teen audiences or below.
                extras.putString("max_ad_content_rating", "T");
                AdRequest mAdRequest = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras)
                        .build();

                InterstitialAd.load(this, Ads_constant.get_ads1_inter_other(TwitterActivity.this), mAdRequest, new InterstitialAdLoadCallback() {

                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        // The mInterstitialAd reference will be null until
                        // an ad is loaded.

                        mInterstitialAd = interstitialAd;
                        App_Constant.isintertial_loaded = true;

                        // The loading dialog is closed as soon as an ad arrives, before it is
                        // shown.
                        dialog.dismiss();
                        // If the activity is not at least STARTED, the ad is passed to
                        // Constant.showOnStart instead of being shown now.
                        if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                            // The app is in the foreground state, show an ad
                            mInterstitialAd.show(TwitterActivity.this);
                        } else {
                            Constant.showOnStart(TwitterActivity.this, mInterstitialAd);
                        }
                        mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {

                            public void onAdDismissedFullScreenContent() {
                                // Called when fullscreen content is dismissed.
                                Log.d("TAG", "The ad was dismissed.");

                                // Counters are reset on the UI thread, so the next back press
                                // counts from zero again; then the target screen opens.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {

                                        App_Constant.isintertial_loaded = false;
                                        App_Constant.start_admob = 0;
                                        App_Constant.btn_click = 0;


                                        Constant.CallIntent(TwitterActivity.this, navactivity);

                                    }
                                });
                            }

                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                // Called when fullscreen content failed to show.
                                Log.d("TAG", "The ad failed to show.");
                                dialog.dismiss();

                                // A failure to show falls back to the second ad unit instead of
                                // navigating straight away.
                                loadadmobads_ID2(navactivity);
                            }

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
                public void onAdFailedToLoad (@NonNull LoadAdError loadAdError){
                    // Handle the error

                    super.onAdFailedToLoad(loadAdError);
                    // A load failure clears any earlier ad, closes the dialog and falls back to
                    // the second unit.
                    mInterstitialAd = null;
                    dialog.dismiss();

                    loadadmobads_ID2(navactivity);

                }
            });
            } else {
                Constant.CallIntent(TwitterActivity.this, navactivity);
            }
        } else {
            Constant.CallIntent(TwitterActivity.this, navactivity);
        }
    }






    /**
     * Works like loadadmobads_ID1 with the second ad unit but shows no loading dialog. Every path
     * that does not show an ad calls Constant.CallIntent directly: offline, ads off, an empty unit
     * id, a load failure or a show failure. There is no third attempt.
     */
    public void loadadmobads_ID2(Class<?> navactivity) {
        if (Constant.isOnline(this)) {
            if (Ads_constant.getads_status(this).equalsIgnoreCase("on")) {
                // An empty second unit id skips the request and navigates at once.
                if (!Ads_constant.get_ads2_inter_other(TwitterActivity.this).equals("")) {
                    Bundle extras = new Bundle();
                    extras.putString("max_ad_content_rating", "T");
                    AdRequest mAdRequest = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras)
                            .build();

                    InterstitialAd.load(this, Ads_constant.get_ads2_inter_other(TwitterActivity.this), mAdRequest, new InterstitialAdLoadCallback() {


                        @Override
                        public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                            // The mInterstitialAd reference will be null until
                            // an ad is loaded.

                            mInterstitialAd = interstitialAd;
                            App_Constant.isintertial_loaded = true;

                            // The same foreground check as in the first loader decides between
                            // showing now and handing the ad to Constant.showOnStart.
                            if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                                // The app is in the foreground state, show an ad
                                mInterstitialAd.show(TwitterActivity.this);
                            } else {
                                Constant.showOnStart(TwitterActivity.this, mInterstitialAd);
                            }
                            mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {

                                public void onAdDismissedFullScreenContent() {
                                    // Called when fullscreen content is dismissed.
                                    Log.d("TAG", "The ad was dismissed.");

                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {

                                            // Resets the same counters as the first loader, so the
                                            // back-press thresholds start over after either ad
                                            // unit is dismissed.
                                            App_Constant.isintertial_loaded = false;
                                            App_Constant.start_admob = 0;
                                            App_Constant.btn_click = 0;
                                            Constant.CallIntent(TwitterActivity.this, navactivity);

                                        }
                                    });
                                }

                                public void onAdFailedToShowFullScreenContent(AdError adError) {
                                    // Called when fullscreen content failed to show.
                                    Log.d("TAG", "The ad failed to show.");
                                    Constant.CallIntent(TwitterActivity.this, navactivity);

                                }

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
                        public void onAdFailedToLoad (@NonNull LoadAdError loadAdError){
                            // Handle the error

                            super.onAdFailedToLoad(loadAdError);
                            mInterstitialAd = null;
                            Constant.CallIntent(TwitterActivity.this, navactivity);

                        }
                    });
                } else {
                    Constant.CallIntent(TwitterActivity.this, navactivity);
                }
            } else {
                Constant.CallIntent(TwitterActivity.this, navactivity);
            }
        } else {
            Constant.CallIntent(TwitterActivity.this, navactivity);
        }
    }

    /**
     * With ads on, the big slot gets a native ad unless the rect-banner flag reads "true", in
     * which case Constant.BigBanner fills banner_native. When the device is offline or ads are
     * off, addcontain gets full width and wrap-content height.
     */
    public void bignative() {
        if (Constant.isOnline(this)) {

            if (Ads_constant.getads_status(this).equalsIgnoreCase("on")) {
                if (!Ads_constant.get_aa_is_rect_banner(TwitterActivity.this).equalsIgnoreCase("true")) {

                    Constant.loadBig_NativeAds(TwitterActivity.this, native_detail, banner_native);
                    Constant.GoogleNativeBig = null;
                    // The second load runs after Constant.GoogleNativeBig has been cleared, so the
                    // native ad is requested twice in a row.
                    Constant.loadBig_NativeAds(TwitterActivity.this, native_detail, banner_native);


                }
                else {
                    Constant.BigBanner(TwitterActivity.this,banner_native);

                }
            } else {

                LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                addcontain.setLayoutParams(param);

            }
        } else {
            LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            addcontain.setLayoutParams(param);

        }
    }


    /**
     * Mirrors bignative for the small slot, using native_detail1, banner_native1 and adspace. It
     * is called only when the dual-ads flag is on.
     */
    public void samllnative() {
        if (Constant.isOnline(this)) {

            if (Ads_constant.getads_status(this).equalsIgnoreCase("on")) {
                if (!Ads_constant.get_aa_is_rect_banner(TwitterActivity.this).equalsIgnoreCase("true")) {

                    Constant.load_small_NativeAds(TwitterActivity.this, native_detail1, banner_native1);
                    Constant.GoogleNativeSmall = null;
                    // As in bignative, a second load follows after Constant.GoogleNativeSmall has
                    // been cleared.
                    Constant.load_small_NativeAds(TwitterActivity.this, native_detail1, banner_native1);


                }
                else {
                    Constant.SmallBanner(TwitterActivity.this,banner_native1);

                }
            } else {

                LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                // When ads are off or the device is offline, adspace gets full width and
                // wrap-content height.
                adspace.setLayoutParams(param);

            }
        } else {
            LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            adspace.setLayoutParams(param);

        }
    }



}
