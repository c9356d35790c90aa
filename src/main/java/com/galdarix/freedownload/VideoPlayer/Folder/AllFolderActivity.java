/*
 * Shows the device's video folders as a three-column grid, with a small and a medium ad slot and
 * an interstitial ad step before moving to another screen. onCreate binds the views, fills both ad
 * slots, and then builds the folder list from the video records that GetVideoData writes into
 * AllVideosData. Ad slots depend on being online and on remote settings read through Ads_constant.
 * When ads are off or the device is offline, the slot containers get new layout params instead.
 * loadadmobads_ID1 tries a first interstitial unit and on failure hands off to loadadmobads_ID2.
 * Constant.CallIntent opens the requested activity after an ad is dismissed or when no ad can be
 * loaded or shown.
 */
package com.galdarix.freedownload.VideoPlayer.Folder;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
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
import java.util.Objects;

public class AllFolderActivity extends AppCompatActivity {

    private static final int MENU_ITEM_VIEW_TYPE = 0;
    private static final int UNIFIED_NATIVE_AD_VIEW_TYPE = 1;
    public static final int NUMBER_OF_ADS = 4;
    /**
     * Distinct bucket names, one per grid cell. It is declared as List<Object> but is filled only
     * with names from VideoInfo.getBucketName.
     */
    private List<Object> videosFolderName = new ArrayList<>();
    private List<NativeAd> mNativeAds = new ArrayList<>();
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private RecyclerView rec_AllFolder;
    private AllFolderAdapter adapter;
    /**
     * Receives the video records from GetVideoData. It is cleared before each fill, so a repeat
     * call to populateFolders starts empty.
     */
    private ArrayList<VideoInfo> AllVideosData = new ArrayList<>();
    ArrayList<String> videosName = new ArrayList<>();
    /**
     * Holds the same records as AllVideosData, typed as Object and passed to the adapter with the
     * folder names. The folder loop casts each entry back to VideoInfo.
     */
    private List<Object> Dataset = new ArrayList<>();
    RelativeLayout emptyhidden;
    private LinearLayout banner_native;
    private AdLoader adLoader;
    private FrameLayout native_detail;
    /**
     * Holds the interstitial between load and show. It is set to null once the ad is shown or when
     * a load fails.
     */
    private InterstitialAd mInterstitialAd;
    RelativeLayout native_full_allfolder;
    SharedPreferences sharedPreferences;
    /**
     * bignative resizes addcontain and samllnative resizes adspace, each when its ad is not
     * requested.
     */
    RelativeLayout addcontain,adspace;
    FrameLayout native_detail1;
    LinearLayout banner_native1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views must be bound before samllnative and bignative run, because those methods read
        // native_detail1, banner_native1, adspace, native_detail, banner_native and addcontain.
        // populateFolders then needs rec_AllFolder and emptyhidden.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_videplayer);
        rec_AllFolder=findViewById(R.id.rec_AllFolder);

        emptyhidden=findViewById(R.id.emptyhidden);


        native_detail=findViewById(R.id.native_detail);
        banner_native=findViewById(R.id.banner_native);
        addcontain=findViewById(R.id.addcontain);

