/*
 * Splash screen that asks a server for ad and app settings, reports a first install once, and
 * after a fixed 3-second delay chooses where to go from values stored in Ads_constant. If the
 * app-live flag is not "true" it opens another app by package name, or its store page when that
 * app is absent. Otherwise, online and with ads "on", it shows a splash interstitial or, on
 * Android 10 and later, an app-open ad, falling back from the first interstitial ID to the second.
 * Every ad path ends in gotoHome, which starts PermissionActivity. The settings request is
 * asynchronous, so the delayed decision reads whatever is stored when it runs, which may be values
 * saved on an earlier launch.
 */
package com.galdarix.freedownload.ads;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.galdarix.freedownload.R;
import com.galdarix.freedownload.ads.AppopenAds.AppOpenManager;
import com.galdarix.freedownload.ads.AppopenAds.adAppOpenListener;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class Splesh_Activity extends AppCompatActivity {
    /**
     * Read from the "FIRST_APP" preference, which defaults to true on a fresh install.
     */
    boolean isFirstTime = true;
    SharedPreferences sharedPreferences;
    SharedPreferences.Editor editor;
    public static final String MyPREFERENCES = "MyPrefs";
    /**
     * Read in onCreate before the settings response can arrive, so it holds the app-open ID stored
     * by an earlier run, or Ads_constant's default on the first run.
     */
    public static String appopenadexid;
    /**
     * Holds the loaded interstitial until it is shown; it is cleared when shown or when a load
     * fails.
     */
    private InterstitialAd mInterstitialAd;
    private static AppOpenManager appOpenManager;
    /**
     * Static reference to the most recent splash, used only as the context for lazily building the
     * AppOpenManager.
     */
    private static Splesh_Activity mInstance;
    /**
     * Created on the main thread, so the delayed runnable also runs on the main thread and may
     * start activities directly.
     */
    private final Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        // Must be set before any getAppOpenManager call, since the manager is built from this
        // instance.
        mInstance = this;

        // A RuntimeException from startService, such as an IllegalStateException when a background
        // start is refused, is swallowed so the splash carries on.
        try {
            startService(new Intent(this, MyService.class));
        } catch (RuntimeException e) {
        }
        // Only queues the request; the stored settings change later, when the response arrives.
        FetchAdData();
        appopenadexid = Ads_constant.get_ads1_appopen(this);
        sharedPreferences = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();
        isFirstTime = sharedPreferences.getBoolean("FIRST_APP", true);

        // Runs once per install: the counter request is queued and the flag is cleared with
        // commit, which writes synchronously. A failed counter request is not retried, because the
        // flag is already false.
        if (isFirstTime) {
            downloadcounter();
            editor.putBoolean("FIRST_APP", false);
            editor.commit();
        }
        // Fires 3000 ms after onCreate unless onDestroy removes it first.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Every check compares a stored string, so a missing or unexpected value falls to
                // the else branch; for instance, ads "off" or no network goes straight to
                // gotoHome.
                if (Ads_constant.getis_applive(Splesh_Activity.this).equalsIgnoreCase("true")) {
                    if (Constant.isOnline(Splesh_Activity.this)) {
                        if (Ads_constant.getads_status(Splesh_Activity.this).equalsIgnoreCase("on")) {
                            if (Ads_constant.get_aa_is_splash_inter(Splesh_Activity.this).equalsIgnoreCase("true")) {
                                // An empty interstitial ID skips the ad entirely rather than
                                // attempting a load.
                                if (!Ads_constant.get_ads1_inter_splash(Splesh_Activity.this).equals("")) {
                                    loadInterAdmob_ID1();

                                } else {
                                    gotoHome();
                                }
                            } else {
                                // App-open ads are tried only on API 29 (Android 10, Q) and above;
                                // older devices go straight on.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                    getAppOpenManager().
                                            fetchAd(Ads_constant.get_ads1_appopen_splash(Splesh_Activity.this), "Splesh", new adAppOpenListener() {
                                                @Override
                                                public void afterEventAction(boolean isClosed) {
                                                    Log.d("ORANGEEE11111", "afterEventAction: "+isClosed);

                                                    if (isClosed) {
                                                        Log.d("ORANGEEE", "true: "+isClosed);
                                                        gotoHome();
                                                    } else {
                                                        Log.d("ORANGEEE", "false: "+isClosed);

                                                        if (!Ads_constant.get_ads1_inter_splash(Splesh_Activity.this).equals("")) {
                                                            loadInterAdmob_ID1();
                                                        } else {
                                                            gotoHome();
                                                        }
                                                    }
                                                }
                                            });
                                } else {
                                    gotoHome();
                                }
                            }
                        } else {
                            gotoHome();
                        }
                    } else {
                        gotoHome();
                    }
                } else {
                    Log.d("ORANGEEE", "gotoHome: ");
                    // App not live: the user is sent to the package named by aa_redirect_bundleid.
                    // Neither path calls finish, so the splash stays in this task.
                    if (appInstalledOrNot(Ads_constant.get_aa_redirect_bundleid(Splesh_Activity.this))) {
                        Intent i = getPackageManager().getLaunchIntentForPackage(Ads_constant.get_aa_redirect_bundleid(Splesh_Activity.this));
                        startActivity(i);
                        Log.i("SampleLog", "Application is already installed.");
                    } else {
                        Intent browserIntent = new Intent(Intent.ACTION_VIEW);
                        browserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        browserIntent.setData(Uri.parse("market://details?id=" + Ads_constant.get_aa_redirect_bundleid(Splesh_Activity.this)));
                        startActivity(browserIntent);
                    }
                }
            }
        }, 3000);
    }

    /**
     * A splash closed before its delay runs out, by back for example, leads nowhere.
     */
    @Override
    protected void onDestroy() {
        // A null token removes every pending callback and message, including the 3-second
        // runnable, so it never runs against a destroyed activity.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * First interstitial tier. A load failure or a show failure moves to loadInterAdmob_ID2; a
     * dismissal resets two App_Constant counters and goes on to PermissionActivity.
     */
    private void loadInterAdmob_ID1() {

        AdRequest adRequest = new AdRequest.Builder().build();
        String adMobInterID1 = Ads_constant.get_ads1_inter_splash(this);

        InterstitialAd.load(this, adMobInterID1, adRequest, new InterstitialAdLoadCallback() {

            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                mInterstitialAd = interstitialAd;
                // The ad is shown only while the activity is at least STARTED, so an ad that loads
                // after the user has left is shown on the user's return.
                if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                    mInterstitialAd.show(Splesh_Activity.this);
                } else {
                    Constant.showOnStart(Splesh_Activity.this, mInterstitialAd);
                }
                // The callback is attached to this ad object right after show or showOnStart is
                // called, and it is what turns dismissal into navigation.
                mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        Log.d("ORANGEEE", "The ad was dismissed.");
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Both shared App_Constant counters are reset to 0 before leaving
                                // the splash.
                                App_Constant.start_admob = 0;
                                App_Constant.btn_click = 0;
                                gotoHome();
                            }
                        });
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {

                        Log.d("ORANGEEE", "The ad failed to show." + adError.getCode());
                        loadInterAdmob_ID2();
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {

                        // Dropping the reference once the ad is on screen keeps the same ad from
                        // being shown twice.
                        mInterstitialAd = null;
                        Log.d("TAG", "The ad was shown.");
                    }
                });
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                // Clears any earlier ad before the second tier is tried.
                mInterstitialAd = null;
                Log.d("ORANGEEE", "onAdFailedToLoad: " + loadAdError.getCode());
                loadInterAdmob_ID2();
            }
        });

    }

    /**
     * Second and last tier. Every failure, whether to load or to show, goes to gotoHome, so the
     * chain always ends on PermissionActivity.
     */
    private void loadInterAdmob_ID2() {
        AdRequest adRequest = new AdRequest.Builder().build();
        String adMobInterID2 = Ads_constant.get_ads2_inter_splash(this);
        InterstitialAd.load(this, adMobInterID2, adRequest, new InterstitialAdLoadCallback() {

            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {

                mInterstitialAd = interstitialAd;
                if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                    mInterstitialAd.show(Splesh_Activity.this);
                } else {
                    Constant.showOnStart(Splesh_Activity.this, mInterstitialAd);
                }
                mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        Log.d("ORANGEEE", "The ad was dismissed.");
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                App_Constant.start_admob = 0;
                                App_Constant.btn_click = 0;
                                gotoHome();
                            }
                        });
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {

                        Log.d("ORANGEEE", "The ad failed to show." + adError.getCode());
                        gotoHome();
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        mInterstitialAd = null;
                        Log.d("TAG", "The ad was shown.");
                    }
                });
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                mInterstitialAd = null;
                Log.d("ORANGEEE", "onAdFailedToLoad: " + loadAdError.getCode());
                gotoHome();
            }
        });

    }

    /**
     * CLEAR_TOP with NEW_TASK reuses an existing PermissionActivity task entry where there is one,
     * and finishing the splash keeps back from returning to it.
     */
    private void gotoHome() {
        Intent i = new Intent(this, PermissionActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(i);
        finish();
    }

    /**
     * getPackageInfo throws NameNotFoundException when no installed package has that name, so an
     * unknown or empty name returns false and leads to the store page.
     */
    private boolean appInstalledOrNot(String url) {
        PackageManager packageManager = getPackageManager();
        boolean app_installed;
        try {
            packageManager.getPackageInfo(url, PackageManager.GET_ACTIVITIES);
            app_installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            app_installed = false;
        }
        return app_installed;
    }

    /**
     * Lazy, process-wide single instance: built once from whatever mInstance is at the first call
     * and reused by later splash instances.
     */
    public static AppOpenManager getAppOpenManager() {
        if (appOpenManager == null) {
            appOpenManager = new AppOpenManager(mInstance);
        }
        return appOpenManager;
    }

    /**
     * Posts form parameters to App_Constant.HOST_URL and copies fields of the JSON reply into
     * Ads_constant, Constant and App_Constant. The top level must contain ads_status, ads_second
     * and a data object. Every read uses getString, so a missing key throws; the catch then stops
     * the copy, leaving earlier fields updated and later ones with their stored values.
     */
    public void FetchAdData() {
        final StringRequest stringRequest = new StringRequest(Request.Method.POST, App_Constant.HOST_URL,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            Log.d("RESULT", response);
                            JSONObject jsonObject = new JSONObject(response);
                            Ads_constant.setads_status(Splesh_Activity.this, jsonObject.getString("ads_status"));
                            String ad_second = jsonObject.getString("ads_second");
                            // An empty ads_second keeps the stored value. A value of "5" stores 5;
                            // a non-numeric value throws NumberFormatException, which ends the
                            // copy through the catch below.
                            if (!ad_second.equalsIgnoreCase("")) {
                                int timeinsecond = Integer.parseInt(ad_second);
                                Ads_constant.setAD_SECOND(Splesh_Activity.this, timeinsecond);
                            }
                            JSONObject data = jsonObject.getJSONObject("data");
                            String ads_click = data.getString("aa_ads_click");
                            // Same rule as ads_second: empty keeps the stored click count, and a
                            // non-number aborts the remaining fields.
                            if (!ads_click.equalsIgnoreCase("")) {
                                int clickCount = Integer.parseInt(ads_click);
                                Constant.setButton_click_no(Splesh_Activity.this, clickCount);
                            }
                            App_Constant.adexappopenadid = data.getString("ads2_appopen");
                            Ads_constant.setis_applive(Splesh_Activity.this, data.getString("aa_is_applive"));
                            Ads_constant.set_aa_is_backads(Splesh_Activity.this, data.getString("aa_is_backads"));
                            Ads_constant.set_aa_is_guide(Splesh_Activity.this, data.getString("aa_is_guide"));
                            Ads_constant.set_aa_is_guide_continue(Splesh_Activity.this, data.getString("aa_is_guide_continue"));
                            Ads_constant.set_aa_is_splash_inter(Splesh_Activity.this, data.getString("aa_is_splash_inter"));
                            Ads_constant.set_aa_is_startads(Splesh_Activity.this, data.getString("aa_is_startads"));
                            Ads_constant.set_aa_is_twist(Splesh_Activity.this, data.getString("aa_is_twist"));
                            Ads_constant.set_aa_privacy_policy(Splesh_Activity.this, data.getString("aa_privacy_policy"));
                            Ads_constant.set_aa_redirect_bundleid(Splesh_Activity.this, data.getString("aa_redirect_bundleid"));
                            Ads_constant.set_aa_ads1_appopen(Splesh_Activity.this, data.getString("ads1_appopen"));
                            Ads_constant.set_ads1_appopen_splash(Splesh_Activity.this, data.getString("ads1_appopen_splash"));
                            Ads_constant.set_ads1_banner(Splesh_Activity.this, data.getString("ads1_banner"));
                            Ads_constant.set_ads1_inter_other(Splesh_Activity.this, data.getString("ads1_inter_other"));
                            Ads_constant.set_ads1_inter_splash(Splesh_Activity.this, data.getString("ads1_inter_splash"));
                            Ads_constant.set_ads1_inter_start(Splesh_Activity.this, data.getString("ads1_inter_start"));
                            Ads_constant.set_ads1_native(Splesh_Activity.this, data.getString("ads1_native"));
                            Ads_constant.set_ads2_appopen(Splesh_Activity.this, data.getString("ads2_appopen"));
                            Ads_constant.set_ads2_appopen_splash(Splesh_Activity.this, data.getString("ads2_appopen_splash"));
                            Ads_constant.set_ads2_banner(Splesh_Activity.this, data.getString("ads2_banner"));
                            Ads_constant.set_ads2_inter_other(Splesh_Activity.this, data.getString("ads2_inter_other"));
                            Ads_constant.set_ads2_inter_splash(Splesh_Activity.this, data.getString("ads2_inter_splash"));
                            Ads_constant.set_ads2_inter_start(Splesh_Activity.this, data.getString("ads2_inter_start"));
                            Ads_constant.set_ads2_native(Splesh_Activity.this, data.getString("ads2_native"));
                            Ads_constant.set_aa_is_dualads(Splesh_Activity.this, data.getString("aa_is_dualads"));
                            // Reset from the value just stored for ads2_appopen, so it ends up
                            // with the same string as the earlier assignment.
                            App_Constant.adexappopenadid = Ads_constant.get_ads2_appopen(Splesh_Activity.this);
                            Ads_constant.set_aa_is_rect_banner(Splesh_Activity.this, data.getString("aa_is_rect_banner"));
                            Ads_constant.set_is_rectbanner(Splesh_Activity.this, data.getString("is_rectbanner"));
                            Ads_constant.set_aa_rate_twist(Splesh_Activity.this, data.getString("aa_is_rating"));
                            Constant.setNative_Color(Splesh_Activity.this, data.getString("aa_ads_nativecolor"));
                        } catch (Exception e) {
                            e.printStackTrace();
                            Log.d("ORANGEEEE", "JSONException: " + e.getMessage());
                        }
                    }
                }, new Response.ErrorListener() {
            // Network and server errors are ignored, so the splash proceeds on previously stored
            // settings.
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("pkg_name", getPackageName());
                params.put("appkey", "YOUR_APP_KEY");
                params.put("os", "android");
                params.put("ver", "7.6");
                params.put("device", "htc");
                return params;
            }
        };
        // Each call builds a new request queue for this one request.
        final RequestQueue requestQueue = Volley.newRequestQueue(this);
        // Disables Volley's response cache for this request, so each launch asks the server.
        stringRequest.setShouldCache(false);
        requestQueue.add(stringRequest);
    }

    /**
     * Reports this package name to App_Constant.HOST_URL1 plus the update path. The reply is only
     * logged and errors are ignored, so the splash never waits on it.
     */
    public void downloadcounter() {
        final StringRequest stringRequest = new StringRequest(Request.Method.POST, App_Constant.HOST_URL1 + "update_app_download_service.php",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.d("COUNTER", response);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("packagename", getPackageName());
                return params;
            }
        };
        final RequestQueue requestQueue = Volley.newRequestQueue(this);
        requestQueue.add(stringRequest);
    }
}
