/*
 * Builds the app's home screen: a navigation drawer plus a set of tiles, each of which leads to
 * another activity. Every tile and most drawer items run the same gate: bump the shared
 * App_Constant.btn_click counter, compare it and App_Constant.start_admob with thresholds read
 * from Ads_constant, and then either pass the target class straight to Constant.CallIntent or
 * route it through loadadmobads_ID1. loadadmobads_ID1 tries a first interstitial unit behind a
 * loading dialog and falls back to loadadmobads_ID2, which tries a second unit and otherwise
 * navigates directly. Dismissing a shown ad resets the shared counters before navigating. onCreate
 * fills the ad area through bignative, and back presses lead to First_Activty through the same
 * gate.
 */
package com.galdarix.freedownload;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.Lifecycle;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.material.navigation.NavigationView;
import com.galdarix.freedownload.Creation.Creation_Activity;
import com.galdarix.freedownload.Stuts_saver.Stuts_saver_Activity;
import com.galdarix.freedownload.VideoPlayer.Folder.AllFolderActivity;
import com.galdarix.freedownload.activity.ChingariActivity;
import com.galdarix.freedownload.activity.FacebookActivity;
import com.galdarix.freedownload.activity.MitronActivity;
import com.galdarix.freedownload.activity.MojHomeActivity;
import com.galdarix.freedownload.activity.RizzleHomeActivity;
import com.galdarix.freedownload.activity.TwitterActivity;
import com.galdarix.freedownload.ads.ActivityPrivacyPolicy;
import com.galdarix.freedownload.ads.Ads_constant;
import com.galdarix.freedownload.ads.App_Constant;
import com.galdarix.freedownload.ads.Constant;
import com.galdarix.freedownload.ads.First_Activty;
import com.galdarix.freedownload.wallpaper.DashboardActivity;

import java.util.Objects;

/**
 * Registers itself as the drawer's item listener in onCreate, so drawer taps arrive in
 * onNavigationItemSelected rather than in per-view listeners.
 */
public class Video_MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {
    /**
     * Tiles and drawer rows found in onCreate. Only some of them get click listeners below; home,
     * rate, share, privacy and update are looked up but given none here.
     */
    LinearLayout videoplayer, wallpaper, saver, collection,share,privacy,update,rate,rizzle, home;
    /**
     * Tiles for the download screens. Each one checks connectivity with isConnected before the ad
     * gate runs. Note that rvShareChat leads to MojHomeActivity, not to a class named after
     * itself.
     */
    LinearLayout rvChingari, rvTwitter, rvMitron, rvShareChat, rvFB;
    TextView txt_player, txt_wallpaper, txt_saver, txt_version;
    ImageView drawer;
    DrawerLayout drawer_layout;
    /**
     * Container around the ad views. bignative resizes it with LinearLayout params when no ad is
     * loaded, so its parent must be a LinearLayout.
     */
    RelativeLayout addcontain;
    /**
     * The two views that bignative hands to Constant for native or banner rendering; both must be
     * found before bignative is called.
     */
    private LinearLayout banner_native;
    private FrameLayout native_detail;
    /**
     * Most recently loaded interstitial, shared by loadadmobads_ID1 and loadadmobads_ID2. It is
     * set on load and cleared when the ad is shown or fails to load, so a stale ad is not reused.
     */
    private InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every findViewById below depends on this layout, which holds the drawer, the navigation
        // view and all tiles.
        setContentView(R.layout.navication_drawer);

        native_detail = findViewById(R.id.native_detail);
        banner_native = findViewById(R.id.banner_native);
        addcontain = findViewById(R.id.addcontain);

        // Runs before the drawer and tiles are wired up. It needs only native_detail,
        // banner_native and addcontain, which are found just above.
        bignative();

