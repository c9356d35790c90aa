/*
 * Shows a grid of image-file thumbnails and, on a tap, opens ImageViewActivity with that file's
 * path, sometimes after an interstitial ad. The static counters App_Constant.btn_click and
 * App_Constant.start_admob decide when an ad is due. When an ad is due, loadadmobads_ID1 tries the
 * first ad unit behind a loading dialog, and on failure it hands over to loadadmobads_ID2, which
 * tries the second unit. When that also fails, the image opens directly. Once an ad is dismissed,
 * both counters are reset to zero and the image opens, so the next ad has to reach a threshold
 * again.
 */
package com.galdarix.freedownload.wallpaper.adapter;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.galdarix.freedownload.R;
import com.galdarix.freedownload.ads.Ads_constant;
import com.galdarix.freedownload.ads.App_Constant;
import com.galdarix.freedownload.ads.Constant;
import com.galdarix.freedownload.wallpaper.ImageViewActivity;
import com.galdarix.freedownload.wallpaper.utils.Constants;

import java.io.File;
import java.util.ArrayList;

public class WallpaperFileListAdapter extends RecyclerView.Adapter<WallpaperFileListAdapter.viewHolder> {

    /**
     * Used as Glide's request context and as the ad load context. The ad callbacks cast it to
     * AppCompatActivity, so it must be an activity whenever an ad can be shown.
     */
    private Context context;
    /**
     * Stored as given. It backs both the item count and the path handed to the viewer, so it must
     * not be null.
     */
    private ArrayList<File> fileArrayList;
    /**
     * Holds the interstitial most recently loaded by either tier. It is cleared once the ad is
     * shown or its load fails.
     */
    private com.google.android.gms.ads.interstitial.InterstitialAd mInterstitialAd;

    public WallpaperFileListAdapter(Context context, ArrayList<File> fileArrayList) {
        this.context = context;
        this.fileArrayList = fileArrayList;
    }

