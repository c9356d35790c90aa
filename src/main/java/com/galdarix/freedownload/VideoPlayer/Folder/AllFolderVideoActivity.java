/*
 * Lists the videos of one folder in a single-column list and puts an optional interstitial ad in
 * front of the back navigation to the folder list. onCreate reads the folder name from the intent,
 * then LoadData gathers all videos through GetVideoData, keeps those whose bucket name matches,
 * and hands parallel lists to AllFolderVideoAdapter; bignative then fills the ad area. Most state
 * is held in static fields, so LoadData depends on onCreate having set activity, foldername and
 * gridView first. Back navigation goes through onBackPressed, which reads shared counters in
 * App_Constant; loadadmobads_ID1 tries the first ad unit and falls back to loadadmobads_ID2, and
 * the outcomes handled here lead to Constant.CallIntent opening AllFolderActivity.
 */
package com.galdarix.freedownload.VideoPlayer.Folder;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.NativeAd;
import com.galdarix.freedownload.R;
import com.galdarix.freedownload.ads.Ads_constant;
import com.galdarix.freedownload.ads.App_Constant;
import com.galdarix.freedownload.ads.Constant;

import java.util.ArrayList;
import java.util.List;

public class AllFolderVideoActivity extends AppCompatActivity {
    /**
     * Static reference to the most recently created instance; LoadData uses it as the Context and
     * to set the title, so it must be assigned before LoadData runs.
     */
    public static Activity activity;
    /**
     * Filled again on each LoadData call with every video GetVideoData reports, across all
     * folders.
     */
    static ArrayList<VideoInfo> AllVideosData = new ArrayList<>();
    /**
     * These six lists are parallel: entry i in each describes the same matching video, so they
     * must be added to in the same order and stay the same length for the adapter.
     */
    static List<Object> videosPath = new ArrayList<>();
    static List<Object> videosName = new ArrayList<>();
    static List<Object> videosDuration = new ArrayList<>();
    static List<Object> videosResulotion = new ArrayList<>();
    static List<Object> videosize = new ArrayList<>();
    static List<Object> videoId = new ArrayList<>();
    /**
     * Taken from the "folderName" intent extra and compared against each video's bucket name to
     * pick this folder's videos.
     */
    static String foldername;
    static RecyclerView gridView;
    static AllFolderVideoAdapter adapter;
    public static final int NUMBER_OF_ADS = 4;
    private static final int UNIFIED_NATIVE_AD_VIEW_TYPE = 1;
    private static final int MENU_ITEM_VIEW_TYPE = 0;
    private static AdLoader adLoader;
    /**
     * Holds the same VideoInfo objects as AllVideosData, typed as Object; LoadData iterates this
     * list and casts each entry back.
     */
    private static List<Object> Dataset = new ArrayList<>();
    private static List<com.google.android.gms.ads.nativead.NativeAd> mNativeAds = new ArrayList<>();
    private ImageView iv_back;
    private TextView txt_heading;
    private LinearLayout banner_native;
    private FrameLayout native_detail;

    private AdView adView;
    SharedPreferences sharedPreferences;
    private InterstitialAd mInterstitialAd;
    int loadAd = 0;

