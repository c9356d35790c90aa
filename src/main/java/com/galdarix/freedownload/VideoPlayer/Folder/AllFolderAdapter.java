/*
 * Shows a list of video folders mixed with native ad rows, and opens the video screen for a tapped
 * folder, sometimes after an interstitial ad. Each folder row counts the VideoInfo items in Data
 * whose bucket name matches that folder. Ad rows are bound through holders whose asset views are
 * registered once, at creation. A tap raises the shared click counter in App_Constant and either
 * opens AllFolderVideoActivity directly or goes through loadadmobads_ID1. That method falls back
 * to loadadmobads_ID2 when the first interstitial fails, and every path ends in CallIntent.
 */
package com.galdarix.freedownload.VideoPlayer.Folder;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.galdarix.freedownload.R;
import com.galdarix.freedownload.ads.Ads_constant;
import com.galdarix.freedownload.ads.App_Constant;
import com.galdarix.freedownload.ads.Constant;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for a list that mixes folder names (String) and NativeAd objects in folderNames; Data
 * holds VideoInfo items, counted per folder to show each folder's video total.
 */
public class AllFolderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    /**
     * Scratch list reused by every folder-row bind: it is cleared and refilled each time, and only
     * its size is read.
     */
    ArrayList<String> videosName = new ArrayList<>();
    /**
     * Must hold only VideoInfo items, because onBindViewHolder casts every element without
     * checking.
     */
    List<Object> Data;
    /**
     * Name of the folder last tapped, set in the click listener just before choosing between the
     * ad path and direct navigation.
     */
    String folderName;
    private Activity context;
    /**
     * Backing list of rows. The Strings are folder names and the NativeAd objects are ad rows; its
     * size is the item count.
     */
    private List<Object> folderNames;
   SharedPreferences sharedPreferences;

    /**
     * View type for folder rows. onCreateViewHolder treats any type other than the ad type as this
     * one.
     */
    public static final int MENU_ITEM_VIEW_TYPE = 0;

    public static final int UNIFIED_NATIVE_AD_VIEW_TYPE = 1;

    private Dialog dialog;
    /**
     * Shared by both ad loaders and set to null once an ad has shown or failed to load.
     */
    private InterstitialAd mInterstitialAd;
    private String ad_id;

    /**
     * Keeps the caller's list references as given, so later changes to those lists are seen by the
     * adapter on its next bind.
     */
    public AllFolderAdapter(Activity context, List<Object> folderNames, List<Object> Data) {
        this.context = context;
        this.folderNames = folderNames;
        this.Data = Data;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        sharedPreferences = context.getSharedPreferences("MySharedPref", Context.MODE_PRIVATE);
        View itemView;

        // Any view type other than the native-ad type gets the folder-row layout.
        if (viewType != UNIFIED_NATIVE_AD_VIEW_TYPE) {
            itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.folder_video_list, parent, false);
            return new MyViewHolder(itemView);
        }else {
            itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.google_native_list, parent, false);
            return new AllFolderAdapter.NativeAdViewHolder(itemView);
        }

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // Re-derives the type from the item at this position, so the cast below matches the holder
        // created for that type.
        int viewType = getItemViewType(position);
        switch (viewType) {
            case MENU_ITEM_VIEW_TYPE:
                MyViewHolder viewHolder = (MyViewHolder) holder;

                viewHolder.textView.setText((String) folderNames.get(position));
                viewHolder.textView.setSelected(true);
                // Counts videos by scanning all of Data on every bind. For example, with 3 of 10
                // items in bucket "Camera", the "Camera" row ends with a size of 3.
                videosName.clear();
                for (int i = 0; i < Data.size(); i++) {

                    try {
                        // An item whose bucket name is null throws NullPointerException here; the
                        // catch below skips that item, so it is not counted.
                        if (((VideoInfo) Data.get(i)).getBucketName().equals(folderNames.get(position))) {

                            videosName.add(((VideoInfo) Data.get(i)).getBucketName());
                        }
                    } catch (NullPointerException e) {
                        e.getMessage();
                    }



                }
                // Only counts above 1 use the plural: 3 gives "3 Videos", while both 1 and 0 give
                // the singular "Video".
                if (videosName.size() > 1){
                    viewHolder.videosize.setText(videosName.size() + " Videos");

                }else {
                    viewHolder.videosize.setText(videosName.size() + " Video");

                }
                viewHolder.relativeLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        folderName = (String) folderNames.get(position);
                        // The counter is static and shared across screens. It is reset to 0 only
                        // when an interstitial is dismissed, so after a failed load it keeps
                        // growing and each later tap tries an ad again.
                        App_Constant.btn_click++;
                        // Either threshold is enough to try an ad. For example, with a
                        // button-click threshold of 3 and start_admob below its own limit, taps 1
                        // and 2 open the folder directly and tap 3 goes through the ad.
                        if (App_Constant.start_admob >= Constant.getAD_SECOND(context)) {
                            loadadmobads_ID1(AllFolderVideoActivity.class, folderName);
                        } else if (App_Constant.btn_click >= Constant.getButton_click_no(context)) {
                            loadadmobads_ID1(AllFolderVideoActivity.class, folderName);
                        } else {
                            CallIntent(context, AllFolderVideoActivity.class, folderName);

                        }

                    }
                });
                break;
            case UNIFIED_NATIVE_AD_VIEW_TYPE:
                // getItemViewType guarantees this item is a NativeAd for this view type.
                NativeAd nativeAd = (NativeAd) folderNames.get(position);
                AllFolderAdapter.NativeAdViewHolder holder2 = (AllFolderAdapter.NativeAdViewHolder) holder;
                populateNativeAdView(nativeAd, holder2.getAdView(), holder2.ad_notification_view);
        }
    }

    /**
     * Any item that is not a NativeAd counts as a folder row, so folderNames may hold only Strings
     * and NativeAds or the casts in onBindViewHolder fail.
     */
    @Override
    public int getItemViewType(int position) {
        Object recyclerViewItem = folderNames.get(position);
        if (recyclerViewItem instanceof NativeAd) {
            return UNIFIED_NATIVE_AD_VIEW_TYPE;
        }
        return MENU_ITEM_VIEW_TYPE;
    }

    /**
     * Relies on the headline, body and call-to-action views already registered in
     * NativeAdViewHolder; their getters would return null otherwise.
     */
    private void populateNativeAdView(NativeAd nativeAd, NativeAdView adView,TextView ad_notification_view) {
        // Some assets are guaranteed to be in every NativeAd.
        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        // Called after the text is set, so the view is tied to the ad once its assets are filled
        // in.
        adView.setNativeAd(nativeAd);
    }

    public class NativeAdViewHolder extends RecyclerView.ViewHolder {

        private NativeAdView adView;
        private final TextView ad_notification_view;

        public NativeAdView getAdView() {
            return adView;
        }

        /**
         * Registers the asset views once per holder, so a recycled holder only needs
         * populateNativeAdView to show a different ad.
         */
        NativeAdViewHolder(View view) {
            super(view);
            adView = view.findViewById(R.id.ad_view);
            ad_notification_view = view.findViewById(R.id.ad_notification_view);
            // The MediaView will display a video asset if one is present in the ad, and the
            // first image asset otherwise.
            adView.setMediaView(adView.findViewById(R.id.ad_media));
            // Register the view used for each individual asset.
            adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
            adView.setBodyView(adView.findViewById(R.id.ad_body));
            adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        }
    }

    /**
     * Holds the folder name text, the video count text and the clickable container that receives
     * the click listener.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        RelativeLayout relativeLayout;
        TextView textView;
        private final TextView videosize;


        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            relativeLayout = itemView.findViewById(R.id.mainrelative);
            textView = itemView.findViewById(R.id.textView);
            videosize = itemView.findViewById(R.id.videosize);


        }
    }

    /**
     * Folder and ad rows together, so positions index folderNames directly.
     */
    @Override
    public int getItemCount() {
        return folderNames.size();


    }

    /**
     * The id is the position itself, so an item's id changes whenever rows before it are inserted
     * or removed.
     */
    @Override
    public long getItemId(int i) {
        return i;
    }

    /**
     * First ad attempt. Offline, or with ads status not "on" (any letter case), it opens the
     * target at once. Otherwise it shows a blocking dialog while the first interstitial unit
     * loads.
     */
    public void loadadmobads_ID1(final Class<?> navactivity, final String foldername) {
        if (Constant.isOnline(context)) {
            if (Ads_constant.getads_status(context).equalsIgnoreCase("on")) {

                // Not cancelable, so the user cannot tap elsewhere while the load is pending.
                // Every load outcome dismisses it.
                Dialog dialog = new Dialog(context);
                View view = LayoutInflater.from(context).inflate(R.layout.ad_load_dialog, null);
                dialog.setContentView(view);
                dialog.setCancelable(false);
                dialog.show();

                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                Bundle extras = new Bundle();
                extras.putString("max_ad_content_rating", "T");
                AdRequest adRequest = new AdRequest.Builder()
                        .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                        .build();

                // Loads asynchronously. The result comes back only through one of the two
                // callbacks below, and navigation happens there.
                InterstitialAd.load(context, Ads_constant.get_ads1_inter_other(context), adRequest,
                        new InterstitialAdLoadCallback() {
                            @Override
                            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {

                                // Marks an interstitial as loaded in shared state; the dismiss
                                // callback clears this flag.
                                mInterstitialAd = interstitialAd;
                                App_Constant.isintertial_loaded = true;
                                dialog.dismiss();
                                mInterstitialAd.show(context);

                                // The callbacks decide where navigation happens: a failed show
                                // retries with the second unit, and a dismissal resets the
                                // counters and opens the folder.
                                mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                    @Override
                                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                                        Log.d("TAG", "The ad failed to show.");
                                         dialog.dismiss();
                                        // Falls through to the second ad unit instead of opening
                                        // the folder directly.
                                        loadadmobads_ID2(navactivity,foldername);

                                    }

                                    @Override
                                    public void onAdShowedFullScreenContent() {
                                        // Set the ad reference to null so you don't show the ad a second time.
                                         mInterstitialAd = null;
                                        Log.d("TAG", "The ad was shown.");
                                    }

                                    @Override
                                    public void onAdDismissedFullScreenContent() {
                                        Log.d("TAG", "The ad was dismissed.");
                                        // Resets the shared counters and starts the activity on
                                        // the UI thread, so the next tap starts counting from
                                        // zero.
                                        context.runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                App_Constant.isintertial_loaded = false;
                                                App_Constant.start_admob = 0;
                                                App_Constant.btn_click = 0;
                                                CallIntent(context, navactivity,foldername);
                                            }
                                        });
                                    }
                                });
                            }

                            @Override
                            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                                super.onAdFailedToLoad(loadAdError);
                                mInterstitialAd = null;
                                dialog.dismiss();
                                // A load failure on the first unit hands off to the second, which
                                // opens the folder whether or not its own ad appears.
                                loadadmobads_ID2(navactivity,foldername);

                            }
                        });
            } else {
                // Ads switched off: opens the folder with no dialog and no counter reset.
                CallIntent(context, navactivity,foldername);
            }
        } else {
            CallIntent(context, navactivity,foldername);

        }
    }

    /**
     * Fallback ad attempt, with no loading dialog. Offline, with ads not "on", or with an empty
     * second unit id, it opens the folder directly.
     */
    public void loadadmobads_ID2(final Class<?> navactivity,final String foldername) {
        if (Constant.isOnline(context)) {
            if (Ads_constant.getads_status(context).equalsIgnoreCase("on")) {

                // An empty second unit id skips loading entirely and goes straight to navigation.
                if (!Ads_constant.get_ads2_inter_other(context).equals("")) {


                    Bundle extras = new Bundle();
                    extras.putString("max_ad_content_rating", "T");
                    AdRequest adRequest = new AdRequest.Builder()
                            .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                            .build();

                    // Same request settings as the first attempt, but using the second unit id.
                    // Nothing falls back beyond this point.
                    InterstitialAd.load(context, Ads_constant.get_ads2_inter_other(context), adRequest,
                            new InterstitialAdLoadCallback() {
                                @Override
                                public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {

                                    mInterstitialAd = interstitialAd;
                                    App_Constant.isintertial_loaded = true;
                                       // Shows at once. Only the dismiss callback resets the
                                       // shared counters; a failed show opens the folder without
                                       // resetting them.
                                       mInterstitialAd.show(context);
                                    mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                        @Override
                                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                                            Log.d("TAG", "The ad failed to show.");

                                            // Last fallback after a failed show: the folder opens
                                            // without the counters being reset.
                                            CallIntent(context, navactivity,foldername);

                                        }

                                        @Override
                                        public void onAdShowedFullScreenContent() {
                                            // Set the ad reference to null so you don't show the ad a second time.
                                             mInterstitialAd = null;
                                            Log.d("TAG", "The ad was shown.");
                                        }

                                        @Override
                                        public void onAdDismissedFullScreenContent() {
                                            Log.d("TAG", "The ad was dismissed.");
                                            context.runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    App_Constant.isintertial_loaded = false;
                                                    App_Constant.start_admob = 0;
                                                    App_Constant.btn_click = 0;
                                                    CallIntent(context, navactivity,foldername);
                                                }
                                            });
                                        }
                                    });
                                }

                                // Load failure on the second unit opens the folder directly, so
                                // the tap still leads to the target screen.
                                @Override
                                public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                                    super.onAdFailedToLoad(loadAdError);
                                    mInterstitialAd = null;
                                    CallIntent(context, navactivity,foldername);
                                }
                            });
                } else {
                    CallIntent(context, navactivity,foldername);

                }
            } else {
                CallIntent(context, navactivity,foldername);
            }
        } else {
            CallIntent(context, navactivity,foldername);
        }


    }

    /**
     * Single exit point for every path: it starts the given activity with the folder name under
     * the "folderName" extra key.
     */
    public void CallIntent(final Context context, final Class<?> navactivity, final String foldername) {

        Intent intent = new Intent(context, navactivity);
        intent.putExtra("folderName", foldername);
        context.startActivity(intent);


    }
}
