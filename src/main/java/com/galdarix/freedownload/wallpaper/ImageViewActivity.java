/*
 * Shows one stored image file, whose absolute path arrives as an intent extra, in a zoomable view
 * with a shortened storage path, a share button and a small ad slot. onCreate sets the layout,
 * fills the ad slot through smallnative, then hands the path to the image view and wires sharing,
 * which turns the path into a file or content Uri depending on the OS level. loadadmobads_ID1 and
 * loadadmobads_ID2 form a two-step interstitial chain in which a load or show failure on the first
 * unit falls through to the second. The chain ends by opening the target activity through
 * Constant.CallIntent: after the ad is dismissed, or at once when the device is offline, ads are
 * off or the second unit fails. Both steps share the mInterstitialAd field and the static
 * App_Constant flags.
 */
package com.galdarix.freedownload.wallpaper;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.lifecycle.Lifecycle;

import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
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
import com.galdarix.freedownload.wallpaper.utils.Constants;
import com.tapadoo.alerter.Alerter;

import java.io.File;

public class ImageViewActivity extends AppCompatActivity {

    TextView path;
    /**
     * stringExtra is the full file path from the intent and is used for loading and sharing;
     * pathimg is the same path with the download folder prefix removed, and is used only for the
     * label.
     */
    String stringExtra,pathimg;
    SubsamplingScaleImageView imageView;
    public View view;
    public LinearLayout ShareButton;
    ImageView backImg;
    public SharedPreferences sharedPreferences;

    //SHOW INTERSTITIALS
    private InterstitialAd mInterstitialAd;



    /**
     * Ad containers filled by smallnative; addcontain is the wrapper whose layout params are
     * replaced when no ad is requested.
     */
    private FrameLayout native_detail;
    private LinearLayout banner_native;
    RelativeLayout addcontain;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.sharedPreferences = getSharedPreferences(Constants.SETTINGS_SHARED_PREFERENCES, MODE_PRIVATE);
        // The layout must be set before the findViewById calls below, which would otherwise return
        // null.
        setContentView(R.layout.activity_image_view);

        imageView = findViewById(R.id.subscaleview);
        backImg = findViewById(R.id.backImg);
        path = findViewById(R.id.image_path);

        backImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        native_detail=findViewById(R.id.native_detail) ;
        banner_native=findViewById(R.id.banner_native) ;
        addcontain=findViewById(R.id.addcontain) ;

        // smallnative uses native_detail, banner_native and addcontain, so it has to run after
        // those lookups.
        smallnative();


         // The caller must supply this extra; if it is absent, the logging and replace calls below
         // throw NullPointerException.
         stringExtra = getIntent().getStringExtra(Constants.IMAGE_PATH_INTENT);
        Log.d("pathhhh",stringExtra);

        // Only the label is shortened:
        // "/storage/emulated/0/Download/WallpapersAndRingtones1/a.jpg" is shown as "Stored at :
        // /a.jpg", while a path outside that folder is shown in full.
        pathimg=stringExtra.replace("/storage/emulated/0/Download/WallpapersAndRingtones1","");
        path.setText("Stored at : "+pathimg);

