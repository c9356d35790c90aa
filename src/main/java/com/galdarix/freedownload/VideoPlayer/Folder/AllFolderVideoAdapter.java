/*
 * Shows a folder's videos in a RecyclerView, mixing video rows with native ad rows, and opens the
 * player when a row is tapped, sometimes after an interstitial ad. The adapter holds parallel
 * lists indexed by position, and the entry in the name list decides each row's type: a NativeAd
 * entry becomes an ad row. A row tap writes the chosen video into the static Statics fields and
 * bumps a shared click counter. It then either starts PlayerActivity directly or goes through
 * loadadmobads_ID1, which falls back to loadadmobads_ID2 and then to a plain CallIntent. Each
 * row's action button opens a bottom sheet for sharing the file or showing its details.
 */
package com.galdarix.freedownload.VideoPlayer.Folder;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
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
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.galdarix.freedownload.R;
import com.galdarix.freedownload.VideoPlayer.player.PlayerActivity;
import com.galdarix.freedownload.ads.Ads_constant;
import com.galdarix.freedownload.ads.App_Constant;
import com.galdarix.freedownload.ads.Constant;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class AllFolderVideoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Activity context;
    /**
     * Row source for the adapter: each entry is either a video name String or a NativeAd, its size
     * is the item count and its entry type picks the view type.
     */
    private List<Object> name;
    /**
     * Parallel to name: for a video row, the same index in path, videoId, vidsize, duration and
     * resolution holds that video's values as Strings, and size and duration must be numeric text
     * for the row to show them.
     */
    private List<Object> path;
    private List<Object> videoId;
    private List vidsize;
    private List<Object> duration;
    private List<Object> resolution;
    private List<Object> videoItems = new ArrayList();
    VideoInfo videoInfo;
    SharedPreferences sharedPreferences;
    /**
     * Folder name passed to the constructor; shown in the details sheet and stored in each video
     * row's VideoInfo.
     */
    String folderrname;
    /**
     * Interstitial shared by both ad loaders; set when an ad loads and cleared once it is shown or
     * fails to load.
     */
    private InterstitialAd mInterstitialAd;
    /**
     * Folder name read from the hosting activity's intent on each bind and forwarded to the player
     * when a row is tapped.
     */
    private String foldername;

    private Dialog dialog;

    /**
     * View types returned by getItemViewType; onCreateViewHolder inflates the video row layout for
     * 0 and for any unknown type.
     */
    private static final int MENU_ITEM_VIEW_TYPE = 0;
    private static final int UNIFIED_NATIVE_AD_VIEW_TYPE = 1;

    public AllFolderVideoAdapter(Activity context, List<Object> vid_id, List<Object> vid_uri, List<Object> vid_name, List<Object> vid_duration, List<Object> vid_resolution, List<Object> vidsize, String folderName) {
        this.videoId = vid_id;
        this.path = vid_uri;
        this.context = context;
        this.name = vid_name;
        this.duration = vid_duration;
        this.resolution = vid_resolution;
        this.vidsize = vidsize;
        folderrname = folderName;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        sharedPreferences = context.getSharedPreferences("MySharedPref", Context.MODE_PRIVATE);
        switch (viewType) {
            // Type 0 is MENU_ITEM_VIEW_TYPE; it and the default branch inflate the same video row
            // layout.
            case 0:
                View menuItemLayoutView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.my_video_list, parent, false);
                return new MyViewHolder(menuItemLayoutView);

            case UNIFIED_NATIVE_AD_VIEW_TYPE:
                View googleNativeLayoutView = LayoutInflater.from(
                        parent.getContext()).inflate(R.layout.google_native_list,
                        parent, false);
                return new NativeAdViewHolder(googleNativeLayoutView);

            default:

                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.my_video_list, parent, false);
                return new MyViewHolder(view);
        }
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Read on every bind from the hosting activity's intent, so that activity must have been
        // started with extras; CallIntent later sends this value to the player under the key
        // foldernamee.
        foldername = context.getIntent().getExtras().getString(("folderName"));


        int lastViewedItemType = getItemViewType(position);

        NativeAd nativeAd;


        // An ad row stores a VideoInfo filled with "ad", while a video row casts its entries in
        // the parallel lists to String, so those lists must hold Strings at this index.
        if (name.get(position) instanceof NativeAd) {
            videoInfo = new VideoInfo("ad", "ad", "ad", "ad", "ad", "ad", "ad");

            videoItems.add(videoInfo);
        } else {

            videoInfo = new VideoInfo((String) videoId.get(position), (String) name.get(position), (String) path.get(position), (String) duration.get(position), folderrname, (String) resolution.get(position), (String) vidsize.get(position));
            videoItems.add(videoInfo);
        }

        switch (lastViewedItemType) {


            case MENU_ITEM_VIEW_TYPE:
                final MyViewHolder viewHolder = (MyViewHolder) holder;
                // The thumbnail loads first. If parsing the duration or size fails, the exception
                // is caught below; the name and click listeners are already bound by then.
                try {
                    Glide.with(context).load(path.get(position)).centerCrop().error(R.drawable.novidei_img).into(viewHolder.imageView);

                    viewHolder.textView.setText((String) name.get(position));

                    viewHolder.relativeLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The tapped video is recorded in these static fields before either
                            // branch below, so they are set whether the player opens at once or
                            // after an ad.
                            Statics.videopath = (String) path.get(position);
                            Statics.positionCLicked = position;
                            Statics.bucketAvailable = false;
                            // Shared static tap counter. An ad is tried once start_admob reaches
                            // Constant.getAD_SECOND or this count reaches
                            // Constant.getButton_click_no. Both counters go back to zero only
                            // after an interstitial is dismissed, so without a shown ad every
                            // later tap keeps trying one.
                            App_Constant.btn_click++;
                            if (App_Constant.start_admob >= Constant.getAD_SECOND(context)) {
                                loadadmobads_ID1(PlayerActivity.class, foldername);
                            } else if (App_Constant.btn_click >= Constant.getButton_click_no(context)) {
                                loadadmobads_ID1(PlayerActivity.class, foldername);
                            } else {
                                CallIntent(context, PlayerActivity.class, foldername);
                            }
                        }
                    });

                    viewHolder.btnaction.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // A new sheet is built on every tap of the action button, and each of
                            // its two actions dismisses it before doing its work.
                            final BottomSheetDialog dialog = new BottomSheetDialog(context);
                            dialog.setContentView(R.layout.video_action_lyt);

                            LinearLayout ac_send_to = dialog.findViewById(R.id.action_sendto);
                            LinearLayout ac_details = dialog.findViewById(R.id.action_details);
                            LinearLayout nativeAdContainer = dialog.findViewById(R.id.banner_native);
                            FrameLayout adFrame = dialog.findViewById(R.id.native_detail);

                            ac_send_to.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                    // Shares the file through a chooser with an empty title; the
                                    // stored path string is parsed as the stream URI, and the MIME
                                    // type is always video/3gp whatever the file's format.
                                    Intent share = new Intent(Intent.ACTION_SEND);
                                    share.setType("video/3gp");
                                    share.putExtra(Intent.EXTRA_SUBJECT, "Video Player");
                                    share.putExtra(Intent.EXTRA_STREAM, Uri.parse((String) path.get(position)));
                                    share.putExtra(Intent.EXTRA_TEXT, "Video Player");



                                    context.startActivity(Intent.createChooser(share, ""));
                                }
                            });
                            ac_details.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                    // The details open in a second sheet, shown after the action
                                    // sheet is dismissed; its text fields are filled after show().
                                    final BottomSheetDialog dialog_details = new BottomSheetDialog(context);
                                    dialog_details.setContentView(R.layout.action_detail_dialog);
                                    dialog_details.show();

                                    TextView ok = dialog_details.findViewById(R.id.txt_ok);

                                    TextView txtpath = dialog_details.findViewById(R.id.txtpath);
                                    TextView txtf = dialog_details.findViewById(R.id.txtf);
                                    TextView txtsize = dialog_details.findViewById(R.id.txtsize);
                                    TextView txtres = dialog_details.findViewById(R.id.txtres);
                                    TextView txtdur = dialog_details.findViewById(R.id.txtdur);

                                    TextView txt_path = dialog_details.findViewById(R.id.txt_path);
                                    TextView txt_folder = dialog_details.findViewById(R.id.txt_folder);
                                    TextView txt_size = dialog_details.findViewById(R.id.txt_size);
                                    TextView txt_duration = dialog_details.findViewById(R.id.txt_duration);
                                    TextView txt_resolution = dialog_details.findViewById(R.id.txt_resolution);

                                    TextView txt = dialog_details.findViewById(R.id.txt);
                                    CardView Ccard_main = dialog_details.findViewById(R.id.card_main);
                                    LinearLayout nativeAdContainer = dialog.findViewById(R.id.banner_native);
                                    FrameLayout adFrame = dialog.findViewById(R.id.native_detail);

                                    ok.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {

                                            dialog_details.dismiss();
                                        }
                                    });
                                    txtpath.setText((String) path.get(position));
                                    txtf.setText(folderrname);
                                    // The raw size string is parsed as a byte count and formatted,
                                    // e.g. "1572864" shows as "1.50 Mb".
                                    String stringsize = AllFolderVideoAdapter.getStringSizeLengthFile(Long.parseLong((String) vidsize.get(position)));
                                    txtsize.setText(stringsize);
                                    txtdur.setText((String) duration.get(position));
                                    txtres.setText((String) resolution.get(position));


                                }
                            });
                            dialog.show();
                        }
                    });

                    // The name and both taps are bound first, so a duration or size that does not
                    // parse leaves those texts blank rather than those of a recycled row.
                    viewHolder.vidDuration.setText("");
                    viewHolder.videosize.setText("");
                    // Duration is stored as millisecond text; parsing it as an int limits it to
                    // about 24.8 days, and anything larger or non-numeric lands in the catch
                    // blocks below.
                    int millis = Integer.parseInt((String) duration.get(position));

                    // Minutes are not wrapped into hours: 125000 ms gives 2 min and 125 - 120 = 5
                    // s, so "02:05", while 3725000 ms gives "62:05".
                    @SuppressLint("DefaultLocale") String hms = String.format("%02d:%02d", TimeUnit.MILLISECONDS.toMinutes(millis), TimeUnit.MILLISECONDS.toSeconds(millis) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millis)));

                    viewHolder.vidDuration.setText(hms);
                    viewHolder.videosize.setText(AllFolderVideoAdapter.getStringSizeLengthFile(Long.parseLong((String) vidsize.get(position))));

                } catch (NumberFormatException e) {
                    e.getMessage();

                } catch (NullPointerException e) {
                    e.getMessage();
                } catch (Exception e) {
                    e.getMessage();

                }


                break;
            case UNIFIED_NATIVE_AD_VIEW_TYPE:
                // Ad rows take the NativeAd straight from the name list; the other lists are not
                // read for this position.
                nativeAd = (NativeAd) name.get(position);


                NativeAdViewHolder nativeAdViewHolder = (NativeAdViewHolder) holder;
                populateNativeAdView(nativeAd, nativeAdViewHolder.getAdView(), nativeAdViewHolder.ad_notification_view);


        }

    }

    @Override
    public int getItemCount() {
        // The name list alone sets the count, so the parallel lists must cover every video
        // position in it.
        return name.size();
    }


    /**
     * Formats a byte count with two decimals in 1024-based steps: 512 gives "0.50 Kb" and 1572864
     * gives "1.50 Mb"; sizes of 1024^4 bytes or more return an empty string.
     */
    public static String getStringSizeLengthFile(long size) {

        DecimalFormat df = new DecimalFormat("0.00");

        float sizeKb = 1024.0f;
        float sizeMb = sizeKb * sizeKb;
        float sizeGb = sizeMb * sizeKb;
        float sizeTerra = sizeGb * sizeKb;


        if (size < sizeMb)
            return df.format(size / sizeKb) + " Kb";
        else if (size < sizeGb)
            return df.format(size / sizeMb) + " Mb";
        else if (size < sizeTerra)
            return df.format(size / sizeGb) + " Gb";

        return "";
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so an item's id changes when items before it are added or
        // removed.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Decides the row type from the runtime class of the name entry, the same instanceof test
        // onBindViewHolder uses to build its VideoInfo.
        if (name.get(position) instanceof NativeAd) {
            return UNIFIED_NATIVE_AD_VIEW_TYPE;
        } else {

            return MENU_ITEM_VIEW_TYPE;
        }

    }


    /**
     * Holds the video row's views; onBindViewHolder fills them and sets the click listeners on
     * mainrelative and btnaction.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        RelativeLayout relativeLayout;
        ImageView imageView;
        TextView textView, videosize, vidDuration;
        ImageView btnaction;


        public MyViewHolder(View itemView) {
            super(itemView);


            relativeLayout = itemView.findViewById(R.id.mainrelative);
            imageView = itemView.findViewById(R.id.folderImage);
            textView = itemView.findViewById(R.id.textView);
            videosize = itemView.findViewById(R.id.videosize);
            vidDuration = itemView.findViewById(R.id.duration);
            btnaction = itemView.findViewById(R.id.btnaction);


        }


    }


    public class NativeAdViewHolder extends RecyclerView.ViewHolder {


        private NativeAdView adView;
        private TextView ad_notification_view;

        public NativeAdView getAdView() {
            return adView;
        }

        NativeAdViewHolder(View view) {
            super(view);
            adView = view.findViewById(R.id.ad_view);
            ad_notification_view = view.findViewById(R.id.ad_notification_view);
            // The media, headline, body and call-to-action views are registered with the
            // NativeAdView once per holder, so binding an ad only sets text and attaches the ad.
            adView.setMediaView(adView.findViewById(R.id.ad_media));
            adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
            adView.setBodyView(adView.findViewById(R.id.ad_body));
            adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        }

    }

    /**
     * Sets headline, body and call-to-action text, then attaches the ad to the view; the
     * call-to-action view must be a Button and the headline and body must be TextViews, or the
     * casts fail.
     */
    private void populateNativeAdView(NativeAd nativeAd, NativeAdView adView, TextView tv) {
        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        adView.setNativeAd(nativeAd);
    }


    /**
     * First interstitial attempt: when online and the ads status is "on", it shows a loading
     * dialog and loads the ad unit from get_ads1_inter_other, otherwise it opens the target at
     * once. A loaded ad is shown and its dismissal opens the target, while a load or show failure
     * hands over to loadadmobads_ID2.
     */
    public void loadadmobads_ID1(final Class<?> navactivity, final String folderName) {
        if (Constant.isOnline(context)) {

            if (Ads_constant.getads_status(context).equalsIgnoreCase("on")) {

                final Dialog dialog = new Dialog(context);
                LayoutInflater factory = LayoutInflater.from(context);
                View myView = factory.inflate(R.layout.ad_load_dialog, null);
                dialog.setContentView(myView);
                // Not cancellable, so the user waits on this dialog until a load callback
                // dismisses it.
                dialog.setCancelable(false);
                dialog.show();
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                // admob
                Bundle extras = new Bundle();
                // AdMob network extra limiting the ad content rating to "T".
                extras.putString("max_ad_content_rating", "T");
                AdRequest adRequest = new AdRequest.Builder()
                        .addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
                InterstitialAd.load(context, Ads_constant.get_ads1_inter_other(context), adRequest, new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        // The loaded ad goes into the shared field and the loaded flag is set; the
                        // loading dialog is closed before show() is called.
                        mInterstitialAd = interstitialAd;
                        App_Constant.isintertial_loaded = true;
                        dialog.dismiss();
                        mInterstitialAd.show(context);

                        mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {

                                Log.d("TAG", "The ad was dismissed.");
                                // Navigation is posted to the UI thread, and both counters go back
                                // to zero so the tap thresholds in onBindViewHolder start over.
                                context.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        App_Constant.isintertial_loaded = false;
                                        App_Constant.start_admob = 0;
                                        App_Constant.btn_click = 0;
                                        CallIntent(context, navactivity, folderName);

                                    }
                                });
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                // Called when fullscreen content failed to show.
                                Log.d("TAG", "The ad failed to show.");
                                // Both failure paths dismiss the loading dialog before trying the
                                // second ad unit, which shows no dialog of its own.
                                dialog.dismiss();
                                loadadmobads_ID2(navactivity, folderName);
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
                        super.onAdFailedToLoad(loadAdError);
                        mInterstitialAd = null;
                        dialog.dismiss();
                        loadadmobads_ID2(navactivity, folderName);
                    }
                });

            } else {
                CallIntent(context, navactivity, folderName);
            }

        } else {
            CallIntent(context, navactivity, folderName);
        }


    }

    /**
     * Second attempt using the unit from get_ads2_inter_other, with no loading dialog. Being
     * offline, an ads status other than "on", an empty unit id, or a load or show failure each
     * open the target directly. A shown ad opens the target only once it is dismissed.
     */
    public void loadadmobads_ID2(final Class<?> navactivity, final String folderName) {
        if (Constant.isOnline(context)) {
            if (Ads_constant.getads_status(context).equalsIgnoreCase("on")) {
                if (!Ads_constant.get_ads2_inter_other(context).equals("")) {

                    Bundle extras = new Bundle();
                    extras.putString("max_ad_content_rating", "T");
                    AdRequest adRequest = new AdRequest.Builder()
                            .addNetworkExtrasBundle(AdMobAdapter.class, extras).build();

                    InterstitialAd.load(context, Ads_constant.get_ads2_inter_other(context), adRequest, new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                            mInterstitialAd = interstitialAd;
                            App_Constant.isintertial_loaded = true;


                            mInterstitialAd.show(context);

                            mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                @Override
                                public void onAdDismissedFullScreenContent() {
                                    // Called when fullscreen content is dismissed.
                                    Log.d("TAG", "The ad was dismissed.");
                                    context.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {

                                            App_Constant.isintertial_loaded = false;
                                            App_Constant.start_admob = 0;
                                            App_Constant.btn_click = 0;

                                            CallIntent(context, navactivity, folderName);
                                        }
                                    });
                                }

                                @Override
                                public void onAdFailedToShowFullScreenContent(AdError adError) {
                                    // Called when fullscreen content failed to show.
                                    Log.d("TAG", "The ad failed to show.");
                                    CallIntent(context, navactivity, folderName);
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
                            super.onAdFailedToLoad(loadAdError);
                            mInterstitialAd = null;

                            CallIntent(context, navactivity, folderName);
                        }
                    });
                } else {
                    CallIntent(context, navactivity, folderName);
                }

            } else {
                CallIntent(context, navactivity, folderName);
            }
        } else {
            CallIntent(context, navactivity, folderName);
        }
    }

    /**
     * Starts target with the folder name under the extra key foldernamee; no flags are added, so
     * from an Activity the new screen opens on top of the current task.
     */
    public void CallIntent(Context context, Class<?> target, String folderName) {

        Intent intent = new Intent(context, target);


        intent.putExtra("foldernamee", folderName);


        context.startActivity(intent);
    }


}
