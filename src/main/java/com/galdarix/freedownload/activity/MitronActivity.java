/*
 * Gives the user a screen for pasting or typing a video page link and downloading the video behind
 * it. The link is validated, cut down to its first URL and turned into a page address from the
 * text after its last '='. The page is then fetched in the background with Jsoup, and a video URL
 * is read from the page's embedded __NEXT_DATA__ JSON and passed to Utils.startDownload. onCreate
 * binds views, fills the ad slots and attaches listeners, and every onResume refills the field
 * from the clipboard through PasteText. Leaving goes through onBackPressed, which uses counters
 * shared in App_Constant to decide whether to show an interstitial (first ad unit, then a second
 * as fallback) before opening Video_MainActivity.
 */
package com.galdarix.freedownload.activity;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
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
import android.widget.TextView;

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
import com.galdarix.freedownload.util.AppLangSessionManager;
import com.galdarix.freedownload.util.Utils;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

public class MitronActivity extends AppCompatActivity {
    /**
     * Holds the extracted video URL only between parsing and starting the download; onPostExecute
     * clears it right after.
     */
    public String VideoUrl;
    FrameLayout native_detail1;
    LinearLayout banner_native1;
    /**
     * This screen used as the Context in listeners and the background task; onResume assigns it
     * again.
     */
    MitronActivity activity;
    AppLangSessionManager appLangSessionManager;
    /**
     * addcontain and adspace wrap the big and small ad slots; when no ad is requested they are
     * reset to full width and wrapped height.
     */
    RelativeLayout addcontain, adspace, loginBtn1;
    /**
     * Last loaded interstitial, shared by both load paths; it is set to null once the ad has shown
     * or when loading fails.
     */
    private InterstitialAd mInterstitialAd;
    /**
     * Assigned in initViews and again in onResume; PasteText reads it, so it must be set before
     * PasteText can run.
     */
    private ClipboardManager clipBoard;
    EditText etText;
    CommonClassForAPI commonClassForAPI;
    TextView tvAppName;
    ImageView imAppIcon;
    LinearLayout LLOpenApp;
    private FrameLayout native_detail;
    private LinearLayout banner_native;
    RelativeLayout tv_paste;
    ImageView imBack;

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mitron);
        activity = this;
        commonClassForAPI = CommonClassForAPI.getInstance(this);

        Utils.createFileFolder();
        this.native_detail = findViewById(R.id.native_detail);
        this.banner_native = findViewById(R.id.banner_native);
        this.addcontain = findViewById(R.id.addcontain);
        this.imBack = findViewById(R.id.imBack);
        this.imBack.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // bignative reads native_detail, banner_native and addcontain, so those three must be
        // bound above this call.
        bignative();
        this.native_detail1 = findViewById(R.id.native_detail1);
        this.banner_native1 = findViewById(R.id.banner_native1);
        this.adspace = findViewById(R.id.adspace);
        // The second, smaller slot is filled only when the dual-ads setting reads "true" (case
        // ignored); otherwise it keeps its layout.
        if (Ads_constant.get_aa_is_dualads(this).equalsIgnoreCase("true")) {
            samllnative();
        }
        this.imBack = findViewById(R.id.imBack);
        this.loginBtn1 = findViewById(R.id.login_btn1);
        this.LLOpenApp = findViewById(R.id.LLOpenApp);
        this.etText = findViewById(R.id.et_text);
        this.tv_paste = findViewById(R.id.tv_paste);
        tv_paste.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PasteText();
            }
        });

        appLangSessionManager = new AppLangSessionManager(activity);
        // Only later resource lookups, such as toast strings, see the new locale; text already set
        // when the layout was inflated is not reloaded.
        setLocale(appLangSessionManager.getLanguage());
        // initViews attaches listeners to loginBtn1 and LLOpenApp, so it must come after those
        // views are bound.
        initViews();
    }

    public void onResume() {
        super.onResume();
        activity = this;
        this.clipBoard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // The field is cleared and refilled on every resume, so text typed before leaving is
        // replaced by matching clipboard text or left empty.
        PasteText();
    }

    private void initViews() {
        this.clipBoard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // Empty input and input failing Patterns.WEB_URL get different toasts, and no network work
        // starts for either.
        this.loginBtn1.setOnClickListener(view -> {
            String strEditText = etText.getText().toString();
            if (strEditText.equals("")) {
                Utils.setToast(activity, getResources().getString(R.string.enter_url));
            } else if (!Patterns.WEB_URL.matcher(strEditText).matches()) {
                Utils.setToast(activity, getResources().getString(R.string.enter_valid_url));
            } else {
                // Only the first URL found is kept and written back to the field, because
                // getMitronData reads the field rather than taking a parameter.
                List<String> myLinks = Utils.extractUrls(strEditText);
                this.etText.setText(myLinks.get(0));
                getMitronData();
            }
        });
        // Hands the package name to Utils.OpenApp to launch that installed app.
        this.LLOpenApp.setOnClickListener(view ->
                Utils.OpenApp(activity, "com.mitron.tv")
        );
    }

    private void getMitronData() {
        try {
            Utils.createFileFolder();
            String strUrl = etText.getText().toString();
            // The check is a case-sensitive substring test on the whole field text.
            if (strUrl.contains("mitron")) {
                // The video id is the part after the last '='
                String[] linkSplit = strUrl.split("=");
                // Example: a link ending in "?v=abc123" yields the page address ending
                // "/video/abc123"; a link without '=' splits into one element, so the whole link
                // is appended. The task runs asynchronously, so this method returns before any
                // download starts.
                new CallGetMitronData().execute("https://web.mitron.tv/video/" + linkSplit[linkSplit.length - 1]);
            } else {
                Utils.setToast(activity, getResources().getString(R.string.enter_valid_url));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Clears the field first, so it stays empty unless the first clipboard item's text contains
     * the checked substring. Plain-text clips and other clips are tested the same way. A first
     * item with no text gives a null from getText(), and the catch then leaves the field empty.
     */
    private void PasteText() {
        try {
            this.etText.setText("");
            if (this.clipBoard.hasPrimaryClip()) {
                if (this.clipBoard.getPrimaryClipDescription().hasMimeType("text/plain")) {
                    ClipData.Item item = this.clipBoard.getPrimaryClip().getItemAt(0);
                    if (item.getText().toString().contains("mitron")) {
                        this.etText.setText(item.getText().toString());
                    }
                } else if (this.clipBoard.getPrimaryClip().getItemAt(0).getText().toString().contains("mitron")) {
                    this.etText.setText(this.clipBoard.getPrimaryClip().getItemAt(0).getText().toString());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setLocale(String lang) {
        // lang is used as a language code, for example "en", and changes the process-wide
        // Resources configuration of this app.
        Locale myLocale = new Locale(lang);
        Resources res = getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        Configuration conf = res.getConfiguration();
        conf.locale = myLocale;
        res.updateConfiguration(conf, dm);
    }

    /**
     * Picks one of three outcomes. Online with ads "on" and the rect-banner setting not "true"
     * loads a native ad into native_detail/banner_native. The same conditions with that setting
     * "true" load a big banner into banner_native. In every other case addcontain is resized to
     * wrap its content.
     */
    public void bignative() {
        if (Constant.isOnline(this)) {
            if (Ads_constant.getads_status(this).equalsIgnoreCase("on")) {
                if (!Ads_constant.get_aa_is_rect_banner(this).equalsIgnoreCase("true")) {
                    Constant.loadBig_NativeAds(this, this.native_detail, this.banner_native);
                    Constant.GoogleNativeBig = null;
                    Constant.loadBig_NativeAds(this, this.native_detail, this.banner_native);
                } else {
                    Constant.BigBanner(this, this.banner_native);
                }
            } else {
                this.addcontain.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            }
        } else {
            this.addcontain.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        }
    }

    public void onBackPressed() {
        // Every back press counts toward the click threshold before the decision is made.
        App_Constant.btn_click++;
        // Example: with back ads "true", start_admob 10 below AD_SECOND 30 and Button_click_no 3,
        // presses one and two open Video_MainActivity directly. The third press reaches btn_click
        // 3 and loads an interstitial.
        if (!Ads_constant.get_aa_is_backads(this).equalsIgnoreCase("true")) {
            Constant.CallIntent(this, Video_MainActivity.class);
        } else if (App_Constant.start_admob >= Ads_constant.getAD_SECOND(this)) {
            loadadmobads_ID1(Video_MainActivity.class);
        } else if (App_Constant.btn_click >= Ads_constant.get_Button_click_no(this)) {
            loadadmobads_ID1(Video_MainActivity.class);
        } else {
            Constant.CallIntent(this, Video_MainActivity.class);
        }
    }

    /**
     * While the first ad unit loads, shows a loading dialog that cannot be cancelled. On a load
     * failure or a failure to show, it dismisses the dialog and hands over to loadadmobads_ID2.
     * When offline or with ads off, it navigates straight away.
     */
    public void loadadmobads_ID1(final Class<?> navactivity) {
        if (!Constant.isOnline(this)) {
            Constant.CallIntent(this, navactivity);
        } else if (!Ads_constant.getads_status(this).equalsIgnoreCase("on")) {
            Constant.CallIntent(this, navactivity);
        } else {
            final Dialog dialog = new Dialog(this);
            dialog.setContentView(LayoutInflater.from(this).inflate(R.layout.ad_load_dialog, null));
            dialog.setCancelable(false);
            dialog.show();
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            Bundle extras = new Bundle();
            // Both load paths attach this same extras bundle, limiting the requested ad content
            // rating to "T".
            extras.putString("max_ad_content_rating", "T");
            AdRequest adRequest = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
            InterstitialAd.load(this, Ads_constant.get_ads1_inter_other(this), adRequest, new InterstitialAdLoadCallback() {
                public void onAdLoaded(InterstitialAd interstitialAd) {
                    mInterstitialAd = interstitialAd;
                    App_Constant.isintertial_loaded = true;
                    dialog.dismiss();
                    // The ad is shown only while the activity is at least STARTED, so nothing pops
                    // up after the user has left the screen; it shows on the user's return.
                    if (MitronActivity.this.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                        mInterstitialAd.show(MitronActivity.this);
                    } else {
                        Constant.showOnStart(MitronActivity.this, mInterstitialAd);
                    }
                    mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                        public void onAdDismissedFullScreenContent() {
                            Log.d("TAG", "The ad was dismissed.");
                            MitronActivity.this.runOnUiThread(new Runnable() {
                                public void run() {
                                    // Resetting the shared counters means the next back-press
                                    // interstitial again needs the full time or click threshold in
                                    // onBackPressed.
                                    App_Constant.isintertial_loaded = false;
                                    App_Constant.start_admob = 0;
                                    App_Constant.btn_click = 0;
                                    // Navigation to navactivity happens only here, after the ad is
                                    // closed, so the user stays on this screen while the ad is
                                    // visible.
                                    Constant.CallIntent(MitronActivity.this, navactivity);
                                }
                            });
                        }

                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            Log.d("TAG", "The ad failed to show.");
                            dialog.dismiss();
                            // Falls back to the second ad unit, which handles its own navigation.
                            loadadmobads_ID2(navactivity);
                        }

                        public void onAdShowedFullScreenContent() {
                            // The field is cleared once the ad is on screen; the dismissal
                            // callback does not read it.
                            mInterstitialAd = null;
                            Log.d("TAG", "The ad was shown.");
                        }
                    });
                }

                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    super.onAdFailedToLoad(loadAdError);
                    mInterstitialAd = null;
                    dialog.dismiss();
                    loadadmobads_ID2(navactivity);
                }
            });
        }
    }

    /**
     * Fallback using the second ad unit, without a loading dialog. Every outcome here ends in
     * navigation: dismissal, failure to show, failure to load, offline, ads off or an empty unit
     * id. It never falls back further.
     */
    public void loadadmobads_ID2(final Class<?> navactivity) {
        if (!Constant.isOnline(this)) {
            Constant.CallIntent(this, navactivity);
        } else if (!Ads_constant.getads_status(this).equalsIgnoreCase("on")) {
            Constant.CallIntent(this, navactivity);
        } else if (!Ads_constant.get_ads2_inter_other(this).equals("")) {
            Bundle extras = new Bundle();
            extras.putString("max_ad_content_rating", "T");
            AdRequest adRequest = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
            InterstitialAd.load(this, Ads_constant.get_ads2_inter_other(this), adRequest, new InterstitialAdLoadCallback() {
                public void onAdLoaded(InterstitialAd interstitialAd) {
                    mInterstitialAd = interstitialAd;
                    App_Constant.isintertial_loaded = true;
                    if (MitronActivity.this.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                        mInterstitialAd.show(MitronActivity.this);
                    } else {
                        Constant.showOnStart(MitronActivity.this, mInterstitialAd);
                    }
                    mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                        public void onAdDismissedFullScreenContent() {
                            Log.d("TAG", "The ad was dismissed.");
                            MitronActivity.this.runOnUiThread(new Runnable() {
                                public void run() {
                                    App_Constant.isintertial_loaded = false;
                                    App_Constant.start_admob = 0;
                                    App_Constant.btn_click = 0;
                                    Constant.CallIntent(MitronActivity.this, navactivity);
                                }
                            });
                        }

                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            Log.d("TAG", "The ad failed to show.");
                            // Unlike the first path, a failure to show here navigates directly
                            // instead of trying another unit.
                            Constant.CallIntent(MitronActivity.this, navactivity);
                        }

                        public void onAdShowedFullScreenContent() {
                            mInterstitialAd = null;
                            Log.d("TAG", "The ad was shown.");
                        }
                    });
                }

                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    super.onAdFailedToLoad(loadAdError);
                    mInterstitialAd = null;
                    // A load failure on the second unit goes straight on to navactivity, so the
                    // user is never left on this screen.
                    Constant.CallIntent(MitronActivity.this, navactivity);
                }
            });
        } else {
            Constant.CallIntent(this, navactivity);
        }
    }

    /**
     * Mirrors bignative for the second slot, using native_detail1, banner_native1 and adspace,
     * with a small native ad or a small banner.
     */
    public void samllnative() {
        if (Constant.isOnline(this)) {
            if (Ads_constant.getads_status(this).equalsIgnoreCase("on")) {
                if (!Ads_constant.get_aa_is_rect_banner(this).equalsIgnoreCase("true")) {
                    Constant.load_small_NativeAds(this, this.native_detail1, this.banner_native1);
                    Constant.GoogleNativeSmall = null;
                    Constant.load_small_NativeAds(this, this.native_detail1, this.banner_native1);
                } else {
                    Constant.SmallBanner(this, this.banner_native1);
                }
            } else {
                this.adspace.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            }
        } else {
            this.adspace.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        }
    }

    /**
     * Fetches the page on a worker thread in doInBackground and parses it in onPostExecute on the
     * UI thread, where updating etText and showing toasts is allowed.
     */
    class CallGetMitronData extends AsyncTask<String, Void, Document> {
        /**
         * Stays null when the fetch fails; doInBackground returns it as is.
         */
        Document mitronDoc;

        public void onPreExecute() {
            super.onPreExecute();
        }

        public Document doInBackground(String... strings) {
            try {
                // On IOException the result stays null, and onPostExecute's select then throws
                // into its catch, so no download starts and no_media_found is shown.
                this.mitronDoc = Jsoup.connect(strings[0]).get();
            } catch (IOException e) {
                e.printStackTrace();
            }
            return this.mitronDoc;
        }

        public void onPostExecute(Document doc) {
            // Runs before parsing, so the progress dialog is hidden on both success and failure.
            Utils.hideProgressDialog(activity);
            try {
                // last() takes the final script element with id __NEXT_DATA__. When there is none,
                // last() returns null and the html() call throws into the catch.
                String VideoScript = doc.select("script[id=\"__NEXT_DATA__\"]").last().html();
                // An empty script body skips the download and shows no toast.
                if (!VideoScript.equals("")) {
                    // Expected path: props.pageProps.video.videoUrl. If any key is missing, the
                    // JSON call throws, nothing is downloaded, the field keeps its text and the
                    // catch says no media was found.
                    VideoUrl = new JSONObject(VideoScript).getJSONObject("props").getJSONObject("pageProps").getJSONObject("video").getString("videoUrl");
                    // The file name is "mitron_" plus the current time in milliseconds, so
                    // repeated downloads get distinct names unless two start in the same
                    // millisecond.
                    Utils.startDownload(VideoUrl, "/StatusSaver/VideoDownloader/", activity, "mitron_" + System.currentTimeMillis() + ".mp4");
                    VideoUrl = "";
                    // The field is cleared after the download starts, so pressing the button again
                    // shows enter_url instead of starting a second download.
                    etText.setText("");
                }
            } catch (Exception e) {
                // This one toast covers a failed fetch, a missing script element and a missing
                // JSON key.
                Utils.setToast(activity, getString(R.string.no_media_found));
                e.printStackTrace();
            }
        }
    }
}
