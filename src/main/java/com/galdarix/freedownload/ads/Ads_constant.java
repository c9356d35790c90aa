/*
 * Stores ad and app settings as small string, int and boolean values in SharedPreferences, with
 * one private preferences file per setting, read and written through static get/set pairs that
 * need only a Context. Every setter writes with apply(), so the in-process value changes at once
 * and the disk write finishes later. Every getter reads the same file and key as its setter,
 * catches any exception, and returns a fixed default when the key is absent or the read fails. The
 * file name comes from a static String field, and the key is "color", "IS_GUIDE" or "exit", so a
 * getter sees only what its paired setter wrote. The one piece of state kept only in memory is
 * vpndialouge, which nothing here writes to storage.
 */
package com.galdarix.freedownload.ads;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Has only static members and is used without instances; each accessor fetches the
 * SharedPreferences from the Context it is given, and no instance is held in a field here.
 */
public class Ads_constant {
    /**
     * Each String field below is a preferences file name, not a value. Changing one makes its
     * getter open a different, empty file, so values already stored would no longer be read and
     * the getter would fall back to its default.
     */
    private static String RATEREVIEW = "RATEREVIEW";
    private static String Button_click_no = "Button_click_no";
    private static String aa_is_backads = "aa_is_backads";
    private static String guildeDONE = "guildeDONE";
    private static String guildecontinue = "guildecontinue";
    private static String aa_developer_accname = "aa_developer_accname";
    /**
     * The value ends with a space, and that exact string, space included, is the file name used by
     * both doubletwist accessors. Trimming it would move them to another file.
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
    /**
     * The rate_twist pair uses this lower-case name. RATEREVIEW above is a different string, and
     * file names are matched as exact strings, so the two never share stored data.
     */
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
     * This value also ends with a space, which is part of the file name that set_aa_is_vpn and
     * get_aa_is_vpn share.
     */
    private static String aa_is_vpn = "aa_is_vpn ";
    private static String Help = "Help";
    /**
     * This is the only final name field, and it names the file for the int read by getAD_SECOND.
     */
    private static final String AD_SECOND = "AD_SECOND";
    private static String rate = "rate";
    private static String Setpermissin = "Setpermissin";
    private static String aa_is_rect_banner = "aa_is_rect_banner";
    /**
     * This names the file for the one string setting whose getter defaults to "true" rather than
     * "false" or "".
     */
    private static String applive = "applive";

    /**
     * Returns the string under key "color" in the Setpermissin file. It returns "false" when
     * nothing was stored, and also when the read throws. Two such cases are a null context and the
     * key holding a non-String value, because SharedPreferences then throws ClassCastException.
     */
    public static String get_Setpermissin(Context context) {
        try {
            SharedPreferences prefs = context.getSharedPreferences(Setpermissin, Context.MODE_PRIVATE);
            return prefs.getString("color", "false");
        } catch (Exception e) {
            return "false";
        }
    }


    /**
     * This field is declared between methods but is still set before any method runs, because
     * static initializers run in order when the class loads. It is a separate file from
     * aa_is_rect_banner, so the two flags never affect each other.
     */
    private static String is_rectbanner = "is_rectbanner";
    /**
     * These names are public, so other classes can refer to them. Here connect_vpn holds a string
     * under key "IS_GUIDE", and exit holds an int under the literal key "exit".
     */
    public static String connect_vpn = "connect_vpn";
    public static String exit = "exit";

    /**
     * Unlike the getter, this has no try/catch, so a null context throws to the caller. Passing a
     * null value removes the key, and the next get_Setpermissin call returns "false" again.
     */
    public static void set_Setpermissin(Context context, String value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(Setpermissin, Context.MODE_PRIVATE).edit();
        editor.putString("color", value);

        // apply() returns before the disk write happens. A get_Setpermissin call right after this
        // already sees the new value in this process.
        editor.apply();
    }

