/*
 * Holds process-wide ad state in public static fields that any class may read or overwrite. None
 * of it is persisted, so each field resets to its initial value when the process restarts.
 */
package com.galdarix.freedownload.ads;

import com.google.android.gms.ads.interstitial.InterstitialAd;

public class App_Constant {


    public static int adloadCount = 0;
    public static String adexappopenadid = "";
    public static InterstitialAd mInterstitialvalueadex;
    public static int btn_click = 0;


    /**
     * MyService adds 2 to this every 2 seconds while it runs.
     */
    public static int start_admob = 0;
    public static boolean isintertial_loaded = false;
    public static String HOST_URL = "https://api.example/api.php";
    public static String HOST_URL1 = "http://services.example/services/";
}
