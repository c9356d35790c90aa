package com.galdarix.freedownload.ads;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Static getters and setters for app settings. Each setting lives in its own SharedPreferences
 * file, opened with mode 0 (MODE_PRIVATE) and named by the field's string, under a single key:
 * "color", "IS_GUIDE" or "exit". A stored value is found only by that exact file name plus key
 * pair. Renaming either one makes existing values unreadable, and the getter then returns its
 * default.
 */
public class Ads_constant {
    private static String RATEREVIEW = "RATEREVIEW";
    private static String Button_click_no = "Button_click_no";
    private static String aa_is_backads = "aa_is_backads";
    private static String guildeDONE = "guildeDONE";
    private static String guildecontinue = "guildecontinue";
    private static String aa_developer_accname = "aa_developer_accname";
    /**
     * This file name ends with a space and is used exactly as written. Dropping the space points
     * both the getter and the setter at a different file that holds nothing yet.
     */
    private static String aa_is_doubletwist = "aa_is_doubletwist ";
    private static String ads_status = "ads_status";
    private static String aa_is_guide = "aa_is_guide";
    private static String aa_is_guide_continue = "aa_is_guide_continue";
    private static String aa_is_qureka = "aa_is_qureka";
    private static String aa_is_splash_inter = "aa_is_splash_inter";
    private static String aa_is_startads = "aa_is_startads";
    private static String aa_is_dualads = "aa_is_dualads";
    private static String aa_is_twist = "aa_is_twist";
    private static String ratereview = "ratereview";
    private static String aa_privacy_policy = "aa_privacy_policy";
    private static String aa_qureka_url = "aa_qureka_url";
    private static String aa_redirect_bundleid = "aa_redirect_bundleid";
    private static String ads1_appopen = "ads1_appopen";
    private static String ads1_appopen_splash = "ads1_appopen_splash";
    private static String ads1_banner = "ads1_banner";
    private static String ads1_inter_other = "ads1_inter_other";
    private static String ads1_inter_splash = "ads1_inter_splash";
    private static String ads1_inter_start = "ads1_inter_start";
    private static String ads1_native = "ads1_native";
    private static String ads2_appopen = "ads2_appopen";
    private static String ads2_appopen_splash = "ads2_appopen_splash";
    private static String ads2_banner = "ads2_banner";
    private static String ads2_inter_other = "ads2_inter_other";
    private static String ads2_inter_splash = "ads2_inter_splash";
    private static String ads2_inter_start = "ads2_inter_start";
    private static String ads2_native = "ads2_native";
    /**
     * Like the double-twist name above, this file name ends with a space. Changing it moves reads
     * and writes to another file.
     */
    private static String aa_is_vpn = "aa_is_vpn ";
    private static String Help = "Help";
    private static final String AD_SECOND = "AD_SECOND";
    private static String rate = "rate";
    private static String Setpermissin = "Setpermissin";
    private static String aa_is_rect_banner = "aa_is_rect_banner";
    private static String applive = "applive";

    /**
     * Getters never throw. Any exception falls back to the default, including a null context or a
     * non-String value stored under the key (ClassCastException). Here the default is the text
     * "false", since values are stored as strings, not booleans.
     */
    public static String get_Setpermissin(Context a) {
        try {
            SharedPreferences prefs = a.getSharedPreferences(Setpermissin, 0);
            String restoredText = prefs.getString("color", "false");
            return restoredText;
        } catch (Exception e) {
            return "false";
        }
    }


    private static String is_rectbanner = "is_rectbanner";
    /**
     * Public and non-final, so other code can read these file names. Reassigning one sends every
     * later read and write to a different file.
     */
    public static String connect_vpn = "connect_vpn";
    public static String exit = "exit";

    /**
     * Setters don't catch, so a null context throws here. Passing null as the value removes the
     * key, and the getter then returns "false" again. apply() updates the in-memory copy at once,
     * so a getter called right after sees the new value; the disk write happens later.
     */
    public static void set_Setpermissin(Context a, String b) {
        SharedPreferences.Editor editor = a.getSharedPreferences(Setpermissin, 0).edit();
        editor.putString("color", b);

        editor.apply();
    }

