/*
 * Takes a pasted link, fetches that page in the background with Jsoup, reads the last
 * og:video:secure_url meta tag and passes that address to Utils.startDownload. onCreate wires the
 * views and ad slots, and onResume refills the text field from the clipboard whenever the screen
 * returns, so a copied link containing "chingari" appears without typing. The download button
 * checks the text, getChingariData checks the host, and CallGetChingariData fetches and parses the
 * page. Back presses pass through a counter-and-timer gate in onBackPressed, which either goes
 * straight to Video_MainActivity or first tries an interstitial from the ads1 unit, then from the
 * ads2 unit.
 */
package com.galdarix.freedownload.activity;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ClipboardManager;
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
import android.view.ViewGroup;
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
import java.net.URL;
import java.util.Locale;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.select.Elements;

public class ChingariActivity extends AppCompatActivity {
    ImageView imBack, imAppIcon;
    /**
     * Holds the scraped video address only between parsing and starting the download, and is reset
     * to empty once the download is handed off.
     */
    public String VideoUrl;
    LinearLayout LLOpenApp,banner_native1;
    /**
     * Assigned in onCreate and again in onResume, and used as the context for toasts, the
     * clipboard service, app launching and downloads.
     */
    ChingariActivity activity;
    TextView tvAppName;
    RelativeLayout loginBtn1;
    EditText etText;
    /**
     * Obtained in initViews and again on each resume. PasteText relies on it being set, which
     * holds because initViews runs in onCreate before the first onResume.
     */
    private ClipboardManager clipBoard;
    RelativeLayout tv_paste;
    CommonClassForAPI commonClassForAPI;
    AppLangSessionManager appLangSessionManager;
    private FrameLayout native_detail;
    FrameLayout native_detail1;
    private LinearLayout banner_native;
    RelativeLayout addcontain,adspace;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chingari);
        // Must be assigned before initViews and the AppLangSessionManager below, since both read
        // it.
        activity = this;
        commonClassForAPI = CommonClassForAPI.getInstance(this);

        Utils.createFileFolder();
        imBack = findViewById(R.id.imBack);
        loginBtn1 = findViewById(R.id.login_btn1);
        LLOpenApp = findViewById(R.id.LLOpenApp);
        etText = findViewById(R.id.et_text);
        tv_paste = findViewById(R.id.tv_paste);

        native_detail = findViewById(R.id.native_detail);
        banner_native = findViewById(R.id.banner_native);
        addcontain = findViewById(R.id.addcontain);
        // The large ad slot is always processed. The small slot is processed only when the
        // dual-ads setting equals "true", ignoring case.
        bignative();

        native_detail1 = findViewById(R.id.native_detail1);
        banner_native1 = findViewById(R.id.banner_native1);
        adspace = findViewById(R.id.adspace);
        if(Ads_constant.get_aa_is_dualads(this).equalsIgnoreCase("true")){
            samllnative();
        }

        // The paste button reruns the same clipboard import that onResume performs.
        tv_paste.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PasteText();
            }
        });

        // setLocale runs after setContentView, so views already inflated keep the text they
        // resolved earlier. Only resources read after this call, such as the toast strings, use
        // the stored language.
        initViews();
        appLangSessionManager = new AppLangSessionManager(activity);
        setLocale(appLangSessionManager.getLanguage());
    }



    @Override
    public void onResume() {
        super.onResume();

        activity = this;
        // PasteText first clears the field and then refills it from the clipboard, so text typed
        // before leaving the screen is replaced on return, or erased when the clipboard holds no
        // matching link.
        clipBoard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        PasteText();
    }

    private void initViews() {
        clipBoard = (ClipboardManager) activity.getSystemService(CLIPBOARD_SERVICE);
        imBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // There are three outcomes. Empty text shows the enter_url toast. Text that fails
        // Patterns.WEB_URL after trimming shows enter_valid_url. Anything else goes on to the host
        // check and fetch. Whitespace-only text passes the empty test, trims to "" and then fails
        // the URL match.
        loginBtn1.setOnClickListener(v -> {
            String edittxt_str = etText.getText().toString();
            if (edittxt_str.equals("")) {
                Utils.setToast(activity, getResources().getString(R.string.enter_url));
            } else if (!Patterns.WEB_URL.matcher(edittxt_str.trim()).matches()) {
                Utils.setToast(activity, getResources().getString(R.string.enter_valid_url));
            } else {
                getChingariData();
            }
        });

        // Launches the other app by its package name through Utils.OpenApp.
        LLOpenApp.setOnClickListener(v -> Utils.OpenApp(activity, "io.chingari.app"));
    }

    /**
     * Any host containing "chingari" passes, including subdomains. A malformed URL throws from new
     * URL and ends in the no_media_found toast. The untrimmed field text is what gets fetched.
     */
    private void getChingariData() {
        try {
            // Ensures the download folder here too, not only in onCreate, just before a download
            // can be queued.
            Utils.createFileFolder();
            URL url = new URL(etText.getText().toString());
            String host = url.getHost();
            if (host.contains("chingari")) {
                // A fresh task is built on each tap because an AsyncTask instance may be executed
                // only once.
                CallGetChingariData callGetChingariData = new CallGetChingariData();
                callGetChingariData.execute(etText.getText().toString());
            } else {
                Utils.setToast(activity, getResources().getString(R.string.enter_url));
            }
        } catch (Exception e) {
            Utils.setToast(activity, getString(R.string.no_media_found));
            e.printStackTrace();
        }
    }


    /**
     * Fetches and parses the page off the main thread, then starts the download on the main thread
     * in onPostExecute. chingariDoc keeps the last fetched document for this task instance.
     */
    class CallGetChingariData extends AsyncTask<String, Void, Document> {
        Document chingariDoc;

        @Override
        public void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        public Document doInBackground(String... strings) {
            try {
                // On IOException chingariDoc stays null, so onPostExecute receives null. Its
                // select call then throws into its own catch, which says no media was found.
                chingariDoc = Jsoup.connect(strings[0]).get();
            } catch (IOException e) {
                e.printStackTrace();
            }
            return chingariDoc;
        }

        @Override
        public void onPostExecute(Document document) {
            // The progress dialog is hidden before parsing, whichever way parsing ends.
            Utils.hideProgressDialog(activity);
            try {
                // When several meta tags match, last() takes the final one in document order. When
                // none match, last() returns null and the attr call throws, which ends in the
                // no_media_found toast.
                Elements links = document.select("meta[property=\"og:video:secure_url\"]");
                String link = links.last().attr("content");
                VideoUrl = link;
                // An empty content attribute skips the download without any toast and leaves the
                // field as it is.
                if (!VideoUrl.equals("")) {
                    // The file name carries the current time in milliseconds, so each tap gets a
                    // new name unless two taps land in the same millisecond.
                    Utils.startDownload(VideoUrl, "/StatusSaver/VideoDownloader/", activity, "chingari_" + System.currentTimeMillis() + ".mp4");
                    // Clearing both values after queuing means a second tap meets the enter_url
                    // check instead of downloading the same video again.
                    VideoUrl = "";
                    etText.setText("");
                }
            } catch (Exception e) {
                Utils.setToast(activity, getString(R.string.no_media_found));
                e.printStackTrace();
            }
        }
    }


    /**
     * Clears the field, then copies the first clipboard item into it only when that item's text
     * contains "chingari". The plain-text branch and the other branch apply the same test. Any
     * exception, such as getText() returning null for an item without text, is caught and logged,
     * and the field stays empty.
     */
    private void PasteText() {

        try {
            etText.setText("");
            if (clipBoard.hasPrimaryClip()) {
                if (clipBoard.getPrimaryClipDescription().hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN)) {
                    ClipData.Item item = clipBoard.getPrimaryClip().getItemAt(0);
                    if (item.getText().toString().contains("chingari")) {
                        etText.setText(item.getText().toString());
                    }
                } else if (clipBoard.getPrimaryClip().getItemAt(0).getText().toString().contains("chingari")) {
                    etText.setText(clipBoard.getPrimaryClip().getItemAt(0).getText().toString());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    /**
     * Builds a Locale from the stored language code and writes it into this activity's Resources
     * configuration in place, so string lookups made after this call resolve in that language.
     */
    public void setLocale(String lang) {
        Locale myLocale = new Locale(lang);
        Resources res = getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        Configuration conf = res.getConfiguration();
        conf.locale = myLocale;
        res.updateConfiguration(conf, dm);
    }

    /**
     * Fills the large ad slot. When online with ads "on", it shows a native ad unless the
     * rect-banner setting is "true", in which case it shows a big banner. When offline or with ads
     * off, addcontain gets full width and wrap-content height.
     */
    public void bignative() {
        if (Constant.isOnline(this)) {
            if (Ads_constant.getads_status(this).equalsIgnoreCase("on")) {
                if (!Ads_constant.get_aa_is_rect_banner(this).equalsIgnoreCase("true")) {
                    Constant.loadBig_NativeAds(this, native_detail, banner_native);
                    Constant.GoogleNativeBig = null;
                    Constant.loadBig_NativeAds(this, native_detail, banner_native);
                } else {
                    Constant.BigBanner(this, banner_native);
                }
            } else {
                LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                addcontain.setLayoutParams(param);
            }
        } else {
            LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            addcontain.setLayoutParams(param);
        }
    }

    /**
     * Every back press first increments the shared btn_click counter. With back ads enabled, an
     * interstitial is tried once start_admob has reached getAD_SECOND or btn_click has reached the
     * button-click threshold; otherwise it navigates directly. Example: with start_admob below
     * getAD_SECOND, btn_click at 0 and a threshold of 3, the first two counted presses navigate
     * directly and the third tries an ad.
     */
    @Override
    public void onBackPressed() {
        App_Constant.btn_click = App_Constant.btn_click +1;
        if (Ads_constant.get_aa_is_backads(this).equalsIgnoreCase("true")) {
            if (App_Constant.start_admob >= Ads_constant.getAD_SECOND(this)) {
                loadadmobads_ID1(Video_MainActivity.class);
            } else {
                if(App_Constant.btn_click >= Ads_constant.get_Button_click_no(this)){
                    loadadmobads_ID1(Video_MainActivity.class);
                }else {
                    Constant.CallIntent(this, Video_MainActivity.class);
                }
            }
        } else {
            Constant.CallIntent(this, Video_MainActivity.class);
        }
    }


    /**
     * The most recently loaded interstitial, shared by both loaders. It is nulled once the ad
     * shows or when a load fails.
     */
    private InterstitialAd mInterstitialAd;
    /**
     * Shows a loading dialog, then requests an interstitial from the ads1 unit. A dismissed ad
     * leads to navactivity. A failed load or a failed show falls back to loadadmobads_ID2. Being
     * offline or having ads off navigates at once without any request.
     */
    public void loadadmobads_ID1(final Class<?> navactivity) {
        if (Constant.isOnline(this)) {
            if (Ads_constant.getads_status(this).equalsIgnoreCase("on")) {
                Dialog dialog = new Dialog(this);
                dialog.setContentView(LayoutInflater.from(this).inflate(R.layout.ad_load_dialog, null));
                // Not cancelable, so the user cannot back out while the load is pending. Both load
                // callbacks dismiss it.
                dialog.setCancelable(false);
                dialog.show();
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                Bundle extras = new Bundle();
                // Limits served ads to the T content rating through the AdMob adapter extras.
                extras.putString("max_ad_content_rating", "T");

                AdRequest adRequest = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
                InterstitialAd.load(this, Ads_constant.get_ads1_inter_other(this), adRequest,
                        new InterstitialAdLoadCallback() {
                            @Override
                            public void onAdLoaded(InterstitialAd interstitialAd) {
                                // The mInterstitialAd reference will be null until
                                // an ad is loaded.
                                mInterstitialAd = interstitialAd;
                                // Sets the shared loaded flag, which is cleared again only when
                                // the ad is dismissed.
                                App_Constant.isintertial_loaded = true;
                                dialog.dismiss();
                                // The ad is shown only while this activity is at least STARTED.
                                // Otherwise it is displayed once the activity starts again.
                                if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                                    mInterstitialAd.show(ChingariActivity.this);
                                } else {
                                    Constant.showOnStart(ChingariActivity.this, mInterstitialAd);
                                }

                                mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                    @Override
                                    public void onAdDismissedFullScreenContent() {
                                        // Called when fullscreen content is dismissed.
                                        Log.d("TAG", "The ad was dismissed.");
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                // Resets the shared counters so the back-press gate
                                                // starts over, then moves on to the target screen.
                                                App_Constant.isintertial_loaded = false;
                                                App_Constant.start_admob = 0;
                                                App_Constant.btn_click = 0;
                                                Constant.CallIntent(ChingariActivity.this, navactivity);
                                            }
                                        });
                                    }

                                    @Override
                                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                                        // Called when fullscreen content failed to show.
                                        Log.d("TAG", "The ad failed to show.");
                                        dialog.dismiss();
                                        // Falls back to the second unit, which navigates on its
                                        // own whether it succeeds or fails.
                                        loadadmobads_ID2(navactivity);

                                    }

                                    @Override
                                    public void onAdShowedFullScreenContent() {
                                        // Called when fullscreen content is shown.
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
                                // Moves to the second unit without opening a new loading dialog,
                                // since loadadmobads_ID2 shows none.
                                loadadmobads_ID2(navactivity);

                            }
                        });
            } else {
                Constant.CallIntent(ChingariActivity.this, navactivity);
            }
        } else {
            Constant.CallIntent(ChingariActivity.this, navactivity);
        }

    }

    /**
     * Follows the same flow as the first loader, but with the ads2 unit, no loading dialog and no
     * further fallback. A failed load, a failed show, an empty ads2 unit ID, being offline or
     * having ads off each navigate directly.
     */
    public void loadadmobads_ID2(final Class<?> navactivity) {
        if (Constant.isOnline(this)) {
            if (Ads_constant.getads_status(this).equalsIgnoreCase("on")) {
                // An empty unit ID skips the request entirely.
                if (!Ads_constant.get_ads2_inter_other(this).equals("")) {
                    Bundle extras = new Bundle();
                    extras.putString("max_ad_content_rating", "T");

                    AdRequest adRequest = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
                    InterstitialAd.load(this, Ads_constant.get_ads2_inter_other(this), adRequest,
                            new InterstitialAdLoadCallback() {
                                @Override
                                public void onAdLoaded(InterstitialAd interstitialAd) {
                                    // The mInterstitialAd reference will be null until
                                    // an ad is loaded.
                                    mInterstitialAd = interstitialAd;
                                    App_Constant.isintertial_loaded = true;
                                    if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                                        mInterstitialAd.show(ChingariActivity.this);
                                    } else {
                                        Constant.showOnStart(ChingariActivity.this, mInterstitialAd);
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
                                                    Constant.CallIntent(ChingariActivity.this, navactivity);
                                                }
                                            });
                                        }

                                        @Override
                                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                                            // Called when fullscreen content failed to show.
                                            Log.d("TAG", "The ad failed to show.");
                                            Constant.CallIntent(ChingariActivity.this, navactivity);

                                        }

                                        @Override
                                        public void onAdShowedFullScreenContent() {
                                            // Called when fullscreen content is shown.
                                            mInterstitialAd = null;
                                            Log.d("TAG", "The ad was shown.");
                                        }
                                    });

                                }

                                @Override
                                public void onAdFailedToLoad(LoadAdError loadAdError) {
                                    super.onAdFailedToLoad(loadAdError);
                                    mInterstitialAd = null;
                                    Constant.CallIntent(ChingariActivity.this, navactivity);

                                }
                            });
                } else {
                    Constant.CallIntent(ChingariActivity.this, navactivity);
                }
            } else {
                Constant.CallIntent(ChingariActivity.this, navactivity);
            }
        } else {
            Constant.CallIntent(ChingariActivity.this, navactivity);
        }
    }

    /**
     * Mirrors bignative for the second slot. It shows a small native ad or a small banner, and
     * otherwise gives adspace full width and wrap-content height.
     */
    public void samllnative() {
        if (Constant.isOnline(this)) {
            if (Ads_constant.getads_status(this).equalsIgnoreCase("on")) {
                if (!Ads_constant.get_aa_is_rect_banner(this).equalsIgnoreCase("true")) {
                    Constant.load_small_NativeAds(this, native_detail1, banner_native1);
                    Constant.GoogleNativeSmall = null;
                    Constant.load_small_NativeAds(this, native_detail1, banner_native1);
                } else {
                    Constant.SmallBanner(this, banner_native1);
                }
            } else {
                LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                adspace.setLayoutParams(param);
            }
        } else {
            LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            adspace.setLayoutParams(param);
        }
    }

}