    @NonNull
    @Override
    public viewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The view is not attached here (attachToRoot is false) because RecyclerView attaches item
        // views itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.lpr_recycler_grids_wallpaper, parent, false);
        return new viewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final viewHolder holder, final int position) {
        // Decodes the file at its path into a 200x300 pixel target, shows the primary colour until
        // the image is ready, then cross-fades the thumbnail in.
        Glide.with(context)
                .load(fileArrayList.get(position).getPath())
                .transition(DrawableTransitionOptions.withCrossFade())
                .apply(new RequestOptions()
                        .placeholder(R.color.colorPrimary)
                        .override(200, 300))
                .into(holder.image_thumb);



        // The listener captures the position it was bound with, and a tap uses that position to
        // pick the file.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {



                // The count goes up before the checks. With a configured click number of 3, taps
                // one and two (counts 1 and 2) open the image directly, and tap three (count 3)
                // tries an ad.
                App_Constant.btn_click++;
                // The two thresholds are independent: reaching either one triggers the ad path.
                // Neither counter is reset here, only after an ad is dismissed.
                if (App_Constant.start_admob >= Ads_constant.getAD_SECOND(context)) {
                    loadadmobads_ID1(ImageViewActivity.class, String.valueOf(fileArrayList.get(position).getPath()));

                } else if (App_Constant.btn_click >= Constant.getButton_click_no(context)) {
                    loadadmobads_ID1(ImageViewActivity.class, String.valueOf(fileArrayList.get(position).getPath()));

                } else {

                    // Neither threshold has been reached, so the image opens without an ad.
                    CallIntent(context, ImageViewActivity.class, String.valueOf(fileArrayList.get(position).getPath()));

                }


            }
        });

    }


    /**
     * First ad tier. It shows the first interstitial unit; if the load or the show fails, it moves
     * to loadadmobads_ID2. When the device is offline or ads are off, the image opens at once.
     */
    public void  loadadmobads_ID1(Class<?> navactivity,String imagepath) {


        if (Constant.isOnline(context)) {

            // The status string is compared without regard to case, so "on" and "ON" both enable
            // ads.
            if (Ads_constant.getads_status(context).equalsIgnoreCase("on")){

                // The non-cancelable dialog covers the screen while the ad loads, so back and
                // outside taps cannot close it.
                final Dialog dialog = new Dialog(context);
                LayoutInflater inflater = LayoutInflater.from(context);
                View dialogView = inflater.inflate(R.layout.ad_load_dialog, null);
                dialog.setContentView(dialogView);
                dialog.setCancelable(false);
                dialog.show();
                // The background is set after show(), once the dialog's window is in place, so the
                // dialog's own layout shows without the default frame.
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                // Passes a maximum ad content rating to the AdMob adapter as network extras on the
                // request.
                Bundle extras = new Bundle();
                extras.putString("max_ad_content_rating", "T");
                AdRequest adRequest = new AdRequest.Builder()
                        .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                        .build();
                InterstitialAd.load(context, Ads_constant.get_ads1_inter_other(context), adRequest,
                        new InterstitialAdLoadCallback() {
                            @Override
                            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                                // The mInterstitialAd reference will be null until
                                // an ad is loaded.
                                mInterstitialAd = interstitialAd;


                                // Marks an interstitial as loaded. The dismissal handler clears
                                // the mark.
                                App_Constant.isintertial_loaded = true;
                                // The loading dialog is dismissed before the ad is shown, so it
                                // does not stay behind the full-screen ad.
                                dialog.dismiss();
                                // Shows the ad at once, with no check of the activity's lifecycle
                                // state.
                                mInterstitialAd.show((AppCompatActivity) context);
                                mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                    @Override
                                    public void onAdDismissedFullScreenContent() {
                                        // Called when fullscreen content is dismissed.
                                        Log.d("TAG", "The ad was dismissed.");
                                        ((AppCompatActivity) context).runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {

                                                // Resets both counters to zero so the next ad needs
                                                // a threshold again, then opens the viewer that the
                                                // ad delayed.
                                                App_Constant.isintertial_loaded = false;
                                                App_Constant.start_admob = 0;
                                                App_Constant.btn_click = 0;
                                                CallIntent(context,navactivity, imagepath);
                                            }
                                        });
                                    }

                                    @Override
                                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                                        // Called when fullscreen content failed to show.
                                        Log.d("TAG", "The ad failed to show.");
                                        // Dismisses the dialog before falling back to the second
                                        // unit.
                                        dialog.dismiss();
                                        loadadmobads_ID2(navactivity,imagepath);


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
                                // Clears the reference and the dialog, then tries the second ad
                                // unit for the same image path.
                                mInterstitialAd = null;
                                dialog.dismiss();
                                loadadmobads_ID2(navactivity,imagepath);

                            }
                        });


            }else {

                // Ads are switched off in the configuration, so the image opens directly.
                CallIntent(context, navactivity,imagepath);

            }

        } else {

            // Offline: no ad request is made and the image opens directly.
            CallIntent(context, navactivity,imagepath);
        }
    }


    /**
     * Second ad tier, shown without a loading dialog. Every failure here opens the image directly,
     * since there is no further ad unit to try.
     */
    public void  loadadmobads_ID2(Class<?> navactivity,String imagepath) {

        if (Constant.isOnline(context)) {

            if (Ads_constant.getads_status(context).equalsIgnoreCase("on")){

                // An empty second ad unit id means no fallback unit is configured.
                if (!Ads_constant.get_ads2_inter_other(context).equals("")) {
                    Bundle extras = new Bundle();
                    extras.putString("max_ad_content_rating", "T");
                    AdRequest adRequest = new AdRequest.Builder()
                            .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                            .build();
                    InterstitialAd.load(context, Ads_constant.get_ads2_inter_other(context), adRequest,
                            new InterstitialAdLoadCallback() {
                                @Override
                                public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                                    // The mInterstitialAd reference will be null until
                                    // an ad is loaded.
                                    mInterstitialAd = interstitialAd;

                                    App_Constant.isintertial_loaded = true;
                                    // The ad is not shown while the activity is below STARTED, for
                                    // example when it went to the background during the load; it
                                    // is shown once the activity starts again.
                                    if (((AppCompatActivity) context).getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                                        mInterstitialAd.show((AppCompatActivity) context);
                                    } else {
                                        Constant.showOnStart((AppCompatActivity) context, mInterstitialAd);
                                    }
                                    mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                        @Override
                                        public void onAdDismissedFullScreenContent() {
                                            // Called when fullscreen content is dismissed.
                                            Log.d("TAG", "The ad was dismissed.");
                                            ((AppCompatActivity) context).runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {

                                                    // Same reset as in the first tier: the counters
                                                    // restart at zero before the image opens.
                                                    App_Constant.isintertial_loaded = false;
                                                    App_Constant.start_admob = 0;
                                                    App_Constant.btn_click = 0;
                                                    CallIntent(context,navactivity, imagepath);
                                                }
                                            });
                                        }

                                        @Override
                                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                                            // Called when fullscreen content failed to show.
                                            Log.d("TAG", "The ad failed to show.");
                                            // A failed show goes straight to the image rather than
                                            // retrying another unit.
                                            CallIntent(context,navactivity, imagepath);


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
                                    // A failed load opens the image directly.
                                    CallIntent(context,navactivity, imagepath);

                                }


                            });
                } else {

                    // No second ad unit is configured, so the image opens directly.
                    CallIntent(context,navactivity, imagepath);
                }
            }else {

                CallIntent(context,navactivity, imagepath);

            }
        } else {
            CallIntent(context,navactivity, imagepath);

        }

    }



    /**
     * Starts the target activity with the image path stored under Constants.IMAGE_PATH_INTENT.
     * NEW_TASK allows starting from a non-activity context. CLEAR_TOP finishes any activities
     * above an existing instance of the target in its task.
     */
    public void CallIntent(Context context, Class<?> navactivity, String imagepath){
        Intent intent = new Intent(context, navactivity);
        intent.putExtra(Constants.IMAGE_PATH_INTENT, imagepath);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    @Override
    public int getItemCount() {
        // The count follows the list size, so an empty list shows no items.
        return fileArrayList.size();
    }

    /**
     * Looks up the thumbnail view once per holder, so binding does not repeat findViewById.
     */
    public class viewHolder extends RecyclerView.ViewHolder {

        ImageView image_thumb;

        public viewHolder(@NonNull View itemView) {
            super(itemView);
            // Takes the thumbnail view with id ImageView from the lpr_recycler_grids_wallpaper
            // item layout.
            image_thumb = itemView.findViewById(R.id.ImageView);
        }
    }

}