        try {
            File file = new File(stringExtra);
            // A missing file only shows a toast; the view stays empty, but the share button is
            // still wired below.
            if (file.exists()) {
                // The image is handed to the view in a posted runnable, so setImage runs after
                // onCreate has returned.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        imageView.setImage(ImageSource.uri(stringExtra));
                    }
                });

            } else {
                Toast.makeText(this, "Image Does Not Exists " + stringExtra, Toast.LENGTH_SHORT).show();
            }
        } catch (OutOfMemoryError e) {
            // Reports an out-of-memory error raised inside the try block with a banner that lasts
            // 2.5 seconds and can be swiped away.
            Alerter.create(this)
                    .setTitle("Out Of RAM !")
                    .setIcon(R.drawable.check_icon)
                    .setDuration(2500)
                    .enableSwipeToDismiss()
                    .setBackgroundColorRes(R.color.colorDanger)
                    .show();
        }
        // A double tap zooms to scale 1.0, one image pixel per screen pixel.
        this.imageView.setDoubleTapZoomScale(1.0f);
        this.ShareButton = findViewById(R.id.ShareButton);

        this.ShareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        Intent share = new Intent(Intent.ACTION_SEND);
                        // setFlags replaces every flag, so it must come before the addFlags call
                        // below, or the read grant would be lost.
                        share.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        share.setType("image/*");
                        share.setDataAndType(Uri.fromFile(new File(stringExtra)), "image/*");
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                            share.setDataAndType(Uri.fromFile(new File(stringExtra)), "image/*");
                        } else {
                            share.setDataAndType(FileProvider.getUriForFile(ImageViewActivity.this, getPackageName() + ".provider", new File(stringExtra)), "image/*");
                        }
                        share.addCategory(Intent.CATEGORY_DEFAULT);
                        share.putExtra("mimeType", "image/*");
                        // Reads the Uri chosen above, so it must stay after the setDataAndType
                        // calls; apps that read EXTRA_STREAM get the same Uri as the data.
                        share.putExtra(Intent.EXTRA_STREAM, share.getData());
                        // Lets the receiving app open the content Uri without holding storage
                        // permission of its own.
                        share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        share.putExtra(Intent.EXTRA_TEXT, "Wallpaper by " + getPackageName());
                        // createChooser shows the app picker under this title instead of going
                        // straight to a remembered default app.
                        ImageViewActivity.this.startActivity(Intent.createChooser(share, "Share Image"));
                    }
                });

            }
        });


    }


    /**
     * Fills the ad slot. When the device is online and the remote ads status is "on" in any letter
     * case, a rectangular banner goes into banner_native if the rect-banner flag is "true";
     * otherwise a small native ad is requested into native_detail and banner_native. When offline
     * or with ads off, addcontain gets full-width, wrap-content params and no ad is requested.
     */
    public void smallnative(){
        if (Constant.isOnline(this)) {
            if (Ads_constant.getads_status(this).equalsIgnoreCase("on")) {
                if (Ads_constant.get_aa_is_rect_banner(this).equalsIgnoreCase("true")) {
                    Constant.SmallBanner(this, banner_native);
                } else {
                    Constant.load_small_NativeAds(this, native_detail, banner_native);
                    Constant.GoogleNativeSmall = null;
                    Constant.load_small_NativeAds(this, native_detail, banner_native);
                }
            } else {
                // These are LinearLayout params, so addcontain's parent in the layout has to be a
                // LinearLayout.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                addcontain.setLayoutParams(params);
            }
        } else {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            addcontain.setLayoutParams(params);
        }

    }


    /**
     * Calls finish instead of the default back handling, so the back arrow and the system back key
     * both close this screen the same way.
     */
    @Override
    public void onBackPressed() {
        finish();
    }



    /**
     * First step of the interstitial chain before opening navactivity. When online with ads on, it
     * shows a blocking loading dialog and loads the first interstitial unit. A loaded ad is shown,
     * and once it is dismissed the shared ad flags are cleared and navactivity is opened. A load
     * or show failure passes control to loadadmobads_ID2, while offline or ads-off cases open
     * navactivity at once with no ad.
     */
    public void loadadmobads_ID1(final Class<?> navactivity) {
        if (Constant.isOnline(ImageViewActivity.this)) {
            if (Ads_constant.getads_status(ImageViewActivity.this).equalsIgnoreCase("on")) {
                final Dialog dialog = new Dialog(ImageViewActivity.this);
                dialog.setContentView(LayoutInflater.from(ImageViewActivity.this).inflate(R.layout.ad_load_dialog, null));
                // Not cancelable, so the back key cannot close it; only the loaded, failed-to-load
                // and failed-to-show callbacks dismiss it.
                dialog.setCancelable(false);
                dialog.show();
                // Clears the window background so only the inflated layout shows.
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
// Instantiate a Google Mobile Ads SDK request.
                Bundle extras = new Bundle();
                // Asks for ads rated no higher than T, sent to the ad adapter as a network extra.
                extras.putString("max_ad_content_rating", "T");
                AdRequest adRequest = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();

                // Loading is asynchronous: this method returns at once, and navigation happens
                // only from the callbacks below.
                InterstitialAd.load(ImageViewActivity.this, Ads_constant.get_ads1_inter_other(ImageViewActivity.this), adRequest, new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd AdLoaded) {
// The mInterstitialAd reference will be null until
// an ad is loaded.
                        mInterstitialAd = AdLoaded;
                        // The flag is static, so other screens can see that an interstitial is
                        // loaded until dismissal resets it to false.
                        App_Constant.isintertial_loaded = true;
                        // The loading dialog is removed before the ad is shown or deferred.
                        dialog.dismiss();

                        // The ad is shown only while the activity is at least STARTED. A load that
                        // completes while stopped is shown once the activity starts again.
                        if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                            mInterstitialAd.show(ImageViewActivity.this);
                        } else {
                            Constant.showOnStart(ImageViewActivity.this, mInterstitialAd);
                        }

                        mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
// Called when fullscreen content is dismissed.
                                Log.d("TAG", "The ad was dismissed.");

                                // runOnUiThread keeps the static resets and the activity start on
                                // the main thread, whichever thread delivers the callback.
                                ImageViewActivity.this.runOnUiThread(new Runnable() {
                                    public void run() {
                                        App_Constant.isintertial_loaded = false;
                                        // start_admob and btn_click go back to 0 only after an ad
                                        // has been dismissed, not on the paths that navigate
                                        // without an ad.
                                        App_Constant.start_admob = 0;
                                        App_Constant.btn_click = 0;
                                        Constant.CallIntent(ImageViewActivity.this, navactivity);

                                    }
                                });

                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError AdError) {
// Called when fullscreen content failed to show.
                                Log.d("TAG", "The ad failed to show.");
                                // After a successful load the dialog is already gone, and
                                // dismissing a dialog that is not showing has no effect.
                                dialog.dismiss();
                                // Falls back to the second ad unit, which always ends by
                                // navigating, whatever its outcome.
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
                    public void onAdFailedToLoad(LoadAdError AdError) {
                        super.onAdFailedToLoad(AdError);
                        // Clears any ad left from an earlier load before falling back.
                        mInterstitialAd = null;
                        dialog.dismiss();
                        loadadmobads_ID2(navactivity);
                    }
                });
            } else {
                // Ads switched off: navigate at once, with no dialog.
                Constant.CallIntent(ImageViewActivity.this, navactivity);
            }
        } else {
            // Offline: navigate at once, with no ad request.
            Constant.CallIntent(ImageViewActivity.this, navactivity);
        }
    }



    /**
     * Second and last step of the chain, using the second interstitial unit and, unlike the first
     * step, showing no loading dialog. Every path ends in Constant.CallIntent to navactivity: at
     * once when offline, with ads off or with an empty unit id, after dismissal when an ad shows,
     * or on any load or show failure.
     */
    public void loadadmobads_ID2(final Class<?> navactivity) {
        if (Constant.isOnline(ImageViewActivity.this)) {
            if (Ads_constant.getads_status(ImageViewActivity.this).equalsIgnoreCase("on")) {
                // An empty second unit id skips the ad request and navigates directly.
                if (!Ads_constant.get_ads2_inter_other(ImageViewActivity.this).equals("")) {
                    Bundle extras = new Bundle();
                    extras.putString("max_ad_content_rating", "T");
                    AdRequest adRequest = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
                    InterstitialAd.load(ImageViewActivity.this, Ads_constant.get_ads2_inter_other(ImageViewActivity.this), adRequest,
                            new InterstitialAdLoadCallback() {
                                @Override
                                public void onAdLoaded(InterstitialAd mInterstitialAd) {
// The mInterstitialAd reference will be null until
// an ad is loaded.
                                    ImageViewActivity.this.mInterstitialAd = mInterstitialAd;
                                    App_Constant.isintertial_loaded = true;
                                    // Same rule as the first unit: an ad that loads while stopped
                                    // is shown on return.
                                    if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                                        ImageViewActivity.this.mInterstitialAd.show(ImageViewActivity.this);
                                    } else {
                                        Constant.showOnStart(ImageViewActivity.this, ImageViewActivity.this.mInterstitialAd);
                                    }
                                    ImageViewActivity.this.mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                        @Override
                                        public void onAdDismissedFullScreenContent() {
// Called when fullscreen content is dismissed.
                                            Log.d("TAG", "The ad was dismissed.");

                                            ImageViewActivity.this.runOnUiThread(new Runnable() {
                                                public void run() {
                                                    App_Constant.isintertial_loaded = false;
                                                    App_Constant.start_admob = 0;
                                                    App_Constant.btn_click = 0;
                                                    Constant.CallIntent(ImageViewActivity.this, navactivity);

                                                }
                                            });

                                        }

                                        @Override
                                        public void onAdFailedToShowFullScreenContent(AdError adError) {
// Called when fullscreen content failed to show.
                                            Log.d("TAG", "The ad failed to show.");
                                            // Unlike the first step, a show failure here navigates
                                            // instead of trying another unit.
                                            Constant.CallIntent(ImageViewActivity.this, navactivity);
                                        }

                                        @Override
                                        public void onAdShowedFullScreenContent() {
// Called when fullscreen content is shown.
                                            ImageViewActivity.this.mInterstitialAd = null;
                                            Log.d("TAG", "The ad was shown.");
                                        }
                                    });
                                }

                                @Override
                                public void onAdFailedToLoad(LoadAdError loadAdError) {
                                    super.onAdFailedToLoad(loadAdError);
                                    // No parameter shadows the name here, so this clears the
                                    // activity field.
                                    mInterstitialAd = null;
                                    Constant.CallIntent(ImageViewActivity.this, navactivity);
                                }
                            });
                } else {
                    Constant.CallIntent(ImageViewActivity.this, navactivity);
                }
            } else {
                Constant.CallIntent(ImageViewActivity.this, navactivity);
            }
        } else {
            Constant.CallIntent(ImageViewActivity.this, navactivity);
        }
    }

}