        drawer_layout = findViewById(R.id.drawer_layout);
        // The toggle is attached as a drawer listener and synced so its open and closed state
        // follows the drawer. Opening from the custom drawer icon is handled separately below.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer_layout, R.string.open_drawer, R.string.close_drawer);
        drawer_layout.addDrawerListener(toggle);
        toggle.syncState();
        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);

        videoplayer = findViewById(R.id.videoplayer);
        txt_player = findViewById(R.id.txt_player);

        rvTwitter =  findViewById(R.id.rvTwitter);
        rvChingari = findViewById(R.id.rvChingari);
        rizzle = findViewById(R.id.rizzle);

        wallpaper = findViewById(R.id.wallpaper);
        txt_wallpaper = findViewById(R.id.txt_wallpaper);

        drawer = findViewById(R.id.drawer);
        saver = findViewById(R.id.saver);
        txt_saver = findViewById(R.id.txt_saver);

        drawer_layout = findViewById(R.id.drawer_layout);
        collection = findViewById(R.id.collection);

        rvFB = findViewById(R.id.rvFB);
        rvShareChat = findViewById(R.id.rvShareChat);
        rvMitron = findViewById(R.id.rvMitron);

        home = findViewById(R.id.home);
        rate = findViewById(R.id.rate);
        share = findViewById(R.id.share);
        privacy = findViewById(R.id.privacy);
        update = findViewById(R.id.update);


        // The custom drawer icon opens the drawer from the start edge; GravityCompat.START maps to
        // left or right according to layout direction.
        drawer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawer_layout.openDrawer(GravityCompat.START);
            }
        });
        rvFB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Offline: shows a blocking dialog instead of the gate, so btn_click is not
                // incremented on offline taps.
                if (!isConnected()) {
                    final Dialog dialog = new Dialog(Video_MainActivity.this);
                    dialog.setContentView(R.layout.internet_dialog);
                    Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    // The dialog cannot be cancelled with back or an outside tap, so btn_no is the
                    // only way out of it, and that button closes this activity.
                    dialog.setCancelable(false);
                    dialog.show();
                    RelativeLayout btn_no = dialog.findViewById(R.id.btn_no);
                    btn_no.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Finishes this activity rather than just dismissing the dialog, so
                            // declining leaves the home screen.
                            finish();
                        }
                    });
                } else {
                    // Counts this tap in the process-wide counter shared with every other tile,
                    // drawer item and the back handler. With get_Button_click_no = 3 and
                    // start_admob below AD_SECOND, counts 1 and 2 navigate directly and the third
                    // tap goes through loadadmobads_ID1. A dismissed ad then resets the count to
                    // 0.
                    App_Constant.btn_click++;
                    // The time-based threshold is checked first. Once start_admob has reached
                    // AD_SECOND, every tap takes the ad path whatever the click count is.
                    if (App_Constant.start_admob >= Ads_constant.getAD_SECOND(Video_MainActivity.this)) {
                        loadadmobads_ID1(FacebookActivity.class);
                    } else {
                        // The click-count threshold applies only when the time threshold is not
                        // yet met. The comparison is >=, so a counter left above the limit after a
                        // failed ad still triggers the ad path on the next tap.
                        if (App_Constant.btn_click >= Ads_constant.get_Button_click_no(Video_MainActivity.this)) {
                            loadadmobads_ID1(FacebookActivity.class);
                        } else {
                            // Below both thresholds the target class goes straight to
                            // Constant.CallIntent, with no loading dialog and no ad.
                            Constant.CallIntent(Video_MainActivity.this, FacebookActivity.class);
                        }
                    }
                }
            }
        });

        // Same offline dialog and two-threshold gate as rvFB, with MojHomeActivity as the target.
        rvShareChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!isConnected()) {
                    final Dialog dialog = new Dialog(Video_MainActivity.this);
                    dialog.setContentView(R.layout.internet_dialog);
                    Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialog.setCancelable(false);
                    dialog.show();
                    RelativeLayout btn_no = dialog.findViewById(R.id.btn_no);
                    btn_no.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            finish();
                        }
                    });
                } else {
                    App_Constant.btn_click++;
                    if (App_Constant.start_admob >= Ads_constant.getAD_SECOND(Video_MainActivity.this)) {
                        loadadmobads_ID1(MojHomeActivity.class);
                    } else {
                        if (App_Constant.btn_click >= Ads_constant.get_Button_click_no(Video_MainActivity.this)) {
                            loadadmobads_ID1(MojHomeActivity.class);
                        } else {
                            Constant.CallIntent(Video_MainActivity.this, MojHomeActivity.class);
                        }
                    }
                }
            }
        });
        // Same pattern, targeting MitronActivity.
        rvMitron.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!isConnected()) {
                    final Dialog dialog = new Dialog(Video_MainActivity.this);
                    dialog.setContentView(R.layout.internet_dialog);
                    Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialog.setCancelable(false);
                    dialog.show();
                    RelativeLayout btn_no = dialog.findViewById(R.id.btn_no);
                    btn_no.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            finish();
                        }
                    });
                } else {
                    App_Constant.btn_click++;
                    if (App_Constant.start_admob >= Ads_constant.getAD_SECOND(Video_MainActivity.this)) {
                        loadadmobads_ID1(MitronActivity.class);
                    } else {
                        if (App_Constant.btn_click >= Ads_constant.get_Button_click_no(Video_MainActivity.this)) {
                            loadadmobads_ID1(MitronActivity.class);
                        } else {
                            Constant.CallIntent(Video_MainActivity.this, MitronActivity.class);
                        }
                    }
                }
            }
        });

        // Same pattern, targeting TwitterActivity.
        rvTwitter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!isConnected()) {
                    final Dialog dialog = new Dialog(Video_MainActivity.this);
                    dialog.setContentView(R.layout.internet_dialog);
                    Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialog.setCancelable(false);
                    dialog.show();
                    RelativeLayout btn_no = dialog.findViewById(R.id.btn_no);
                    btn_no.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            finish();
                        }
                    });
                } else {
                    App_Constant.btn_click++;
                    if (App_Constant.start_admob >= Ads_constant.getAD_SECOND(Video_MainActivity.this)) {
                        loadadmobads_ID1(TwitterActivity.class);
                    } else {
                        if (App_Constant.btn_click >= Ads_constant.get_Button_click_no(Video_MainActivity.this)) {
                            loadadmobads_ID1(TwitterActivity.class);
                        } else {
                            Constant.CallIntent(Video_MainActivity.this, TwitterActivity.class);
                        }
                    }
                }
            }
        });
        // Same pattern, targeting ChingariActivity.
        rvChingari.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!isConnected()) {
                    final Dialog dialog = new Dialog(Video_MainActivity.this);
                    dialog.setContentView(R.layout.internet_dialog);
                    Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialog.setCancelable(false);
                    dialog.show();
                    RelativeLayout btn_no = dialog.findViewById(R.id.btn_no);
                    btn_no.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            finish();
                        }
                    });
                } else {
                    App_Constant.btn_click++;
                    if (App_Constant.start_admob >= Ads_constant.getAD_SECOND(Video_MainActivity.this)) {
                        loadadmobads_ID1(ChingariActivity.class);
                    } else {
                        if (App_Constant.btn_click >= Ads_constant.get_Button_click_no(Video_MainActivity.this)) {
                            loadadmobads_ID1(ChingariActivity.class);
                        } else {
                            Constant.CallIntent(Video_MainActivity.this, ChingariActivity.class);
                        }
                    }
                }
            }
        });

        // Same pattern, targeting RizzleHomeActivity.
        rizzle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!isConnected()) {
                    final Dialog dialog = new Dialog(Video_MainActivity.this);
                    dialog.setContentView(R.layout.internet_dialog);
                    Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialog.setCancelable(false);
                    dialog.show();
                    RelativeLayout btn_no = dialog.findViewById(R.id.btn_no);
                    btn_no.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            finish();
                        }
                    });
                } else {
                    App_Constant.btn_click++;
                    if (App_Constant.start_admob >= Ads_constant.getAD_SECOND(Video_MainActivity.this)) {
                        loadadmobads_ID1(RizzleHomeActivity.class);
                    } else {
                        if (App_Constant.btn_click >= Ads_constant.get_Button_click_no(Video_MainActivity.this)) {
                            loadadmobads_ID1(RizzleHomeActivity.class);
                        } else {
                            Constant.CallIntent(Video_MainActivity.this, RizzleHomeActivity.class);
                        }
                    }
                }
            }
        });

        // The video player tile skips the connectivity check and goes straight to the gate. Ad
        // loading inside loadadmobads_ID1 still checks Constant.isOnline and navigates directly
        // when offline.
        videoplayer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                App_Constant.btn_click ++;
                if (App_Constant.start_admob >= Ads_constant.getAD_SECOND(Video_MainActivity.this)) {
                    loadadmobads_ID1(AllFolderActivity.class);
                } else {
                    if(App_Constant.btn_click >= Ads_constant.get_Button_click_no(Video_MainActivity.this)) {
                        loadadmobads_ID1(AllFolderActivity.class);
                    } else {
                        Constant.CallIntent(Video_MainActivity.this,AllFolderActivity.class);
                    }
                }
            }
        });

        // Status saver tile, with the offline dialog and the gate, targeting Stuts_saver_Activity.
        saver.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!isConnected()) {
                    final Dialog dialog = new Dialog(Video_MainActivity.this);
                    dialog.setContentView(R.layout.internet_dialog);
                    Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialog.setCancelable(false);
                    dialog.show();
                    RelativeLayout btn_no = dialog.findViewById(R.id.btn_no);
                    btn_no.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            finish();
                        }
                    });
                } else {
                    App_Constant.btn_click++;
                    if (App_Constant.start_admob >= Ads_constant.getAD_SECOND(Video_MainActivity.this)) {
                        loadadmobads_ID1(Stuts_saver_Activity.class);
                    } else {
                        if (App_Constant.btn_click >= Ads_constant.get_Button_click_no(Video_MainActivity.this)) {
                            loadadmobads_ID1(Stuts_saver_Activity.class);
                        } else {
                            Constant.CallIntent(Video_MainActivity.this, Stuts_saver_Activity.class);
                        }
                    }
                }
            }
        });

        // The creations tile also skips the connectivity dialog; offline it reaches
        // Creation_Activity through the direct-navigation branches.
        collection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                App_Constant.btn_click++;
                if (App_Constant.start_admob >= Ads_constant.getAD_SECOND(Video_MainActivity.this)) {
                    loadadmobads_ID1(Creation_Activity.class);
                } else {
                    if (App_Constant.btn_click >= Ads_constant.get_Button_click_no(Video_MainActivity.this)) {
                        loadadmobads_ID1(Creation_Activity.class);
                    } else {
                        Constant.CallIntent(Video_MainActivity.this, Creation_Activity.class);
                    }
                }
            }
        });

        // Wallpaper tile, with the offline dialog and the gate, targeting DashboardActivity.
        wallpaper.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!isConnected()) {
                    final Dialog dialog = new Dialog(Video_MainActivity.this);
                    dialog.setContentView(R.layout.internet_dialog);
                    Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialog.setCancelable(false);
                    dialog.show();
                    RelativeLayout btn_no = dialog.findViewById(R.id.btn_no);
                    btn_no.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            finish();
                        }
                    });
                } else {
                    App_Constant.btn_click++;
                    if (App_Constant.start_admob >= Ads_constant.getAD_SECOND(Video_MainActivity.this)) {
                        loadadmobads_ID1(DashboardActivity.class);
                    } else {
                        if (App_Constant.btn_click >= Ads_constant.get_Button_click_no(Video_MainActivity.this)) {
                            loadadmobads_ID1(DashboardActivity.class);
                        } else {
                            Constant.CallIntent(Video_MainActivity.this, DashboardActivity.class);
                        }
                    }
                }
            }
        });
    }

    /**
     * Decides what fills the ad area at start. When online with ads on, it loads a big native ad
     * or a big banner, depending on the remote rect-banner flag. In every other case it only
     * resets addcontain's layout params.
     */
    public void bignative() {
        if (Constant.isOnline(this)) {
            if (Ads_constant.getads_status(this).equalsIgnoreCase("on")) {
                // The flag is compared as the text "true", ignoring case; any other value,
                // including an unexpected one, selects the native-ad branch.
                if (!Ads_constant.get_aa_is_rect_banner(this).equalsIgnoreCase("true")) {
                    Constant.loadBig_NativeAds(this, native_detail, banner_native);
                    // Clears Constant.GoogleNativeBig between the two load calls, so the second
                    // call starts without the ad object held there.
                    Constant.GoogleNativeBig = null;
                    Constant.loadBig_NativeAds(this, native_detail, banner_native);
                } else {
                    // Rect-banner mode uses only banner_native; native_detail is left untouched.
                    Constant.BigBanner(this, banner_native);
                }
            } else {
                // Width MATCH_PARENT and height WRAP_CONTENT let the container size itself to
                // whatever it holds once no ad is loaded into it.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                );
                addcontain.setLayoutParams(layoutParams);
            }
        } else {
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
            addcontain.setLayoutParams(layoutParams);
        }
    }

    /**
     * Tries to show the first interstitial unit and then opens navactivity. Offline, or with ads
     * off, it navigates at once. Otherwise the load result decides: success shows the ad and
     * navigates on dismissal, while load or show failure hands the same target to
     * loadadmobads_ID2.
     */
    public void loadadmobads_ID1(Class<?> navactivity) {
        if (Constant.isOnline(Video_MainActivity.this)) {
            if (Ads_constant.getads_status(Video_MainActivity.this).equalsIgnoreCase("on")) {
                // The loading dialog blocks the screen while the request is pending. Every
                // callback path below dismisses it, or leaves the flow once the ad has shown over
                // it.
                final Dialog dialog = new Dialog(Video_MainActivity.this);
                dialog.setContentView(LayoutInflater.from(Video_MainActivity.this).inflate(R.layout.ad_load_dialog, null));
                // Made non-cancelable so the user cannot tap another tile and start a second
                // overlapping load while this one runs.
                dialog.setCancelable(false);
                dialog.show();
                Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                Bundle extras = new Bundle();
                // Network extra asking the AdMob adapter to cap ad content at the "T" rating; both
                // units use the same request shape.
                extras.putString("max_ad_content_rating", "T");
                AdRequest request = new AdRequest.Builder()
                        .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                        .build();
                // Uses the first unit ID from Ads_constant. The load is asynchronous, so this
                // method returns before any callback runs.
                InterstitialAd.load(Video_MainActivity.this, Ads_constant.get_ads1_inter_other(Video_MainActivity.this), request,
                        new InterstitialAdLoadCallback() {
                            @Override
                            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                                mInterstitialAd = interstitialAd;
                                // Shared flag marking an interstitial as loaded; it is set back to
                                // false only in the dismissal handler.
                                App_Constant.isintertial_loaded = true;
                                dialog.dismiss();
                                // The ad is shown only while this activity is at least STARTED,
                                // which keeps it from appearing over another app after the user
                                // has left; it shows on the user's return.
                                if (Video_MainActivity.this.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                                    mInterstitialAd.show(Video_MainActivity.this);
                                } else {
                                    Constant.showOnStart(Video_MainActivity.this, mInterstitialAd);
                                }
                                // The callback is attached to the ad that was just loaded, right
                                // after show() or the hand-off to Constant.showOnStart.
                                mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                    @Override
                                    public void onAdDismissedFullScreenContent() {
                                        // Called when fullscreen content is dismissed.
                                        Log.d("TAG", "The ad was dismissed.");
                                        // Posts the reset and navigation to the main thread, since
                                        // the counter updates and Constant.CallIntent run against
                                        // this activity.
                                        runOnUiThread(new Runnable() {
                                            public void run() {
                                                App_Constant.isintertial_loaded = false;
                                                // Resets both gate inputs so the next ad needs a
                                                // full new round of clicks or time. Example: with a
                                                // click threshold of 3, the counter restarts at 0
                                                // and the next two taps navigate directly.
                                                App_Constant.start_admob = 0;
                                                App_Constant.btn_click = 0;
                                                Constant.CallIntent(Video_MainActivity.this, navactivity);
                                            }
                                        });
                                    }

                                    @Override
                                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                                        // Called when fullscreen content failed to show.
                                        Log.d("TAG", "The ad failed to show.");
                                        // A show failure falls through to the second unit rather
                                        // than navigating, so the user may see the second unit's
                                        // ad instead.
                                        dialog.dismiss();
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
                                super.onAdFailedToLoad(loadAdError);
                                // Clears the shared reference so no half-loaded ad is kept, then
                                // dismisses the loading dialog before trying the second unit.
                                mInterstitialAd = null;
                                dialog.dismiss();
                                // The fallback keeps the same target class, so the user still ends
                                // up on the screen they tapped whichever unit succeeds.
                                loadadmobads_ID2(navactivity);
                            }
                        });
            } else {
                // Ads switched off remotely: navigate immediately, leaving btn_click and
                // start_admob unchanged.
                Constant.CallIntent(Video_MainActivity.this, navactivity);
            }
        } else {
            Constant.CallIntent(Video_MainActivity.this, navactivity);
        }
    }
    /**
     * Second and last ad attempt, reached only from loadadmobads_ID1's failure callbacks. It shows
     * no loading dialog of its own, because the caller has already dismissed one, and every
     * failure here navigates directly without resetting the counters.
     */
    public void loadadmobads_ID2(Class<?> navactivity) {
        if (Constant.isOnline(this)) {
            if (Ads_constant.getads_status(this).equalsIgnoreCase("on")) {
                // When the second unit ID is empty, the load is skipped and navigation happens at
                // once.
                if (Ads_constant.get_ads2_inter_other(this).equals("")) {
                    Constant.CallIntent(this, navactivity);
                } else {
                    // Builds the same "T" content-rating request as the first unit.
                    Bundle extras = new Bundle();
                    extras.putString("max_ad_content_rating", "T");
                    AdRequest request = new AdRequest.Builder()
                            .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                            .build();
                    // Loads the second unit ID. The callbacks mirror loadadmobads_ID1's, except
                    // that failures end in navigation instead of a further fallback.
                    InterstitialAd.load(this, Ads_constant.get_ads2_inter_other(this), request, new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                            mInterstitialAd = interstitialAd;
                            App_Constant.isintertial_loaded = true;
                            // Same STARTED check as the first unit; when not started, the ad is
                            // passed to Constant.showOnStart.
                            if (Video_MainActivity.this.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                                mInterstitialAd.show(Video_MainActivity.this);
                            } else {
                                Constant.showOnStart(Video_MainActivity.this, mInterstitialAd);
                            }
                            mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                @Override
                                public void onAdDismissedFullScreenContent() {
                                    // Called when fullscreen content is dismissed.
                                    Log.d("TAG", "The ad was dismissed.");
                                    runOnUiThread(new Runnable() {
                                        public void run() {
                                            // Same reset as the first unit: the loaded flag is
                                            // cleared and both gate counters go to 0 before the
                                            // target opens.
                                            App_Constant.isintertial_loaded = false;
                                            App_Constant.start_admob = 0;
                                            App_Constant.btn_click = 0;
                                            Constant.CallIntent(Video_MainActivity.this, navactivity);
                                        }
                                    });
                                }

                                @Override
                                public void onAdFailedToShowFullScreenContent(AdError adError) {
                                    // Called when fullscreen content failed to show.
                                    Log.d("TAG", "The ad failed to show.");
                                    // No further fallback: a show failure opens the target
                                    // directly, and isintertial_loaded stays true because only the
                                    // dismissal path clears it.
                                    Constant.CallIntent(Video_MainActivity.this, navactivity);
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
                            // A load failure on the last unit navigates directly. The counters are
                            // not reset, so the next tap meets the threshold again and retries the
                            // ads.
                            Constant.CallIntent(Video_MainActivity.this, navactivity);
                        }
                    });
                }
            } else {
                // Ads off: navigate at once, as in loadadmobads_ID1.
                Constant.CallIntent(this, navactivity);
            }
        } else {
            Constant.CallIntent(this, navactivity);
        }
    }
    @Override
    public void onBackPressed() {
        // Back presses count toward the same shared click counter as tile taps, whether or not
        // back ads are enabled.
        App_Constant.btn_click++;
        // The remote back-ads flag is compared as the text "true", ignoring case. When it is set,
        // back runs the same two-threshold gate, with First_Activty as the target.
        if (Ads_constant.get_aa_is_backads(this).equalsIgnoreCase("true")) {
            if (App_Constant.start_admob >= Ads_constant.getAD_SECOND(this)) {
                loadadmobads_ID1(First_Activty.class);
            } else {
                if (App_Constant.btn_click >= Ads_constant.get_Button_click_no(this)) {
                    loadadmobads_ID1(First_Activty.class);
                } else {
                    Constant.CallIntent(this, First_Activty.class);
                }
            }
        } else {
            // super.onBackPressed is never called, so back always navigates to First_Activty
            // through Constant.CallIntent instead of the default back handling.
            Constant.CallIntent(this, First_Activty.class);
        }
    }

    /**
     * Handles drawer taps. Content items reuse the tile gate, share opens a chooser, and privacy
     * opens its screen with no ad. Every path returns true, marking the item as handled.
     */
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case R.id.video_player:
                // The same increment and two-threshold check as the tiles, with no connectivity
                // dialog for any drawer item.
                App_Constant.btn_click++;
                if (App_Constant.start_admob>= Ads_constant.getAD_SECOND(Video_MainActivity.this)) {
                    loadadmobads_ID1(AllFolderActivity.class);
                } else {
                    if (App_Constant.btn_click>= Ads_constant.get_Button_click_no(Video_MainActivity.this)) {
                        loadadmobads_ID1(AllFolderActivity.class);
                    } else {
                        Constant.CallIntent(Video_MainActivity.this, AllFolderActivity.class);
                    }
                }
                break;
            case R.id.story_saver:
                App_Constant.btn_click++;
                if (App_Constant.start_admob>= Ads_constant.getAD_SECOND(Video_MainActivity.this)) {
                    loadadmobads_ID1(Stuts_saver_Activity.class);
                } else {
                    if (App_Constant.btn_click>= Ads_constant.get_Button_click_no(Video_MainActivity.this)) {
                        loadadmobads_ID1(Stuts_saver_Activity.class);
                    } else {
                        Constant.CallIntent(Video_MainActivity.this, Stuts_saver_Activity.class);
                    }
                }
                break;
            case R.id.my_creation:
                App_Constant.btn_click++;
                if (App_Constant.start_admob>= Ads_constant.getAD_SECOND(Video_MainActivity.this)) {
                    loadadmobads_ID1(Creation_Activity.class);
                } else {
                    if (App_Constant.btn_click>= Ads_constant.get_Button_click_no(Video_MainActivity.this)) {
                        loadadmobads_ID1(Creation_Activity.class);
                    } else {
                        Constant.CallIntent(Video_MainActivity.this, Creation_Activity.class);
                    }
                }
                break;
            // Builds a plain-text ACTION_SEND intent with the app name as subject and a fixed
            // message as body. Any exception, such as a failure to start the chooser, is swallowed
            // so the drawer stays usable.
            case R.id.share:
                try {
                    Intent i = new Intent(Intent.ACTION_SEND);
                    i.setType("text/plain");
                    i.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
                    String shareMessage = "\n Look out this amazing All Video Downloader app with video player and wallpaper...\n\n";
                    shareMessage = shareMessage + "https://play.google.com/store/apps/details?id=" + "com.galdarix.freedownload.videodownloader" + "\n\n";
                    i.putExtra(Intent.EXTRA_TEXT, shareMessage);
                    // A chooser is shown instead of sending directly, so the user picks the
                    // receiving app each time.
                    startActivity(Intent.createChooser(i, "choose one"));
                } catch (Exception e) {
                }
                break;
            case R.id.privacy:
                // The privacy item bypasses the ad gate and does not touch btn_click.
                Intent privacy = new Intent(this, ActivityPrivacyPolicy.class);
                startActivity(privacy);
                break;
            case R.id.wallpaper:
                App_Constant.btn_click ++;
                if (App_Constant.start_admob >= Ads_constant.getAD_SECOND(Video_MainActivity.this)) {
                    loadadmobads_ID1(DashboardActivity.class);
                } else {
                    if(App_Constant.btn_click >= Ads_constant.get_Button_click_no(Video_MainActivity.this)) {
                        loadadmobads_ID1(DashboardActivity.class);
                    } else {
                        Constant.CallIntent(Video_MainActivity.this, DashboardActivity.class);
                    }
                }
                // Returns directly instead of breaking; the result is the same true as the shared
                // return below.
                return true;
        }
        // Unknown item IDs also land here, so they are reported as handled and nothing happens.
        return true;
    }

    /**
     * Returns true only when an active network exists, is available and is connected. A missing
     * network, or any exception while querying, gives false.
     */
    public boolean isConnected() {
        boolean connected = false;
        try {
            ConnectivityManager cm = (ConnectivityManager)
                    getSystemService(Context.CONNECTIVITY_SERVICE);
            // getActiveNetworkInfo returns null when there is no default network; the null check
            // below turns that into false.
            NetworkInfo networkInfo = cm.getActiveNetworkInfo();
            connected = networkInfo != null && networkInfo.isAvailable() && networkInfo.isConnected();
            return connected;
        } catch (Exception e) {
            // Logs the exception message and falls through to return the initial false, so a
            // failure here reads as offline and shows the internet dialog.
            Log.e("Connectivity Exception", e.getMessage());
        }
        return connected;
    }
}