    /**
     * The file and the key are both named "exit". The default is 0 when nothing was stored.
     */
    public static int get_exit(Context a) {
        try {
            SharedPreferences prefs = a.getSharedPreferences(exit, 0);
            int restoredText = prefs.getInt("exit", 0);
            return restoredText;
        } catch (Exception e) {
            return 0;
        }
    }
    /**
     * Stored under the key "color" in its own file, so it is kept apart from the other "color"
     * entries.
     */
    public static int get_Button_click_no(Context a) {
        try {
            SharedPreferences prefs = a.getSharedPreferences(Button_click_no, 0);
            int restoredText = prefs.getInt("color", 0);
            return restoredText;
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * No range check: any int, including negative ones, is stored as given.
     */
    public static void set_exit(Context a, int b) {
        SharedPreferences.Editor editor = a.getSharedPreferences(exit, 0).edit();
        editor.putInt("exit", b);
        editor.apply();
    }

    /**
     * Same rule as set_exit. For example, set 3 and the next get returns 3.
     */
    public static void set_Button_click_no(Context a, int b) {
        SharedPreferences.Editor editor = a.getSharedPreferences(Button_click_no, 0).edit();
        editor.putInt("color", b);

        editor.apply();
    }


    public static void set_aa_is_backads(Context a, String b) {
        SharedPreferences.Editor editor = a.getSharedPreferences(aa_is_backads, 0).edit();
        editor.putString("color", b);

        editor.apply();
    }

    public static String get_aa_is_backads(Context a) {
        try {
            SharedPreferences prefs = a.getSharedPreferences(aa_is_backads, 0);
            String restoredText = prefs.getString("color", "false");
            return restoredText;
        } catch (Exception e) {
            return "false";
        }
    }


    public static void set_aa_developer_accname(Context a, String b) {
        SharedPreferences.Editor editor = a.getSharedPreferences(aa_developer_accname, 0).edit();
        editor.putString("color", b);

        editor.apply();
    }

    public static String get_aa_developer_accname(Context a) {
        try {
            SharedPreferences prefs = a.getSharedPreferences(aa_developer_accname, 0);
            String restoredText = prefs.getString("color", "false");
            return restoredText;
        } catch (Exception e) {
            return "false";
        }
    }


    public static void setis_guildeDONE(Context a, String b) {
        SharedPreferences.Editor editor = a.getSharedPreferences(guildeDONE, 0).edit();
        editor.putString("color", b);

        editor.apply();
    }

    public static String getis_guildeDone(Context a) {
        try {
            SharedPreferences prefs = a.getSharedPreferences(guildeDONE, 0);
            String restoredText = prefs.getString("color", "false");
            return restoredText;
        } catch (Exception e) {
            return "false";
        }
    }


    public static void setis_aa_is_doubletwist(Context a, String b) {
        SharedPreferences.Editor editor = a.getSharedPreferences(aa_is_doubletwist, 0).edit();
        editor.putString("color", b);

        editor.apply();
    }

    public static String getis_aa_is_doubletwist(Context a) {
        try {
            SharedPreferences prefs = a.getSharedPreferences(aa_is_doubletwist, 0);
            String restoredText = prefs.getString("color", "false");
            return restoredText;
        } catch (Exception e) {
            return "false";
        }
    }


    public static void setads_status(Context a, String b) {
        SharedPreferences.Editor editor = a.getSharedPreferences(ads_status, 0).edit();
        editor.putString("color", b);

        editor.apply();
    }

    /**
     * The default here is the empty string, unlike the "false" default of the neighbouring
     * getters. "" means never set, or set to "".
     */
    public static String getads_status(Context a) {
        try {
            SharedPreferences prefs = a.getSharedPreferences(ads_status, 0);
            String restoredText = prefs.getString("color", "");
            return restoredText;
        } catch (Exception e) {
            return "";
        }
    }


    public static void setAD_SECOND(Context a, int b) {
        SharedPreferences.Editor editor = a.getSharedPreferences(AD_SECOND, 0).edit();
        editor.putInt("color", b);

        editor.apply();
    }

    /**
     * Returns 0 when never set or when the stored value is not an int.
     */
    public static int getAD_SECOND(Context a) {
        try {
            SharedPreferences prefs = a.getSharedPreferences(AD_SECOND, 0);
            int restoredText = prefs.getInt("color", 0);
            return restoredText;
        } catch (Exception e) {
            return 0;
        }
    }


    public static void setis_applive(Context a, String b) {
        SharedPreferences.Editor editor = a.getSharedPreferences(applive, 0).edit();
        editor.putString("color", b);

        editor.apply();
    }

    /**
     * The only getter here that defaults to "true". Before any value is stored, and after any
     * exception, it reports "true".
     */
    public static String getis_applive(Context a) {
        try {
            SharedPreferences prefs = a.getSharedPreferences(applive, 0);
            String restoredText = prefs.getString("color", "true");
            return restoredText;
        } catch (Exception e) {
            return "true";
        }
    }

    /**
     * From here on, every setting uses the key "IS_GUIDE" whatever its name. Settings are kept
     * apart only by their file names, so two files must never share a name.
     */
    public static void set_aa_is_guide(Context a, String b) {
        SharedPreferences.Editor editor = a.getSharedPreferences(aa_is_guide, 0).edit();
        editor.putString("IS_GUIDE", b);
        editor.apply();
    }

    /**
     * The default is "", so callers cannot tell an unset value from one explicitly set to "".
     */
    public static String get_aa_is_guide(Context a) {
        String restoredText;
        try {
            SharedPreferences prefs = a.getSharedPreferences(aa_is_guide, 0);
            restoredText = prefs.getString("IS_GUIDE", "");
        } catch (Exception e) {
            restoredText = "";
        }
        return restoredText;
    }


    /**
     * Same key as aa_is_guide but a separate file, so the two values never overwrite each other.
     */
    public static void set_aa_is_guide_continue(Context a, String b) {
        SharedPreferences.Editor editor = a.getSharedPreferences(aa_is_guide_continue, 0).edit();
        editor.putString("IS_GUIDE", b);
        editor.apply();
    }

    public static String get_aa_is_guide_continue(Context a) {
        String restoredText;
        try {
            SharedPreferences prefs = a.getSharedPreferences(aa_is_guide_continue, 0);
            restoredText = prefs.getString("IS_GUIDE", "");
        } catch (Exception e) {
            restoredText = "";
        }
        return restoredText;
    }


    public static void set_aa_is_qureka(Context a, String b) {
        SharedPreferences.Editor editor = a.getSharedPreferences(aa_is_qureka, 0).edit();
        editor.putString("IS_GUIDE", b);
        editor.apply();
    }

    public static String get_aa_is_qureka(Context a) {
        String restoredText;
        try {
            SharedPreferences prefs = a.getSharedPreferences(aa_is_qureka, 0);
            restoredText = prefs.getString("IS_GUIDE", "");
        } catch (Exception e) {
            restoredText = "";
        }
        return restoredText;
    }

    public static void set_aa_is_splash_inter(Context a, String b) {
        SharedPreferences.Editor editor = a.getSharedPreferences(aa_is_splash_inter, 0).edit();
        editor.putString("IS_GUIDE", b);
        editor.apply();
    }

    public static String get_aa_is_splash_inter(Context a) {
        String restoredText;
        try {
            SharedPreferences prefs = a.getSharedPreferences(aa_is_splash_inter, 0);
            restoredText = prefs.getString("IS_GUIDE", "");
        } catch (Exception e) {
            restoredText = "";
        }
        return restoredText;
    }

    public static void set_aa_is_startads(Context a, String b) {
        SharedPreferences.Editor editor = a.getSharedPreferences(aa_is_startads, 0).edit();
        editor.putString("IS_GUIDE", b);
        editor.apply();
    }

    public static String get_aa_is_startads(Context a) {
        String restoredText;
        try {
            SharedPreferences prefs = a.getSharedPreferences(aa_is_startads, 0);
            restoredText = prefs.getString("IS_GUIDE", "");
        } catch (Exception e) {
            restoredText = "";
        }
        return restoredText;
    }

    public static void set_aa_is_dualads(Context a, String b) {
        SharedPreferences.Editor editor = a.getSharedPreferences(aa_is_dualads, 0).edit();
        editor.putString("IS_GUIDE", b);
        editor.apply();
    }

    public static String get_aa_is_dualads(Context a) {
        String restoredText;
        try {
            SharedPreferences prefs = a.getSharedPreferences(aa_is_dualads, 0);
            restoredText = prefs.getString("IS_GUIDE", "");
        } catch (Exception e) {
            restoredText = "";
        }
        return restoredText;
    }

    public static void set_aa_is_twist(Context a, String b) {
        SharedPreferences.Editor editor = a.getSharedPreferences(aa_is_twist, 0).edit();
        editor.putString("IS_GUIDE", b);
        editor.apply();
    }

    public static String get_aa_is_twist(Context a) {
        String restoredText;
        try {
            SharedPreferences prefs = a.getSharedPreferences(aa_is_twist, 0);
            restoredText = prefs.getString("IS_GUIDE", "");
        } catch (Exception e) {
            restoredText = "";
        }
        return restoredText;
    }

    /**
     * Writes to the file named "ratereview", held in the lowercase field. The RATEREVIEW field
     * names a different file and is not used by these accessors.
     */
    public static void set_aa_rate_twist(Context a, String b) {
        SharedPreferences.Editor editor = a.getSharedPreferences(ratereview, 0).edit();
        editor.putString("IS_GUIDE", b);
        editor.apply();
    }

    public static String get_aa_rate_twist(Context a) {
        String restoredText;
        try {
            SharedPreferences prefs = a.getSharedPreferences(ratereview, 0);
            restoredText = prefs.getString("IS_GUIDE", "");
        } catch (Exception e) {
            restoredText = "";
        }
        return restoredText;
    }


    public static void set_aa_privacy_policy(Context a, String b) {
        SharedPreferences.Editor editor = a.getSharedPreferences(aa_privacy_policy, 0).edit();
        editor.putString("IS_GUIDE", b);
        editor.apply();
    }

    public static String get_aa_privacy_policy(Context a) {
        String restoredText;
        try {
            SharedPreferences prefs = a.getSharedPreferences(aa_privacy_policy, 0);
            restoredText = prefs.getString("IS_GUIDE", "");
        } catch (Exception e) {
            restoredText = "";
        }
        return restoredText;
    }


    /**
     * The URL is stored exactly as given, with no format check. The getter returns "" when none
     * was stored.
     */
    public static void set_aa_qureka_url(Context a, String b) {
        SharedPreferences.Editor editor = a.getSharedPreferences(aa_qureka_url, 0).edit();
        editor.putString("IS_GUIDE", b);
        editor.apply();
    }

    public static String get_aa_qureka_url(Context a) {
        String restoredText;
        try {
            SharedPreferences prefs = a.getSharedPreferences(aa_qureka_url, 0);
            restoredText = prefs.getString("IS_GUIDE", "");
        } catch (Exception e) {
            restoredText = "";
        }
        return restoredText;
    }


    public static void set_aa_redirect_bundleid(Context a, String b) {
        SharedPreferences.Editor editor = a.getSharedPreferences(aa_redirect_bundleid, 0).edit();
        editor.putString("IS_GUIDE", b);
        editor.apply();
    }

    public static String get_aa_redirect_bundleid(Context a) {
        String restoredText;
        try {
            SharedPreferences prefs = a.getSharedPreferences(aa_redirect_bundleid, 0);
            restoredText = prefs.getString("IS_GUIDE", "");
        } catch (Exception e) {
            restoredText = "";
        }
        return restoredText;
    }

    /**
     * The ads1_* and ads2_* settings are parallel sets, each entry in its own file, so both sets
     * can be held at the same time. This setter's name differs from its getter get_ads1_appopen,
     * but both use the ads1_appopen file.
     */
    public static void set_aa_ads1_appopen(Context a, String b) {
        SharedPreferences.Editor editor = a.getSharedPreferences(ads1_appopen, 0).edit();
        editor.putString("IS_GUIDE", b);
        editor.apply();
    }

    public static String get_ads1_appopen(Context a) {
        String restoredText;
        try {
            SharedPreferences prefs = a.getSharedPreferences(ads1_appopen, 0);
            restoredText = prefs.getString("IS_GUIDE", "");
        } catch (Exception e) {
            restoredText = "";
        }
        return restoredText;
    }

    public static void set_ads1_appopen_splash(Context a, String b) {
        SharedPreferences.Editor editor = a.getSharedPreferences(ads1_appopen_splash, 0).edit();
        editor.putString("IS_GUIDE", b);
        editor.apply();
    }

    public static String get_ads1_appopen_splash(Context a) {
        String restoredText;
        try {
            SharedPreferences prefs = a.getSharedPreferences(ads1_appopen_splash, 0);
            restoredText = prefs.getString("IS_GUIDE", "");
        } catch (Exception e) {
            restoredText = "";
        }
        return restoredText;
    }

    public static void set_ads1_banner(Context a, String b) {
        SharedPreferences.Editor editor = a.getSharedPreferences(ads1_banner, 0).edit();
        editor.putString("IS_GUIDE", b);
        editor.apply();
    }

    public static String get_ads1_banner(Context a) {
        String restoredText;
        try {
            SharedPreferences prefs = a.getSharedPreferences(ads1_banner, 0);
            restoredText = prefs.getString("IS_GUIDE", "");
        } catch (Exception e) {
            restoredText = "";
        }
        return restoredText;
    }

    public static void set_ads1_inter_other(Context a, String b) {
        SharedPreferences.Editor editor = a.getSharedPreferences(ads1_inter_other, 0).edit();
        editor.putString("IS_GUIDE", b);
        editor.apply();
    }

    public static String get_ads1_inter_other(Context a) {
        String restoredText;
        try {
            SharedPreferences prefs = a.getSharedPreferences(ads1_inter_other, 0);
            restoredText = prefs.getString("IS_GUIDE", "");
        } catch (Exception e) {
            restoredText = "";
        }
        return restoredText;
    }

    public static void set_ads1_inter_splash(Context a, String b) {
        SharedPreferences.Editor editor = a.getSharedPreferences(ads1_inter_splash, 0).edit();
        editor.putString("IS_GUIDE", b);
        editor.apply();
    }

    public static String get_ads1_inter_splash(Context a) {
        String restoredText;
        try {
            SharedPreferences prefs = a.getSharedPreferences(ads1_inter_splash, 0);
            restoredText = prefs.getString("IS_GUIDE", "");
        } catch (Exception e) {
            restoredText = "";
        }
        return restoredText;
    }

    public static void set_ads1_inter_start(Context a, String b) {
        SharedPreferences.Editor editor = a.getSharedPreferences(ads1_inter_start, 0).edit();
        editor.putString("IS_GUIDE", b);
        editor.apply();
    }

    public static String get_ads1_inter_start(Context a) {
        String restoredText;
        try {
            SharedPreferences prefs = a.getSharedPreferences(ads1_inter_start, 0);
            restoredText = prefs.getString("IS_GUIDE", "");
        } catch (Exception e) {
            restoredText = "";
        }
        return restoredText;
    }

    public static void set_ads1_native(Context a, String b) {
        SharedPreferences.Editor editor = a.getSharedPreferences(ads1_native, 0).edit();
        editor.putString("IS_GUIDE", b);
        editor.apply();
    }

    public static String get_ads1_native(Context a) {
        String restoredText;
        try {
            SharedPreferences prefs = a.getSharedPreferences(ads1_native, 0);
            restoredText = prefs.getString("IS_GUIDE", "");
        } catch (Exception e) {
            restoredText = "";
        }
        return restoredText;
    }

    /**
     * First entry of the second set. It mirrors set_aa_ads1_appopen but uses the ads2_appopen
     * file.
     */
    public static void set_ads2_appopen(Context a, String b) {
        SharedPreferences.Editor editor = a.getSharedPreferences(ads2_appopen, 0).edit();
        editor.putString("IS_GUIDE", b);
        editor.apply();
    }

    public static String get_ads2_appopen(Context a) {
        String restoredText;
        try {
            SharedPreferences prefs = a.getSharedPreferences(ads2_appopen, 0);
            restoredText = prefs.getString("IS_GUIDE", "");
        } catch (Exception e) {
            restoredText = "";
        }
        return restoredText;
    }

    public static void set_ads2_appopen_splash(Context a, String b) {
        SharedPreferences.Editor editor = a.getSharedPreferences(ads2_appopen_splash, 0).edit();
        editor.putString("IS_GUIDE", b);
        editor.apply();
    }

    public static String get_ads2_appopen_splash(Context a) {
        String restoredText;
        try {
            SharedPreferences prefs = a.getSharedPreferences(ads2_appopen_splash, 0);
            restoredText = prefs.getString("IS_GUIDE", "");
        } catch (Exception e) {
            restoredText = "";
        }
        return restoredText;
    }

    public static void set_ads2_banner(Context a, String b) {
        SharedPreferences.Editor editor = a.getSharedPreferences(ads2_banner, 0).edit();
        editor.putString("IS_GUIDE", b);
        editor.apply();
    }

    public static String get_ads2_banner(Context a) {
        String restoredText;
        try {
            SharedPreferences prefs = a.getSharedPreferences(ads2_banner, 0);
            restoredText = prefs.getString("IS_GUIDE", "");
        } catch (Exception e) {
            restoredText = "";
        }
        return restoredText;
    }

    public static void set_ads2_inter_other(Context a, String b) {
        SharedPreferences.Editor editor = a.getSharedPreferences(ads2_inter_other, 0).edit();
        editor.putString("IS_GUIDE", b);
        editor.apply();
    }

    public static String get_ads2_inter_other(Context a) {
        String restoredText;
        try {
            SharedPreferences prefs = a.getSharedPreferences(ads2_inter_other, 0);
            restoredText = prefs.getString("IS_GUIDE", "");
        } catch (Exception e) {
            restoredText = "";
        }
        return restoredText;
    }

    public static void set_ads2_inter_splash(Context a, String b) {
        SharedPreferences.Editor editor = a.getSharedPreferences(ads2_inter_splash, 0).edit();
        editor.putString("IS_GUIDE", b);
        editor.apply();
    }

    public static String get_ads2_inter_splash(Context a) {
        String restoredText;
        try {
            SharedPreferences prefs = a.getSharedPreferences(ads2_inter_splash, 0);
            restoredText = prefs.getString("IS_GUIDE", "");
        } catch (Exception e) {
            restoredText = "";
        }
        return restoredText;
    }

    public static void set_ads2_inter_start(Context a, String b) {
        SharedPreferences.Editor editor = a.getSharedPreferences(ads2_inter_start, 0).edit();
        editor.putString("IS_GUIDE", b);
        editor.apply();
    }

    public static String get_ads2_inter_start(Context a) {
        String restoredText;
        try {
            SharedPreferences prefs = a.getSharedPreferences(ads2_inter_start, 0);
            restoredText = prefs.getString("IS_GUIDE", "");
        } catch (Exception e) {
            restoredText = "";
        }
        return restoredText;
    }

    public static void set_ads2_native(Context a, String b) {
        SharedPreferences.Editor editor = a.getSharedPreferences(ads2_native, 0).edit();
        editor.putString("IS_GUIDE", b);
        editor.apply();
    }

    public static String get_ads2_native(Context a) {
        String restoredText;
        try {
            SharedPreferences prefs = a.getSharedPreferences(ads2_native, 0);
            restoredText = prefs.getString("IS_GUIDE", "");
        } catch (Exception e) {
            restoredText = "";
        }
        return restoredText;
    }

    public static void set_aa_is_vpn(Context a, String b) {
        SharedPreferences.Editor editor = a.getSharedPreferences(aa_is_vpn, 0).edit();
        editor.putString("IS_GUIDE", b);
        editor.apply();
    }

    public static String get_aa_is_vpn(Context a) {
        String restoredText;
        try {
            SharedPreferences prefs = a.getSharedPreferences(aa_is_vpn, 0);
            restoredText = prefs.getString("IS_GUIDE", "");
        } catch (Exception e) {
            restoredText = "";
        }
        return restoredText;
    }

    /**
     * Held only in memory and never persisted, so it is false again after a process restart. As a
     * boxed Boolean it can be set to null, and unboxing null in a condition throws.
     */
    public static Boolean vpndialouge = false;

    public static void set_connect_vpn(Context a, String b) {
        SharedPreferences.Editor editor = a.getSharedPreferences(connect_vpn, 0).edit();
        editor.putString("IS_GUIDE", b);
        editor.apply();
    }

    /**
     * Defaults to "false", unlike the "" default of the IS_GUIDE getters above.
     */
    public static String get_connect_vpn(Context a) {
        String restoredText;
        try {
            SharedPreferences prefs = a.getSharedPreferences(connect_vpn, 0);
            restoredText = prefs.getString("IS_GUIDE", "false");
        } catch (Exception e) {
            restoredText = "false";
        }
        return restoredText;
    }

    /**
     * This file differs from aa_is_rect_banner below. Setting one leaves the other unchanged.
     */
    public static void set_is_rectbanner(Context a, String b) {
        SharedPreferences.Editor editor = a.getSharedPreferences(is_rectbanner, 0).edit();
        editor.putString("IS_GUIDE", b);
        editor.apply();
    }

    public static String get_is_rectbanner(Context a) {
        String restoredText;
        try {
            SharedPreferences prefs = a.getSharedPreferences(is_rectbanner, 0);
            restoredText = prefs.getString("IS_GUIDE", "false");
        } catch (Exception e) {
            restoredText = "false";
        }
        return restoredText;
    }

    /**
     * Separate from is_rectbanner above, even though both store the same kind of text under
     * "IS_GUIDE".
     */
    public static void set_aa_is_rect_banner(Context a, String b) {
        SharedPreferences.Editor editor = a.getSharedPreferences(aa_is_rect_banner, 0).edit();
        editor.putString("IS_GUIDE", b);
        editor.apply();
    }

    public static String get_aa_is_rect_banner(Context a) {
        String restoredText;
        try {
            SharedPreferences prefs = a.getSharedPreferences(aa_is_rect_banner, 0);
            restoredText = prefs.getString("IS_GUIDE", "false");
        } catch (Exception e) {
            restoredText = "false";
        }
        return restoredText;
    }


    /**
     * putBoolean takes a primitive, so a null Boolean is unboxed and throws NullPointerException
     * before anything is written.
     */
    public static void setrateDone(Context a, Boolean b) {
        SharedPreferences.Editor editor = a.getSharedPreferences(rate, 0).edit();
        editor.putBoolean("IS_GUIDE", b);

        editor.apply();
    }

    /**
     * Never returns null. The value comes from getBoolean as a primitive, and is false when unset
     * or on any exception.
     */
    public static Boolean getis_rateDone(Context a) {
        try {
            SharedPreferences prefs = a.getSharedPreferences(rate, 0);
            Boolean restoredText = prefs.getBoolean("IS_GUIDE", false);
            return restoredText;
        } catch (Exception e) {
            return false;
        }
    }


}