    /**
     * Returns the int under "exit", or 0 when unset or when the read fails. For example,
     * set_exit(ctx, 3) then get_exit(ctx) returns 3, while a fresh install returns 0, the same as
     * a stored 0.
     */
    public static int get_exit(Context context) {
        try {
            SharedPreferences prefs = context.getSharedPreferences(exit, Context.MODE_PRIVATE);
            return prefs.getInt("exit", 0);
        } catch (Exception e) {
            return 0;
        }
    }
    /**
     * The key is "color" even though the value is an int. Other settings also use "color", but
     * each lives in its own file, so they do not collide. A non-int under this key makes getInt
     * throw, and the catch returns 0.
     */
    public static int get_Button_click_no(Context context) {
        try {
            SharedPreferences prefs = context.getSharedPreferences(Button_click_no, Context.MODE_PRIVATE);
            return prefs.getInt("color", 0);
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Overwrites the stored int. Any counting must be done by the caller, who reads with get_exit,
     * changes the value, and writes it back.
     */
    public static void set_exit(Context context, int value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(exit, Context.MODE_PRIVATE).edit();
        editor.putInt("exit", value);
        editor.apply();
    }

    /**
     * Replaces the value; it does not add to it. A caller's read-then-write through
     * get_Button_click_no and this method is not atomic, so two overlapping sequences can lose an
     * update.
     */
    public static void set_Button_click_no(Context context, int value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(Button_click_no, Context.MODE_PRIVATE).edit();
        editor.putInt("color", value);

        editor.apply();
    }


    /**
     * This pair and the next four all store a string under key "color", each in its own file.
     */
    public static void set_aa_is_backads(Context context, String value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(aa_is_backads, Context.MODE_PRIVATE).edit();
        editor.putString("color", value);

        editor.apply();
    }

    /**
     * The default is "false", so a setting that was never written reads the same as one explicitly
     * set to "false".
     */
    public static String get_aa_is_backads(Context context) {
        try {
            SharedPreferences prefs = context.getSharedPreferences(aa_is_backads, Context.MODE_PRIVATE);
            return prefs.getString("color", "false");
        } catch (Exception e) {
            return "false";
        }
    }


    /**
     * This stores the string as given, with no trimming or checking; get_aa_developer_accname
     * returns it unchanged.
     */
    public static void set_aa_developer_accname(Context context, String value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(aa_developer_accname, Context.MODE_PRIVATE).edit();
        editor.putString("color", value);

        editor.apply();
    }

    /**
     * This getter also defaults to "false", even though it returns a free-text string rather than
     * a flag.
     */
    public static String get_aa_developer_accname(Context context) {
        try {
            SharedPreferences prefs = context.getSharedPreferences(aa_developer_accname, Context.MODE_PRIVATE);
            return prefs.getString("color", "false");
        } catch (Exception e) {
            return "false";
        }
    }


    /**
     * The setter name ends in DONE and the getter name in Done, but both use the guildeDONE file
     * and key "color".
     */
    public static void setis_guildeDONE(Context context, String value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(guildeDONE, Context.MODE_PRIVATE).edit();
        editor.putString("color", value);

        editor.apply();
    }

    /**
     * Returns "false" until setis_guildeDONE has stored something.
     */
    public static String getis_guildeDone(Context context) {
        try {
            SharedPreferences prefs = context.getSharedPreferences(guildeDONE, Context.MODE_PRIVATE);
            return prefs.getString("color", "false");
        } catch (Exception e) {
            return "false";
        }
    }


    /**
     * This setter writes to the file name that ends with a space, declared above.
     */
    public static void setis_aa_is_doubletwist(Context context, String value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(aa_is_doubletwist, Context.MODE_PRIVATE).edit();
        editor.putString("color", value);

        editor.apply();
    }

    /**
     * This getter reads the same space-suffixed file and returns "false" when the value is unset
     * or unreadable.
     */
    public static String getis_aa_is_doubletwist(Context context) {
        try {
            SharedPreferences prefs = context.getSharedPreferences(aa_is_doubletwist, Context.MODE_PRIVATE);
            return prefs.getString("color", "false");
        } catch (Exception e) {
            return "false";
        }
    }


    /**
     * Stores the string under "color". Unlike the neighbouring pairs, its getter defaults to "".
     */
    public static void setads_status(Context context, String value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(ads_status, Context.MODE_PRIVATE).edit();
        editor.putString("color", value);

        editor.apply();
    }

    /**
     * Returns "" when unset or on failure, not "false". For example, a fresh install gives "", so
     * a caller that only compares with "false" will treat the unset state as something else.
     */
    public static String getads_status(Context context) {
        try {
            SharedPreferences prefs = context.getSharedPreferences(ads_status, Context.MODE_PRIVATE);
            return prefs.getString("color", "");
        } catch (Exception e) {
            return "";
        }
    }


    /**
     * Stores an int under key "color" in the AD_SECOND file. The setter does no range check, so
     * negative values are kept as given.
     */
    public static void setAD_SECOND(Context context, int value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(AD_SECOND, Context.MODE_PRIVATE).edit();
        editor.putInt("color", value);

        editor.apply();
    }

    /**
     * Returns the stored int, or 0 when unset or when the read fails.
     */
    public static int getAD_SECOND(Context context) {
        try {
            SharedPreferences prefs = context.getSharedPreferences(AD_SECOND, Context.MODE_PRIVATE);
            return prefs.getInt("color", 0);
        } catch (Exception e) {
            return 0;
        }
    }


    /**
     * Stores any string, and the getter returns it unchanged.
     */
    public static void setis_applive(Context context, String value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(applive, Context.MODE_PRIVATE).edit();
        editor.putString("color", value);

        editor.apply();
    }

    /**
     * Defaults to "true". This is the only string getter here with that default, so a fresh
     * install reads "true" until setis_applive stores something else.
     */
    public static String getis_applive(Context context) {
        try {
            SharedPreferences prefs = context.getSharedPreferences(applive, Context.MODE_PRIVATE);
            return prefs.getString("color", "true");
        } catch (Exception e) {
            return "true";
        }
    }

    /**
     * From here to the end, every setter stores under key "IS_GUIDE". The shared key is harmless
     * because each setting has its own file.
     */
    public static void set_aa_is_guide(Context context, String value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(aa_is_guide, Context.MODE_PRIVATE).edit();
        editor.putString("IS_GUIDE", value);
        editor.apply();
    }

    /**
     * The result is held in a local so that both the normal path and the catch reach one return,
     * and both give "" when nothing usable is stored.
     */
    public static String get_aa_is_guide(Context context) {
        String restoredText;
        try {
            SharedPreferences prefs = context.getSharedPreferences(aa_is_guide, Context.MODE_PRIVATE);
            restoredText = prefs.getString("IS_GUIDE", "");
        } catch (Exception e) {
            restoredText = "";
        }
        return restoredText;
    }


    /**
     * Uses the aa_is_guide_continue file, not the guildecontinue name declared above.
     */
    public static void set_aa_is_guide_continue(Context context, String value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(aa_is_guide_continue, Context.MODE_PRIVATE).edit();
        editor.putString("IS_GUIDE", value);
        editor.apply();
    }

    /**
     * Returns "" when unset or on failure.
     */
    public static String get_aa_is_guide_continue(Context context) {
        String restoredText;
        try {
            SharedPreferences prefs = context.getSharedPreferences(aa_is_guide_continue, Context.MODE_PRIVATE);
            restoredText = prefs.getString("IS_GUIDE", "");
        } catch (Exception e) {
            restoredText = "";
        }
        return restoredText;
    }


    /**
     * This pair follows the same pattern: a string under "IS_GUIDE" in a file named after the
     * field.
     */
    public static void set_aa_is_qureka(Context context, String value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(aa_is_qureka, Context.MODE_PRIVATE).edit();
        editor.putString("IS_GUIDE", value);
        editor.apply();
    }

    /**
     * Returns "" when unset or on failure.
     */
    public static String get_aa_is_qureka(Context context) {
        String restoredText;
        try {
            SharedPreferences prefs = context.getSharedPreferences(aa_is_qureka, Context.MODE_PRIVATE);
            restoredText = prefs.getString("IS_GUIDE", "");
        } catch (Exception e) {
            restoredText = "";
        }
        return restoredText;
    }

    /**
     * Stores the value as given; passing null removes the key, and the getter then returns "".
     */
    public static void set_aa_is_splash_inter(Context context, String value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(aa_is_splash_inter, Context.MODE_PRIVATE).edit();
        editor.putString("IS_GUIDE", value);
        editor.apply();
    }

    /**
     * Returns "" when unset or on failure.
     */
    public static String get_aa_is_splash_inter(Context context) {
        String restoredText;
        try {
            SharedPreferences prefs = context.getSharedPreferences(aa_is_splash_inter, Context.MODE_PRIVATE);
            restoredText = prefs.getString("IS_GUIDE", "");
        } catch (Exception e) {
            restoredText = "";
        }
        return restoredText;
    }

    /**
     * Stores the string under "IS_GUIDE" in the aa_is_startads file.
     */
    public static void set_aa_is_startads(Context context, String value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(aa_is_startads, Context.MODE_PRIVATE).edit();
        editor.putString("IS_GUIDE", value);
        editor.apply();
    }

    /**
     * Returns "" when unset or on failure.
     */
    public static String get_aa_is_startads(Context context) {
        String restoredText;
        try {
            SharedPreferences prefs = context.getSharedPreferences(aa_is_startads, Context.MODE_PRIVATE);
            restoredText = prefs.getString("IS_GUIDE", "");
        } catch (Exception e) {
            restoredText = "";
        }
        return restoredText;
    }

    /**
     * Stores the string under "IS_GUIDE" in the aa_is_dualads file.
     */
    public static void set_aa_is_dualads(Context context, String value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(aa_is_dualads, Context.MODE_PRIVATE).edit();
        editor.putString("IS_GUIDE", value);
        editor.apply();
    }

    /**
     * Returns "" when unset or on failure.
     */
    public static String get_aa_is_dualads(Context context) {
        String restoredText;
        try {
            SharedPreferences prefs = context.getSharedPreferences(aa_is_dualads, Context.MODE_PRIVATE);
            restoredText = prefs.getString("IS_GUIDE", "");
        } catch (Exception e) {
            restoredText = "";
        }
        return restoredText;
    }

    /**
     * This file is separate from the doubletwist file, so the two settings are stored
     * independently.
     */
    public static void set_aa_is_twist(Context context, String value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(aa_is_twist, Context.MODE_PRIVATE).edit();
        editor.putString("IS_GUIDE", value);
        editor.apply();
    }

    /**
     * Returns "" when unset, while getis_aa_is_doubletwist defaults to "false".
     */
    public static String get_aa_is_twist(Context context) {
        String restoredText;
        try {
            SharedPreferences prefs = context.getSharedPreferences(aa_is_twist, Context.MODE_PRIVATE);
            restoredText = prefs.getString("IS_GUIDE", "");
        } catch (Exception e) {
            restoredText = "";
        }
        return restoredText;
    }

    /**
     * Writes to the ratereview file, not to a file named after the method; get_aa_rate_twist reads
     * that same file.
     */
    public static void set_aa_rate_twist(Context context, String value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(ratereview, Context.MODE_PRIVATE).edit();
        editor.putString("IS_GUIDE", value);
        editor.apply();
    }

    /**
     * Returns "" when unset or on failure.
     */
    public static String get_aa_rate_twist(Context context) {
        String restoredText;
        try {
            SharedPreferences prefs = context.getSharedPreferences(ratereview, Context.MODE_PRIVATE);
            restoredText = prefs.getString("IS_GUIDE", "");
        } catch (Exception e) {
            restoredText = "";
        }
        return restoredText;
    }


    /**
     * Stores the string as given, with no format check; the getter returns it unchanged.
     */
    public static void set_aa_privacy_policy(Context context, String value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(aa_privacy_policy, Context.MODE_PRIVATE).edit();
        editor.putString("IS_GUIDE", value);
        editor.apply();
    }

    /**
     * Returns "" when unset or on failure, so callers get an empty string rather than null.
     */
    public static String get_aa_privacy_policy(Context context) {
        String restoredText;
        try {
            SharedPreferences prefs = context.getSharedPreferences(aa_privacy_policy, Context.MODE_PRIVATE);
            restoredText = prefs.getString("IS_GUIDE", "");
        } catch (Exception e) {
            restoredText = "";
        }
        return restoredText;
    }


    /**
     * Stores the string as given, with no format check.
     */
    public static void set_aa_qureka_url(Context context, String value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(aa_qureka_url, Context.MODE_PRIVATE).edit();
        editor.putString("IS_GUIDE", value);
        editor.apply();
    }

    /**
     * Returns "" when unset or on failure.
     */
    public static String get_aa_qureka_url(Context context) {
        String restoredText;
        try {
            SharedPreferences prefs = context.getSharedPreferences(aa_qureka_url, Context.MODE_PRIVATE);
            restoredText = prefs.getString("IS_GUIDE", "");
        } catch (Exception e) {
            restoredText = "";
        }
        return restoredText;
    }


    /**
     * Stores the string under "IS_GUIDE" in the aa_redirect_bundleid file.
     */
    public static void set_aa_redirect_bundleid(Context context, String value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(aa_redirect_bundleid, Context.MODE_PRIVATE).edit();
        editor.putString("IS_GUIDE", value);
        editor.apply();
    }

    /**
     * Returns "" when unset or on failure.
     */
    public static String get_aa_redirect_bundleid(Context context) {
        String restoredText;
        try {
            SharedPreferences prefs = context.getSharedPreferences(aa_redirect_bundleid, Context.MODE_PRIVATE);
            restoredText = prefs.getString("IS_GUIDE", "");
        } catch (Exception e) {
            restoredText = "";
        }
        return restoredText;
    }

    /**
     * The setter name has an aa_ prefix that the getter get_ads1_appopen lacks, but both use the
     * ads1_appopen file.
     */
    public static void set_aa_ads1_appopen(Context context, String value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(ads1_appopen, Context.MODE_PRIVATE).edit();
        editor.putString("IS_GUIDE", value);
        editor.apply();
    }

    /**
     * Returns "" when unset or on failure.
     */
    public static String get_ads1_appopen(Context context) {
        String restoredText;
        try {
            SharedPreferences prefs = context.getSharedPreferences(ads1_appopen, Context.MODE_PRIVATE);
            restoredText = prefs.getString("IS_GUIDE", "");
        } catch (Exception e) {
            restoredText = "";
        }
        return restoredText;
    }

    /**
     * The ads1_* and ads2_* pairs from here on each keep one string in their own file, and each
     * getter returns "" until its setter has run.
     */
    public static void set_ads1_appopen_splash(Context context, String value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(ads1_appopen_splash, Context.MODE_PRIVATE).edit();
        editor.putString("IS_GUIDE", value);
        editor.apply();
    }

    public static String get_ads1_appopen_splash(Context context) {
        String restoredText;
        try {
            SharedPreferences prefs = context.getSharedPreferences(ads1_appopen_splash, Context.MODE_PRIVATE);
            restoredText = prefs.getString("IS_GUIDE", "");
        } catch (Exception e) {
            restoredText = "";
        }
        return restoredText;
    }

    /**
     * Stores the string under "IS_GUIDE" in the ads1_banner file.
     */
    public static void set_ads1_banner(Context context, String value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(ads1_banner, Context.MODE_PRIVATE).edit();
        editor.putString("IS_GUIDE", value);
        editor.apply();
    }

    public static String get_ads1_banner(Context context) {
        String restoredText;
        try {
            SharedPreferences prefs = context.getSharedPreferences(ads1_banner, Context.MODE_PRIVATE);
            restoredText = prefs.getString("IS_GUIDE", "");
        } catch (Exception e) {
            restoredText = "";
        }
        return restoredText;
    }

    /**
     * Stores the string under "IS_GUIDE" in the ads1_inter_other file.
     */
    public static void set_ads1_inter_other(Context context, String value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(ads1_inter_other, Context.MODE_PRIVATE).edit();
        editor.putString("IS_GUIDE", value);
        editor.apply();
    }

    public static String get_ads1_inter_other(Context context) {
        String restoredText;
        try {
            SharedPreferences prefs = context.getSharedPreferences(ads1_inter_other, Context.MODE_PRIVATE);
            restoredText = prefs.getString("IS_GUIDE", "");
        } catch (Exception e) {
            restoredText = "";
        }
        return restoredText;
    }

    /**
     * Stores the string under "IS_GUIDE" in the ads1_inter_splash file.
     */
    public static void set_ads1_inter_splash(Context context, String value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(ads1_inter_splash, Context.MODE_PRIVATE).edit();
        editor.putString("IS_GUIDE", value);
        editor.apply();
    }

    public static String get_ads1_inter_splash(Context context) {
        String restoredText;
        try {
            SharedPreferences prefs = context.getSharedPreferences(ads1_inter_splash, Context.MODE_PRIVATE);
            restoredText = prefs.getString("IS_GUIDE", "");
        } catch (Exception e) {
            restoredText = "";
        }
        return restoredText;
    }

    /**
     * Stores the string under "IS_GUIDE" in the ads1_inter_start file.
     */
    public static void set_ads1_inter_start(Context context, String value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(ads1_inter_start, Context.MODE_PRIVATE).edit();
        editor.putString("IS_GUIDE", value);
        editor.apply();
    }

    public static String get_ads1_inter_start(Context context) {
        String restoredText;
        try {
            SharedPreferences prefs = context.getSharedPreferences(ads1_inter_start, Context.MODE_PRIVATE);
            restoredText = prefs.getString("IS_GUIDE", "");
        } catch (Exception e) {
            restoredText = "";
        }
        return restoredText;
    }

    /**
     * Stores the string under "IS_GUIDE" in the ads1_native file.
     */
    public static void set_ads1_native(Context context, String value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(ads1_native, Context.MODE_PRIVATE).edit();
        editor.putString("IS_GUIDE", value);
        editor.apply();
    }

    public static String get_ads1_native(Context context) {
        String restoredText;
        try {
            SharedPreferences prefs = context.getSharedPreferences(ads1_native, Context.MODE_PRIVATE);
            restoredText = prefs.getString("IS_GUIDE", "");
        } catch (Exception e) {
            restoredText = "";
        }
        return restoredText;
    }

    /**
     * Each ads2 pair uses a file name distinct from its ads1 counterpart. Writing ads2_appopen
     * therefore leaves get_ads1_appopen unchanged.
     */
    public static void set_ads2_appopen(Context context, String value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(ads2_appopen, Context.MODE_PRIVATE).edit();
        editor.putString("IS_GUIDE", value);
        editor.apply();
    }

    public static String get_ads2_appopen(Context context) {
        String restoredText;
        try {
            SharedPreferences prefs = context.getSharedPreferences(ads2_appopen, Context.MODE_PRIVATE);
            restoredText = prefs.getString("IS_GUIDE", "");
        } catch (Exception e) {
            restoredText = "";
        }
        return restoredText;
    }

    /**
     * Stores the string under "IS_GUIDE" in the ads2_appopen_splash file.
     */
    public static void set_ads2_appopen_splash(Context context, String value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(ads2_appopen_splash, Context.MODE_PRIVATE).edit();
        editor.putString("IS_GUIDE", value);
        editor.apply();
    }

    public static String get_ads2_appopen_splash(Context context) {
        String restoredText;
        try {
            SharedPreferences prefs = context.getSharedPreferences(ads2_appopen_splash, Context.MODE_PRIVATE);
            restoredText = prefs.getString("IS_GUIDE", "");
        } catch (Exception e) {
            restoredText = "";
        }
        return restoredText;
    }

    /**
     * Stores the string under "IS_GUIDE" in the ads2_banner file.
     */
    public static void set_ads2_banner(Context context, String value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(ads2_banner, Context.MODE_PRIVATE).edit();
        editor.putString("IS_GUIDE", value);
        editor.apply();
    }

    public static String get_ads2_banner(Context context) {
        String restoredText;
        try {
            SharedPreferences prefs = context.getSharedPreferences(ads2_banner, Context.MODE_PRIVATE);
            restoredText = prefs.getString("IS_GUIDE", "");
        } catch (Exception e) {
            restoredText = "";
        }
        return restoredText;
    }

    /**
     * Stores the string under "IS_GUIDE" in the ads2_inter_other file.
     */
    public static void set_ads2_inter_other(Context context, String value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(ads2_inter_other, Context.MODE_PRIVATE).edit();
        editor.putString("IS_GUIDE", value);
        editor.apply();
    }

    public static String get_ads2_inter_other(Context context) {
        String restoredText;
        try {
            SharedPreferences prefs = context.getSharedPreferences(ads2_inter_other, Context.MODE_PRIVATE);
            restoredText = prefs.getString("IS_GUIDE", "");
        } catch (Exception e) {
            restoredText = "";
        }
        return restoredText;
    }

    /**
     * Stores the string under "IS_GUIDE" in the ads2_inter_splash file.
     */
    public static void set_ads2_inter_splash(Context context, String value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(ads2_inter_splash, Context.MODE_PRIVATE).edit();
        editor.putString("IS_GUIDE", value);
        editor.apply();
    }

    public static String get_ads2_inter_splash(Context context) {
        String restoredText;
        try {
            SharedPreferences prefs = context.getSharedPreferences(ads2_inter_splash, Context.MODE_PRIVATE);
            restoredText = prefs.getString("IS_GUIDE", "");
        } catch (Exception e) {
            restoredText = "";
        }
        return restoredText;
    }

    /**
     * Stores the string under "IS_GUIDE" in the ads2_inter_start file.
     */
    public static void set_ads2_inter_start(Context context, String value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(ads2_inter_start, Context.MODE_PRIVATE).edit();
        editor.putString("IS_GUIDE", value);
        editor.apply();
    }

    public static String get_ads2_inter_start(Context context) {
        String restoredText;
        try {
            SharedPreferences prefs = context.getSharedPreferences(ads2_inter_start, Context.MODE_PRIVATE);
            restoredText = prefs.getString("IS_GUIDE", "");
        } catch (Exception e) {
            restoredText = "";
        }
        return restoredText;
    }

    /**
     * Stores the string under "IS_GUIDE" in the ads2_native file.
     */
    public static void set_ads2_native(Context context, String value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(ads2_native, Context.MODE_PRIVATE).edit();
        editor.putString("IS_GUIDE", value);
        editor.apply();
    }

    /**
     * Returns "" when unset or on failure.
     */
    public static String get_ads2_native(Context context) {
        String restoredText;
        try {
            SharedPreferences prefs = context.getSharedPreferences(ads2_native, Context.MODE_PRIVATE);
            restoredText = prefs.getString("IS_GUIDE", "");
        } catch (Exception e) {
            restoredText = "";
        }
        return restoredText;
    }

    /**
     * This setter writes to the file name that ends with a space.
     */
    public static void set_aa_is_vpn(Context context, String value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(aa_is_vpn, Context.MODE_PRIVATE).edit();
        editor.putString("IS_GUIDE", value);
        editor.apply();
    }

    /**
     * Returns "" when unset or on failure.
     */
    public static String get_aa_is_vpn(Context context) {
        String restoredText;
        try {
            SharedPreferences prefs = context.getSharedPreferences(aa_is_vpn, Context.MODE_PRIVATE);
            restoredText = prefs.getString("IS_GUIDE", "");
        } catch (Exception e) {
            restoredText = "";
        }
        return restoredText;
    }

    /**
     * This flag lives only in memory and is not written anywhere here, so it starts as false each
     * time the class loads. It is a boxed Boolean, so if other code assigns null, using it as a
     * condition throws NullPointerException.
     */
    public static Boolean vpndialouge = false;

    /**
     * Stores the string under "IS_GUIDE" in the file named by the public field connect_vpn.
     */
    public static void set_connect_vpn(Context context, String value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(connect_vpn, Context.MODE_PRIVATE).edit();
        editor.putString("IS_GUIDE", value);
        editor.apply();
    }

    /**
     * Defaults to "false", not "", so an unset value reads the same as one stored as "false".
     */
    public static String get_connect_vpn(Context context) {
        String restoredText;
        try {
            SharedPreferences prefs = context.getSharedPreferences(connect_vpn, Context.MODE_PRIVATE);
            restoredText = prefs.getString("IS_GUIDE", "false");
        } catch (Exception e) {
            restoredText = "false";
        }
        return restoredText;
    }

    /**
     * Stores the string in the is_rectbanner file.
     */
    public static void set_is_rectbanner(Context context, String value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(is_rectbanner, Context.MODE_PRIVATE).edit();
        editor.putString("IS_GUIDE", value);
        editor.apply();
    }

    /**
     * Returns "false" when unset or on failure.
     */
    public static String get_is_rectbanner(Context context) {
        String restoredText;
        try {
            SharedPreferences prefs = context.getSharedPreferences(is_rectbanner, Context.MODE_PRIVATE);
            restoredText = prefs.getString("IS_GUIDE", "false");
        } catch (Exception e) {
            restoredText = "false";
        }
        return restoredText;
    }

    /**
     * Stores the string in the aa_is_rect_banner file, separate from is_rectbanner.
     */
    public static void set_aa_is_rect_banner(Context context, String value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(aa_is_rect_banner, Context.MODE_PRIVATE).edit();
        editor.putString("IS_GUIDE", value);
        editor.apply();
    }

    /**
     * Returns "false" when unset or on failure.
     */
    public static String get_aa_is_rect_banner(Context context) {
        String restoredText;
        try {
            SharedPreferences prefs = context.getSharedPreferences(aa_is_rect_banner, Context.MODE_PRIVATE);
            restoredText = prefs.getString("IS_GUIDE", "false");
        } catch (Exception e) {
            restoredText = "false";
        }
        return restoredText;
    }


    /**
     * The value is a boxed Boolean, and putBoolean unboxes it. A null argument therefore throws
     * NullPointerException before anything is stored.
     */
    public static void setrateDone(Context context, Boolean value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(rate, Context.MODE_PRIVATE).edit();
        editor.putBoolean("IS_GUIDE", value);

        editor.apply();
    }

    /**
     * Returns false when unset or on failure; for example, true is returned only after
     * setrateDone(ctx, true).
     */
    public static Boolean getis_rateDone(Context context) {
        try {
            SharedPreferences prefs = context.getSharedPreferences(rate, Context.MODE_PRIVATE);
            return prefs.getBoolean("IS_GUIDE", false);
        } catch (Exception e) {
            return false;
        }
    }


}