        native_detail1=findViewById(R.id.native_detail1);
        banner_native1=findViewById(R.id.banner_native1);
        adspace=findViewById(R.id.adspace);
        samllnative();
        // The back control in the layout closes the activity through onBackPressed.
        findViewById(R.id.backfb).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        native_full_allfolder=findViewById(R.id.native_full_allfolder);
        bignative();
        populateFolders();
    }

    /**
     * Rebuilds the grid from scratch. All three lists are cleared first, so calling it again does
     * not stack duplicates. With no videos, the empty view is shown and no adapter is set.
     */
    private void populateFolders() {
        AllVideosData.clear();
        videosFolderName.clear();
        Dataset.clear();
        // GetVideoData fills AllVideosData in place, and that same list is then copied into
        // Dataset.
        new GetVideoData().getAllVideosData(AllFolderActivity.this, AllVideosData);
        Dataset.addAll(AllVideosData);
        if (Dataset.size()==0)
        {
            emptyhidden.setVisibility(View.VISIBLE);

        }
        else {
            emptyhidden.setVisibility(View.GONE);

            // Builds the folder list: each bucket name is added once, in the order it first
            // appears among the videos. For example, buckets A, B, A, C give [A, B, C]. The inner
            // loop is a linear scan, so the cost grows with videos times folders. A null bucket
            // name is compared with Objects.equals, so it is kept once and removed below.
            try {
                for (int i = 0; i < Dataset.size(); i++) {
                    int j;
                    for (j = 0; j < videosFolderName.size(); j++) {
                        if (Objects.equals(videosFolderName.get(j), ((VideoInfo) Dataset.get(i)).getBucketName())) {
                            break;
                        }
                    }
                    if (j == videosFolderName.size()) {
                        videosFolderName.add(((VideoInfo) Dataset.get(i)).getBucketName());
                    }
                }
            }
            catch (NullPointerException nullPointerException)
            {
                nullPointerException.getMessage();
            }
            videosName.clear();
            videosFolderName.remove(null);
            // The adapter gets both the distinct folder names and every video record, so each cell
            // can be matched to its videos by bucket name.
            adapter=new AllFolderAdapter(AllFolderActivity.this,videosFolderName,Dataset);
            // Three columns, so for example 7 folders fill rows of 3, 3 and 1.
            int numColumns = 3;
            GridLayoutManager gridLayoutManager = new GridLayoutManager(this, numColumns);
            rec_AllFolder.setLayoutManager(gridLayoutManager);
            rec_AllFolder.setAdapter(adapter);
        }
    }

    /**
     * Fills the medium ad slot. When online and the ads status is "on", a rectangle banner goes
     * into banner_native if the rect-banner flag is "true". Otherwise a medium native ad is loaded
     * with native_detail and banner_native. Both checks ignore case, so "ON" or "True" also match.
     */
    public void bignative() {
        if (Constant.isOnline(this)) {
            if (Ads_constant.getads_status(this).equalsIgnoreCase("on")) {
                if (Ads_constant.get_aa_is_rect_banner(this).equalsIgnoreCase("true")) {
                    Constant.MediumBanner(this, banner_native);
                } else {
                    Constant.load_Medium_NativeAds(this, native_detail, banner_native);
                    Constant.GoogleNativeSmall = null;
                    Constant.load_Medium_NativeAds(this, native_detail, banner_native);
                }
            } else {
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                addcontain.setLayoutParams(params);
            }
        } else {
            // Offline takes the same path as ads off: addcontain gets full width and wrapped
            // height.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            addcontain.setLayoutParams(params);
        }
    }


    /**
     * Calls finish() directly instead of super, so back from here closes only this activity.
     */
    @Override
    public void onBackPressed() {

        finish();
    }

    /*===========================interstetial ads code=======================*/
    public void loadadmobads_ID1(final Class<?> navactivity) {
        if (Constant.isOnline(this)) {
            if (Ads_constant.getads_status(this).equalsIgnoreCase("on")) {
                final Dialog dialog = new Dialog(this);
                dialog.setContentView(LayoutInflater.from(this).inflate(R.layout.ad_load_dialog, null));
                dialog.setCancelable(false);
                dialog.show();
                // A transparent window background leaves only the inflated ad_load_dialog content
                // visible, without the default dialog frame.
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                Bundle extras = new Bundle();
                // Caps ad content at the "T" rating through the AdMob adapter extras.
                // loadadmobads_ID2 builds the same request.
                extras.putString("max_ad_content_rating", "T");
                AdRequest request = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
                InterstitialAd.load(this,Ads_constant.get_ads1_inter_other(this), request,
                        new InterstitialAdLoadCallback() {
                            @Override
                            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                                mInterstitialAd = interstitialAd;
                                // Global flag shared through App_Constant. It is reset to false
                                // together with start_admob and btn_click when the ad is
                                // dismissed.
                                App_Constant.isintertial_loaded = true;

                                dialog.dismiss();
                                // The ad is shown only while the activity is at least STARTED.
                                // Otherwise it is shown once the activity starts again.
                                if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                                    mInterstitialAd.show(AllFolderActivity.this);
                                } else {
                                    Constant.showOnStart(AllFolderActivity.this, mInterstitialAd);
                                }
                                mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                    @Override
                                    public void onAdDismissedFullScreenContent() {
                                        Log.d("TAG", "The ad was dismissed.");
                                        // Navigation to navactivity happens only after the user
                                        // closes the ad. runOnUiThread keeps the static resets and
                                        // the activity start on the main thread.
                                        runOnUiThread(new Runnable() {
                                            public void run() {
                                                App_Constant.isintertial_loaded = false;
                                                App_Constant.start_admob = 0;
                                                App_Constant.btn_click = 0;
                                                Constant.CallIntent(AllFolderActivity.this, navactivity);
                                            }
                                        });

                                    }

                                    @Override
                                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                                        Log.d("TAG", "The ad failed to show.");
                                        dialog.dismiss();
                                        // A show failure falls back to the second unit with the
                                        // same navigation target.
                                        loadadmobads_ID2(navactivity);
                                    }

                                    @Override
                                    public void onAdShowedFullScreenContent() {
                                        // Called when ad is shown.
                                        mInterstitialAd = null;
                                        Log.d("TAG", "The ad was shown.");
                                    }
                                });
                            }

                            @Override
                            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                                super.onAdFailedToLoad(loadAdError);
                                mInterstitialAd = null;
                                dialog.dismiss();
                                // On a load failure, the dialog is closed before the second unit
                                // is tried, because loadadmobads_ID2 shows no dialog of its own.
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
     * Second and last interstitial attempt, with no loading dialog. A blank second unit id skips
     * straight to navactivity. Any failure here, to load or to show, opens navactivity instead of
     * retrying, so the chain stops after two units.
     */
    public void loadadmobads_ID2(final Class<?> navactivity) {
        if (Constant.isOnline(this)) {
            if (Ads_constant.getads_status(this).equalsIgnoreCase("on")) {
                // The unit id is read from Ads_constant each time. An empty string means no second
                // unit is configured, so the request is skipped.
                if (!Ads_constant.get_ads2_inter_other(this).equals("")) {
                    Bundle extras = new Bundle();
                    extras.putString("max_ad_content_rating", "T");
                    AdRequest request = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
                    InterstitialAd.load(this, Ads_constant.get_ads2_inter_other(this), request,  new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                            mInterstitialAd = interstitialAd;
                            App_Constant.isintertial_loaded = true;

                            // Shown at once only while the activity is at least STARTED. Otherwise
                            // it is handed to Constant.showOnStart, as in loadadmobads_ID1.
                            if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                                mInterstitialAd.show(AllFolderActivity.this);
                            } else {
                                Constant.showOnStart(AllFolderActivity.this, mInterstitialAd);
                            }
                            mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                @Override
                                public void onAdDismissedFullScreenContent() {
                                    Log.d("TAG", "The ad was dismissed.");
                                    runOnUiThread(new Runnable() {
                                        public void run() {
                                            App_Constant.isintertial_loaded = false;
                                            App_Constant.start_admob = 0;
                                            App_Constant.btn_click = 0;
                                            Constant.CallIntent(AllFolderActivity.this, navactivity);
                                        }
                                    });

                                }

                                @Override
                                public void onAdFailedToShowFullScreenContent(AdError adError) {
                                    Log.d("TAG", "The ad failed to show.");


                                    // Unlike loadadmobads_ID1, a show failure here leads straight
                                    // to navactivity.
                                    Constant.CallIntent(AllFolderActivity.this, navactivity);
                                }

                                @Override
                                public void onAdShowedFullScreenContent() {
                                    mInterstitialAd = null;
                                    Log.d("TAG", "The ad was shown.");
                                }
                            });
                        }

                        @Override
                        public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                            super.onAdFailedToLoad(loadAdError);
                            mInterstitialAd = null;

                            // With nothing left to try, a failed load still moves the user on to
                            // navactivity.
                            Constant.CallIntent(AllFolderActivity.this, navactivity);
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

    /*===========================interstetial ads code=======================*/


    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * Fills the small ad slot like bignative does, but only when the dual-ads flag is also "true".
     * Otherwise adspace gets full width and wrapped height, as it also does offline or with ads
     * off.
     */
    public void samllnative() {
        if (Constant.isOnline(this)) {
            if (Ads_constant.getads_status(this).equalsIgnoreCase("on")) {
                if (Ads_constant.get_aa_is_dualads(this).equalsIgnoreCase("true")) {

                    if (Ads_constant.get_aa_is_rect_banner(this).equalsIgnoreCase("true")) {
                        // With the rect-banner flag set, a small banner fills banner_native1 in
                        // place of a small native ad.
                        Constant.SmallBanner(this, banner_native1);
                    } else {
                        Constant.load_small_NativeAds(this, native_detail1, banner_native1);
                        Constant.GoogleNativeSmall = null;
                        Constant.load_small_NativeAds(this, native_detail1, banner_native1);
                    }
                } else {
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    adspace.setLayoutParams(params);
                }
            } else {
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                adspace.setLayoutParams(params);
            }
        } else {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            adspace.setLayoutParams(params);
        }
    }
}
