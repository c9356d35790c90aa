/*
 * Shows a screen where the user pastes a link to a video page, fetches that page with Jsoup in a
 * background task, and reads the media URL from the page's embedded __NEXT_DATA__ JSON. It then
 * hands that URL to the system DownloadManager and registers a receiver for that one download,
 * which shows a toast when it completes. On create, native or banner ads fill the two ad slots.
 * Back navigation to Video_MainActivity may first pass through an interstitial chain:
 * loadadmobads_ID1 tries the first ad unit and falls back to loadadmobads_ID2 on failure. The
 * click counter, the start_admob counter and the loaded flag are static fields in App_Constant,
 * which this class reads, increments and resets.
 */
package com.galdarix.freedownload.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;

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

import java.io.File;
import java.io.IOException;

import org.json.JSONObject;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.select.Elements;

/**
 * onCreate wires every listener and fills the ad slots; no page is fetched until the download
 * button is pressed.
 */
public class RizzleHomeActivity extends AppCompatActivity {


    ImageView backfb;

    EditText inputURl;
    AlertDialog alertDialog;
    RecyclerView.LayoutManager layoutManager;
    LinearLayout LLOpenApp;
    private File[] files;
    RelativeLayout addcontain, adspace;
    LinearLayout banner_native1;

    public static String playurl;
    /**
     * Holds the interstitial from its load callback until it is shown. Both loaders clear it on
     * load failure, and the show callback clears it once the ad is displayed.
     */
    private InterstitialAd mInterstitialAd;
    private FrameLayout native_detail,native_detail1;
    private LinearLayout banner_native;
    /**
     * Set from the input box on each download click, then replaced in onPostExecute by the media
     * URL parsed from the page.
     */
    String downloadurls;