    RelativeLayout addcontain;
    LinearLayout bannerad;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_activity_folder_videos_niyati);
        activity = this;
        // Private preferences file for this app; the shown code only opens it here.
        sharedPreferences = getSharedPreferences("MySharedPref", Context.MODE_PRIVATE);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        gridView = findViewById(R.id.gridView);
        native_detail = findViewById(R.id.native_detail);
        banner_native = findViewById(R.id.banner_native);
        addcontain = findViewById(R.id.addcontain);
        bannerad = findViewById(R.id.bannerad);
        findViewById(R.id.backfb).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        // The launching intent must carry extras with "folderName"; getExtras returns null when
        // there are none, and the getString call would then throw.
        Bundle extras = getIntent().getExtras();
        foldername = extras.getString("folderName");

        txt_heading = findViewById(R.id.txt_heading);
        iv_back = findViewById(R.id.backfb);
        txt_heading.setText(foldername);
        // LoadData runs after gridView and foldername are set, because it reads both statically;
        // bignative runs afterwards to fill the ad area below the list.
        LoadData();
        bignative();
    }

    /**
     * Can be called again to rebuild the list; it clears every list first so that repeated calls
     * do not duplicate entries.
     */
    public static void LoadData() {
        AllVideosData.clear();
        videosPath.clear();
        videosName.clear();
        videosDuration.clear();
        videosResulotion.clear();
        videosize.clear();
        videoId.clear();
        Dataset.clear();
        // AllVideosData is passed in to be populated, then copied into Dataset for the filtering
        // loop below.
        new GetVideoData().getAllVideosData(activity, AllVideosData);
        Dataset.addAll(AllVideosData);

        //Looping through all videos, keeping those of the current folder
        for (int i = 0; i < Dataset.size(); i++) {
            VideoInfo data = (VideoInfo) Dataset.get(i);
            // Exact, case-sensitive match: with foldername "Camera", a video in bucket "Camera" is
            // kept and one in "camera" is skipped. A null bucket name simply fails the match, but
            // a null foldername would throw here.
            if (foldername.equals(data.getBucketName())) {
                videoId.add(data.getId());
                videosName.add(data.getTitle());
                videosPath.add(data.getFilePath());
                videosDuration.add(data.getDuration());
                videosResulotion.add(data.getResolution());
                videosize.add(data.getSize());
            }
        }

        // Three matching videos in folder "Camera" give the title "Camera (3)".
        String title = foldername + " (" + videosName.size() + ")";
        activity.setTitle(title);
        // A span count of 1 makes the grid a single-column list.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, 1);
        gridView.setLayoutManager(gridLayoutManager);

        //setting videos arrays to the adapter
        adapter = new AllFolderVideoAdapter(activity, videoId, videosPath, videosName, videosDuration, videosResulotion, videosize, foldername);
        gridView.setAdapter(adapter);
    }


    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    public void onBackPressed() {
        // The click counter is bumped before any check, so this press already counts toward the
        // Button_click_no threshold.
        App_Constant.btn_click++;
        // Gate: with back ads enabled, an ad is tried when start_admob has reached AD_SECOND or
        // when btn_click has reached Button_click_no. For example, start_admob 5 with AD_SECOND 10
        // and a threshold of 3: the third press loads an ad, and the first two go straight to
        // AllFolderActivity.
        if (Ads_constant.get_aa_is_backads(this).equalsIgnoreCase("true")) {
            if (App_Constant.start_admob >= Ads_constant.getAD_SECOND(this)) {
                loadadmobads_ID1(AllFolderActivity.class);
            } else {
                if (App_Constant.btn_click >= Ads_constant.get_Button_click_no(this)) {
                    loadadmobads_ID1(AllFolderActivity.class);
                } else {
                    // Back opens AllFolderActivity through Constant.CallIntent instead of calling
                    // the superclass, so this screen's back behaviour depends on that helper.
                    Constant.CallIntent(this, AllFolderActivity.class);
                }
            }
        } else {
            Constant.CallIntent(this, AllFolderActivity.class);
        }
    }

    /**
     * Needs both a connection and ads status "on"; otherwise it navigates immediately without
     * loading anything.
     */
    public void loadadmobads_ID1(Class<?> navactivity) {
        if (Constant.isOnline(this)) {
            if (Ads_constant.getads_status(this).equalsIgnoreCase("on")) {

                // A non-cancelable loading dialog blocks the screen until the load callback
                // dismisses it, whether the load succeeds or fails.
                final Dialog dialog = new Dialog(this);
                View dialogView = LayoutInflater.from(this).inflate(R.layout.ad_load_dialog, null);
                dialog.setContentView(dialogView);
                dialog.setCancelable(false);
                dialog.show();
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                // add Bundle
                Bundle extra = new Bundle();
                // Adds a maximum ad content rating through the AdMob adapter's network extras for
                // this request.
                extra.putString("max_ad_content_rating", "T");

                AdRequest adRequest = new AdRequest.Builder()
                        .addNetworkExtrasBundle(AdMobAdapter.class, extra)
                        .build();
                // The first interstitial unit id comes from Ads_constant; its callbacks decide
                // whether to show the ad or fall back to the second unit.
                InterstitialAd.load(this, Ads_constant.get_ads1_inter_other(this), adRequest,
                        new InterstitialAdLoadCallback() {
                            @Override
                            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                                // The mInterstitialAd reference will be null until
                                // an ad is loaded.
                                mInterstitialAd = interstitialAd;
                                // Shared flag marking that an interstitial is loaded; it is
                                // cleared again when the ad is dismissed.
                                App_Constant.isintertial_loaded = true;
                                dialog.dismiss();
                                // Shows only while the activity is at least STARTED, so an ad that
                                // finishes loading after the user leaves waits for the user's
                                // return instead of showing over another screen.
                                if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                                    mInterstitialAd.show(AllFolderVideoActivity.this);
                                } else {
                                    Constant.showOnStart(AllFolderVideoActivity.this, mInterstitialAd);
                                }
                                mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                    @Override
                                    public void onAdDismissedFullScreenContent() {
                                        // Called when fullscreen content is dismissed.
                                        Log.d("TAG", "The ad was dismissed.");

                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                // On dismissal both the time and click counters are
                                                // reset to zero, so the next ad needs the full
                                                // threshold again before the user is sent on.
                                                App_Constant.isintertial_loaded = false;
                                                App_Constant.start_admob = 0;
                                                App_Constant.btn_click = 0;
                                                Constant.CallIntent(AllFolderVideoActivity.this, navactivity);
                                            }
                                        });


                                    }

                                    @Override
                                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                                        // Called when fullscreen content failed to show.
                                        Log.d("TAG", "The ad failed to show.");
                                        // A show failure on the first unit dismisses the dialog
                                        // and retries with the second unit.
                                        dialog.dismiss();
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
                            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                                super.onAdFailedToLoad(loadAdError);
                                // A load failure clears any held ad, closes the loading dialog and
                                // moves on to the second unit.
                                mInterstitialAd = null;
                                dialog.dismiss();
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
     * Second and last attempt: it has no loading dialog, and an empty second unit id skips the ad
     * and navigates at once.
     */
    public void loadadmobads_ID2(Class<?> navactivity) {
        if (Constant.isOnline(this)) {
            if (Ads_constant.getads_status(this).equalsIgnoreCase("on")) {

                if (!Ads_constant.get_ads2_inter_other(this).equals("")) {

                    // add Bundle
                    Bundle extra = new Bundle();
                    extra.putString("max_ad_content_rating", "T");

                    AdRequest adRequest = new AdRequest.Builder()
                            .addNetworkExtrasBundle(AdMobAdapter.class, extra)
                            .build();

                    InterstitialAd.load(this, Ads_constant.get_ads2_inter_other(this), adRequest,
                            new InterstitialAdLoadCallback() {
                                @Override
                                public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                                    // The mInterstitialAd reference will be null until
                                    // an ad is loaded.
                                    mInterstitialAd = interstitialAd;
                                    App_Constant.isintertial_loaded = true;
                                    // Same rule as the first unit: shown now only while the
                                    // activity is at least STARTED, otherwise handed to
                                    // Constant.showOnStart.
                                    if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                                        mInterstitialAd.show(AllFolderVideoActivity.this);
                                    } else {
                                        Constant.showOnStart(AllFolderVideoActivity.this, mInterstitialAd);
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
                                                    Constant.CallIntent(AllFolderVideoActivity.this, navactivity);
                                                }
                                            });

                                        }

                                        @Override
                                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                                            // Called when fullscreen content failed to show.
                                            Log.d("TAG", "The ad failed to show.");

                                            // Unlike the first unit, a failure here navigates
                                            // directly instead of retrying, so at most two units
                                            // are tried per back press.
                                            Constant.CallIntent(AllFolderVideoActivity.this, navactivity);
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
                                public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                                    super.onAdFailedToLoad(loadAdError);
                                    mInterstitialAd = null;
                                    // A load failure on the second unit ends the chain and sends
                                    // the user to the target activity without an ad.
                                    Constant.CallIntent(AllFolderVideoActivity.this, navactivity);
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
     * Entry point for running the same back-navigation ad gate from outside the normal back
     * handling; loadAd is set to 1 before the gate runs.
     */
    public void callOnBack(){
        loadAd=1;
        onBackPressed();
    }



    /*
     * Medium native advertisement or rectangle banner
     */
    public void bignative() {

        // Offline, or with ads status other than "on", no ad is loaded and the container is reset
        // to full width and content height.
        if (Constant.isOnline(AllFolderVideoActivity.this)) {
            if (Ads_constant.getads_status(AllFolderVideoActivity.this).equalsIgnoreCase("on")) {
                // When the rect-banner setting is not "true", a medium native ad is loaded into
                // native_detail and banner_native; otherwise a medium banner goes into
                // banner_native.
                if (!Ads_constant.get_aa_is_rect_banner(AllFolderVideoActivity.this).equalsIgnoreCase("true")) {
                    Constant.load_Medium_NativeAds(this, native_detail, banner_native);

                    // The cached small native ad in Constant is cleared between the two medium
                    // native load calls.
                    Constant.GoogleNativeSmall = null;
                    Constant.load_Medium_NativeAds(this, native_detail, banner_native);
                } else {
                    Constant.MediumBanner(this, banner_native);
                }

            } else {
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                addcontain.setLayoutParams(params);
            }

        } else {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            addcontain.setLayoutParams(params);
        }
    }

    /**
     * Does no work beyond the superclass, so returning to this screen does not by itself rescan
     * the videos; only onCreate triggers LoadData here.
     */
    @Override
    protected void onResume() {
        super.onResume();
    }
}