    /**
     * Id from the most recent DownloadManager enqueue; each new download overwrites it.
     */
    public long downloadID;
    /**
     * Refers only to the receiver registered for the most recent download; earlier receivers stay
     * registered until their own download completes.
     */
    private BroadcastReceiver receiver;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_rizzle);

        // A VmPolicy built with no detections set replaces the current VM policy with one that
        // reports nothing.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());


        backfb = findViewById(R.id.imBack);
        LLOpenApp = findViewById(R.id.LLOpenApp);

        native_detail = findViewById(R.id.native_detail);

        banner_native = findViewById(R.id.banner_native);
        addcontain = findViewById(R.id.addcontain);
        // bignative runs only after native_detail, banner_native and addcontain are found, because
        // it uses all three.
        bignative();

        native_detail1 = findViewById(R.id.native_detail1);
        banner_native1 = findViewById(R.id.banner_native1);
        adspace = findViewById(R.id.adspace);
        // The second, smaller slot is filled only when the dual-ads setting equals "true",
        // ignoring case; otherwise its views stay as the layout defines them.
        if (Ads_constant.get_aa_is_dualads(this).equalsIgnoreCase("true")) {
            samllnative();
        }

        LLOpenApp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse("android-app://" + "com.thesilverlabs.rumbl"));
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(RizzleHomeActivity.this, "App not found", Toast.LENGTH_SHORT).show();
                }
            }
        });

        inputURl = findViewById(R.id.et_text);




        backfb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });


        RelativeLayout tv_paste = findViewById(R.id.tv_paste);
        tv_paste.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The same button toggles: with text present it clears the box, and with the
                    // box empty it pastes.
                    if (inputURl.getText().toString().length() != 0) {
                        inputURl.getText().clear();

                    } else {
                        ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                        ClipData clipData = clipboard.getPrimaryClip();
                        if (clipData != null) {
                            // Only the first clip item is used. If that item has no text, this
                            // line throws, and the empty catch leaves the box unchanged.
                            inputURl.setText(clipData.getItemAt(0).getText().toString());

                        }
                    }
                } catch (Exception ignored) {

                }


            }
        });

        RelativeLayout login_btn = findViewById(R.id.login_btn1);

        login_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                downloadurls = inputURl.getText().toString();

                if (downloadurls.isEmpty()) {
                    Toast.makeText(getApplicationContext(), "Please enter link", Toast.LENGTH_SHORT).show();
                } else if (downloadurls.contains("youtube") || downloadurls.contains("youtu") || downloadurls.contains("blogger") || downloadurls.contains("blogspot")) {
                    // unsupported links are ignored
                } else {
                    // Network access runs in CallGetRizzle's background step; parsing and starting
                    // the download happen back on the main thread in onPostExecute.
                    new CallGetRizzle().execute(inputURl.getText().toString());

                }


            }
        });


    }

    /**
     * Back never calls the superclass handler. It routes to Video_MainActivity through
     * Constant.CallIntent, either directly or through the interstitial chain. The click counter is
     * raised before the checks, so this press counts: with a threshold of 3 and the counter at 2,
     * this press makes it 3 and loads an ad, as long as back ads are on.
     */
    @Override
    public void onBackPressed() {

        App_Constant.btn_click = App_Constant.btn_click + 1;

        if (Ads_constant.get_aa_is_backads(this).equalsIgnoreCase("true")) {

            // Either start_admob reaching the AD_SECOND setting or the click counter reaching the
            // button-click setting triggers the ad; both branches make the same call.
            if (App_Constant.start_admob >= Ads_constant.getAD_SECOND(this)) {

                loadadmobads_ID1(Video_MainActivity.class);

            } else if (App_Constant.btn_click >= Ads_constant.get_Button_click_no(this)) {

                loadadmobads_ID1(Video_MainActivity.class);

            } else {
                Constant.CallIntent(this, Video_MainActivity.class);
            }
        } else {
            Constant.CallIntent(this, Video_MainActivity.class);
        }

    }

    /**
     * Tries the first interstitial unit behind a loading dialog. Offline or with ads status not
     * "on", it navigates at once. A load or show failure hands off to loadadmobads_ID2 with the
     * same target. Only a dismissed ad resets the counters and navigates from here.
     */
    public void loadadmobads_ID1(final Class<?> navactivity) {

        if (Constant.isOnline(this)) {

            if (Ads_constant.getads_status(this).equalsIgnoreCase("on")) {

                final Dialog dialog = new Dialog(this);
                View dialogview = LayoutInflater.from(this).inflate(R.layout.ad_load_dialog, null);
                dialog.setContentView(dialogview);
                // The dialog cannot be cancelled while the load is pending; both load callbacks
                // dismiss it.
                dialog.setCancelable(false);
                dialog.show();

                // Clears the dialog window's default background so only the inflated layout shows.
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                Bundle extras = new Bundle();
                // This AdMob network extra caps ad content at the "T" rating; both loaders send
                // the same bundle.
                extras.putString("max_ad_content_rating", "T");
                AdRequest adRequest = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();

                InterstitialAd.load(RizzleHomeActivity.this, Ads_constant.get_ads1_inter_other(this), adRequest,
                        new InterstitialAdLoadCallback() {
                            @Override
                            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                                // The mInterstitialAd reference will be null until
                                // an ad is loaded.
                                mInterstitialAd = interstitialAd;
                                // Shared static flag, set on load and reset to false after
                                // dismissal.
                                App_Constant.isintertial_loaded = true;
                                dialog.dismiss();
                                // The ad is shown only while the activity is at least STARTED, so
                                // it never appears over a stopped screen; a stopped one shows it
                                // when it starts again.
                                if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                                    mInterstitialAd.show(RizzleHomeActivity.this);

                                } else {
                                    Constant.showOnStart(RizzleHomeActivity.this, mInterstitialAd);
                                }
                                mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                    @Override
                                    public void onAdDismissedFullScreenContent() {
                                        // Called when fullscreen content is dismissed.
                                        Log.d("TAG", "The ad was dismissed.");
                                        // The counters are reset before navigating, so counting
                                        // for the next back press starts from zero.
                                        RizzleHomeActivity.this.runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                App_Constant.isintertial_loaded = false;
                                                App_Constant.start_admob = 0;
                                                App_Constant.btn_click = 0;

                                                Constant.CallIntent(RizzleHomeActivity.this, navactivity);

                                            }
                                        });
                                    }

                                    @Override
                                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                                        // Called when fullscreen content failed to show.
                                        Log.d("TAG", "The ad failed to show.");
                                        dialog.dismiss();
                                        // A show failure is treated like a load failure and moves
                                        // on to the second unit.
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

                                mInterstitialAd = null;
                                dialog.dismiss();
                                // The first unit failed to load; the second loader takes over and
                                // shows no dialog of its own.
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
     * Second and last attempt in the chain. An empty second unit id, no network or ads switched
     * off makes it navigate at once. Load and show failures here navigate directly instead of
     * retrying, so a back press tries at most two units.
     */
    public void loadadmobads_ID2(final Class<?> navactivity) {

        if (Constant.isOnline(this)) {

            if (Ads_constant.getads_status(this).equalsIgnoreCase("on")) {

                // An empty configured id skips the load entirely.
                if (!Ads_constant.get_ads2_inter_other(this).equals("")) {

                    Bundle extras = new Bundle();
                    extras.putString("max_ad_content_rating", "T");
                    AdRequest adRequest = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();

                    InterstitialAd.load(RizzleHomeActivity.this, Ads_constant.get_ads2_inter_other(this), adRequest,
                            new InterstitialAdLoadCallback() {
                                @Override
                                public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                                    // The mInterstitialAd reference will be null until
                                    // an ad is loaded.
                                    mInterstitialAd = interstitialAd;
                                    App_Constant.isintertial_loaded = true;
                                    if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                                        mInterstitialAd.show(RizzleHomeActivity.this);

                                    } else {
                                        Constant.showOnStart(RizzleHomeActivity.this, mInterstitialAd);
                                    }
                                    mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                        @Override
                                        public void onAdDismissedFullScreenContent() {
                                            // Called when fullscreen content is dismissed.
                                            Log.d("TAG", "The ad was dismissed.");
                                            RizzleHomeActivity.this.runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    // Same reset as in the first loader, so a dismissal
                                                    // from either unit restarts both counters.
                                                    App_Constant.isintertial_loaded = false;
                                                    App_Constant.start_admob = 0;
                                                    App_Constant.btn_click = 0;

                                                    Constant.CallIntent(RizzleHomeActivity.this, navactivity);

                                                }
                                            });
                                        }

                                        @Override
                                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                                            // Called when fullscreen content failed to show.
                                            Log.d("TAG", "The ad failed to show.");
                                            // Unlike the first loader, a show failure here
                                            // navigates straight away.
                                            Constant.CallIntent(RizzleHomeActivity.this, navactivity);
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
                                    Constant.CallIntent(RizzleHomeActivity.this, navactivity);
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
     * Fills the large ad slot. It loads a native ad unless the rect-banner setting is "true", in
     * which case a banner goes into banner_native. With ads off or no network, addcontain's layout
     * params are replaced with full width and wrap-content height instead.
     */
    public void  bignative() {

        if (Constant.isOnline(this)) {
            if (Ads_constant.getads_status(this).equalsIgnoreCase("on")) {
                if (!Ads_constant.get_aa_is_rect_banner(this).equalsIgnoreCase("true")) {
                    // loadBig_NativeAds runs twice, with Constant.GoogleNativeBig set to null in
                    // between, so the second call starts with that field null.
                    Constant.loadBig_NativeAds(this, native_detail, banner_native);
                    Constant.GoogleNativeBig = null;
                    Constant.loadBig_NativeAds(this, native_detail, banner_native);
                } else {
                    Constant.BigBanner(this, banner_native);
                }
            } else {
                LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                addcontain.setLayoutParams(param);
            }
        } else {
            LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            addcontain.setLayoutParams(param);
        }

    }
    /**
     * Mirrors bignative for the small slot. It uses native_detail1, banner_native1 and adspace,
     * and clears Constant.GoogleNativeSmall between its two loads.
     */
    public void samllnative()
    {
        if (Constant.isOnline(this)) {
            if(Ads_constant.getads_status(this).equalsIgnoreCase("on"))
            {
                if(!Ads_constant.get_aa_is_rect_banner(this).equalsIgnoreCase("true"))
                {
                    Constant.load_small_NativeAds(this,native_detail1,banner_native1);
                    Constant.GoogleNativeSmall = null;
                    Constant.load_small_NativeAds(this,native_detail1,banner_native1);
                }
                else
                {
                    Constant.SmallBanner(this,banner_native1);
                }
            }
            else
            {
                LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                adspace.setLayoutParams(param);
            }
        }
        else
        {
            LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            adspace.setLayoutParams(param);
        }

    }



    /**
     * Fetches the pasted page in doInBackground, then extracts and enqueues the media on the main
     * thread. The page is kept in rizzleDoc, which onPostExecute reads instead of its parameter;
     * both hold the same object.
     */
    public class CallGetRizzle extends AsyncTask<String, Void, Document> {
        Document rizzleDoc;

        @Override
        public Document doInBackground(String... strings) {
            try {
                // This runs on the background thread. An IOException leaves rizzleDoc null, and
                // onPostExecute handles that case.
                rizzleDoc = Jsoup.connect(strings[0]).get();
            } catch (IOException e) {
                e.printStackTrace();
                Log.d("ContentValues", "doInBackground: Error");
            }

            return rizzleDoc;
        }

        @Override
        public void onPostExecute(Document document) {
            try {

                // If the fetch failed, rizzleDoc is null and this select throws; a page without a
                // matching script makes last() return null. Either way the catch below ends the
                // task with the no_media_found toast.
                Elements elements = rizzleDoc.select("script[id=\"__NEXT_DATA__\"]");
                // If several scripts match, last() picks the final one; html() returns its raw
                // JSON text.
                String json_data = elements.last().html();
                // An empty script body skips parsing and shows the try-other-video toast instead.
                if (!json_data.equals("")) {

                    JSONObject jsonObject1 = new JSONObject(json_data);
                    // The media URL is read from props.pageProps.post.video.originalUrl in the
                    // page's embedded JSON. A missing key makes getJSONObject throw JSONException,
                    // which the catch below reports.
                    JSONObject jsonObject2 = jsonObject1.getJSONObject("props");
                    JSONObject jsonObject3 = jsonObject2.getJSONObject("pageProps");
                    JSONObject jsonObject4 = jsonObject3.getJSONObject("post");
                    JSONObject jsonObject5 = jsonObject4.getJSONObject("video");

                    downloadurls = String.valueOf(jsonObject5.get("originalUrl"));

                    Log.e("onPostExecute: ", downloadurls);
                    // An empty media URL ends the task silently, with no toast.
                    if (!downloadurls.equals("")) {
                        Toast.makeText(RizzleHomeActivity.this, "Download Started", Toast.LENGTH_SHORT).show();
                        Context mContext = getLayoutInflater().getContext();

                        DownloadManager downloadManager = (DownloadManager) mContext.getSystemService(Context.DOWNLOAD_SERVICE);


                        // The request allows Wi-Fi and mobile data but not roaming. The title and
                        // file name each call currentTimeMillis separately, so their numbers can
                        // differ. The file goes into a fixed subfolder of the public Downloads
                        // directory with an .mp4 extension.
                        downloadID = downloadManager.enqueue(new DownloadManager.Request(Uri.parse(downloadurls))
                                .setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE)
                                .setAllowedOverRoaming(false)
                                .setTitle("rizzle_" + System.currentTimeMillis())
                                .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "/StatusSaver/Rizzle/rizzle_" + System.currentTimeMillis() + ".mp4"));


                        // DownloadManager broadcasts ACTION_DOWNLOAD_COMPLETE with the finished id
                        // in EXTRA_DOWNLOAD_ID.
                        IntentFilter intentFilter = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);

                        // The receiver is built after enqueue has stored downloadID, so the
                        // captured enqueuedID is this download's id, and a later download cannot
                        // change it.
                        receiver = new BroadcastReceiver() {
                            // Each download has its own receiver, which keeps its own id.
                            final long enqueuedID = downloadID;

                            @Override
                            public void onReceive(Context context, Intent intent) {

                                // -1 is the fallback when the broadcast lacks the extra.
                                long id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
                                // Completion broadcasts from every app's downloads arrive here.
                                // Only the id returned by the enqueue above counts, and the
                                // receiver then unregisters itself.
                                if (enqueuedID == id) {
                                    Toast.makeText(context, "Download completed", Toast.LENGTH_SHORT).show();
                                    context.unregisterReceiver(this);
                                }

                            }

                        };
                        registerReceiver(receiver, intentFilter);

                    }

                } else {
                    Toast.makeText(RizzleHomeActivity.this, "Please try other video", Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                // Any failure in parsing or enqueueing, including the null cases described above,
                // ends with the no_media_found toast.
                Toast.makeText(RizzleHomeActivity.this, getString(R.string.no_media_found), Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }
        }
    }



    /**
     * Compares against the downloadID field as it stands when a broadcast arrives, so only the
     * most recent enqueue matches; on a match it unregisters itself.
     */
    public BroadcastReceiver onDownloadComplete = new BroadcastReceiver() {
        @Override
        public void onReceive(Context c, Intent i) {


            long downloadId = i.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
            if (downloadID == downloadId) {

                Toast.makeText(c, "Download completed", Toast.LENGTH_SHORT).show();
                c.unregisterReceiver(onDownloadComplete);
            }

        }
    };
}
