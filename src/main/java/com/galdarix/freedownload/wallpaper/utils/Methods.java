/*
 * Static helpers for three jobs: fragment transactions on a given FragmentManager, screen and
 * system-bar measurement, and small UI and process tasks such as byte-count formatting, keyboard
 * control and restarting the app. Each fragment helper opens and commits its own transaction.
 * Replace and add skip the back stack when a fragment with the same tag already exists, and
 * ReplaceFragment names its back-stack entry after the tag, which getCurrentFragment returns. The
 * class keeps no state.
 */
package com.galdarix.freedownload.wallpaper.utils;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.io.File;
import java.util.Locale;

/**
 * Suppresses lint's API-level warnings for the whole class; the newer calls are guarded by SDK_INT
 * checks.
 */
@SuppressLint("NewApi")
public class Methods {

    /**
     * args must be non-null, since its FragmentName entry is read for the log line before the
     * transaction is built.
     */
    public static void ReplaceFragment(int id, Fragment fragment, Bundle args, String tag, FragmentManager fm, boolean addToBackStack) {
        FragmentTransaction ft = fm.beginTransaction();
        // A fragment already registered under this tag forces addToBackStack to false. Replacing
        // the same screen twice therefore doesn't add a second back-stack entry.
        if (fm.findFragmentByTag(tag) == null) {
            Log.d("" + tag, "fragment replaced Using ReplaceFragment() " + args.getString("FragmentName") + " addbacktostack " + addToBackStack);
        } else {
            Log.d("" + tag, "fragment replaced Using ReplaceFragment() " + args.getString("FragmentName") + " addbacktostack " + false);
            addToBackStack = false;
        }

        fragment.setArguments(args);
        ft.replace(id, fragment, tag);
        if (addToBackStack) {
            // Naming the entry with the tag is what lets getCurrentFragment return the tag later.
            ft.addToBackStack(tag);
        }
        ft.commit();
    }


    /**
     * Follows ReplaceFragment but adds on top of the container's current fragments instead of
     * replacing them.
     */
    public static void AddFragment(int id, Fragment fragment, Bundle args, String tag, FragmentManager fm, boolean addToBackStack) {
        FragmentTransaction ft = fm.beginTransaction();
        if (fm.findFragmentByTag(tag) == null) {
            Log.d("" + tag, "fragment replaced Using ReplaceFragment() " + args.getString("FragmentName") + " addbacktostack " + addToBackStack);
        } else {
            Log.d("" + tag, "fragment replaced Using ReplaceFragment() " + args.getString("FragmentName") + " addbacktostack " + false);
            addToBackStack = false;
        }

        fragment.setArguments(args);
        ft.add(id, fragment, tag);
        if (addToBackStack) {
            // This entry has a null name, so getCurrentFragment returns null when it is the top
            // entry.
            ft.addToBackStack(null);
        }
        ft.commit();
    }

    /**
     * Does nothing if no fragment has this tag. The same lookup-then-commit pattern is used by
     * ShowFragment and RemoveFragment.
     */
    public static void HideFragment(FragmentManager fm, String tag) {
        FragmentTransaction ft = fm.beginTransaction();
        Fragment hideFragment = fm.findFragmentByTag(tag);
        if (hideFragment != null) {
            ft.hide(hideFragment);
            ft.commit();
            Log.d("" + tag, "fragment hided Using HideFragment()");
        }
    }

    public static void ShowFragment(FragmentManager fm, String tag) {
        FragmentTransaction ft = fm.beginTransaction();
        Fragment showFragment = fm.findFragmentByTag(tag);
        if (showFragment != null) {
            ft.show(showFragment);
            ft.commit();
            Log.d("" + tag, "fragment shown Using ShowFragment()");
        }
    }

    public static void RemoveFragment(FragmentManager fm, String tag) {
        FragmentTransaction ft = fm.beginTransaction();
        Fragment removeFragment = fm.findFragmentByTag(tag);
        if (removeFragment != null) {
            ft.remove(removeFragment);
            ft.commit();
            Log.d("" + tag, "fragment removed Using RemoveFragment()");
        }
    }

    public static int InStackFragments(FragmentManager fm) {
        return fm.getBackStackEntryCount();
    }

    /**
     * Pops back to the first entry inclusive, which empties the whole back stack in one call. It
     * does nothing when the stack is already empty.
     */
    public static void ClearBackStackFragments(FragmentManager fm) {
        if (fm.getBackStackEntryCount() > 0) {
            FragmentManager.BackStackEntry first = fm.getBackStackEntryAt(0);
            fm.popBackStack(first.getId(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
            Log.d("Fragments", "Clear Back Stack Fragments All Removed");
        }
    }

    /**
     * Requires a non-empty back stack: with a count of 0 it asks for entry -1, and
     * getBackStackEntryAt fails.
     */
    public static String getCurrentFragment(FragmentManager fm) {
        int cnt = fm.getBackStackEntryCount();
        FragmentManager.BackStackEntry last = fm.getBackStackEntryAt(cnt - 1);
        fm.findFragmentByTag(last.getName());
        return last.getName();
    }

    /**
     * Returns {width, height} with the orientation swapped out, so both orientations give the same
     * pair. For example, a landscape real size of 2340x1080 becomes {1080, 2340}.
     */
    public static int[] getScreenSize(Context context) {
        int currentapiVersion = Build.VERSION.SDK_INT;
        int[] resolution = new int[2];
        int screenHeight;
        int screenWidth;
        int rotation = context.getResources().getConfiguration().orientation;

        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);

        Display display = wm.getDefaultDisplay();
        if (currentapiVersion >= Build.VERSION_CODES.HONEYCOMB_MR2) {
            Point size = new Point();
            if (currentapiVersion >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                // getRealSize includes the system bars, unlike getSize in the older branch.
                display.getRealSize(size);
                screenWidth = size.x;
                screenHeight = size.y;
            } else {
                display.getSize(size);
                screenWidth = size.x;
                screenHeight = size.y;
            }
        } else {
            screenWidth = display.getWidth();
            screenHeight = display.getHeight();
        }

        resolution[0] = getWidth(screenWidth, screenHeight, rotation);
        resolution[1] = getHeight(screenWidth, screenHeight, rotation);
        return resolution;
    }

    /**
     * In any orientation other than portrait, the sides are swapped so the result is the portrait
     * width. getHeight mirrors this.
     */
    public static int getWidth(int screenWidth, int screenHeight, int rotation) {
        if (rotation == Configuration.ORIENTATION_PORTRAIT)
            return screenWidth;
        else return screenHeight;
    }

    public static int getHeight(int screenWidth, int screenHeight, int rotation) {
        if (rotation == Configuration.ORIENTATION_PORTRAIT)
            return screenHeight;
        else return screenWidth;
    }




    /**
     * For example, 1572864 and 5242880 bytes give "1.50Mb/5.00Mb".
     */
    public static String getProgressDisplayLine(long currentBytes, long completeBytes) {
        return getBytesToMBString(currentBytes) + "/" + getBytesToMBString(completeBytes);
    }

    public static String getBytesToMBString(long bytes) {
        // Locale.ENGLISH keeps the decimal separator a dot whatever the device locale.
        return String.format(Locale.ENGLISH, "%.2fMb", bytes / (1024.00 * 1024.00));
    }

    /**
     * Returns true when the real display is larger than the area apps can use, meaning on-screen
     * navigation keys take up space.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    public static boolean hasSoftKeys(WindowManager windowManager,Context context){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1)
        {
            Display d = windowManager.getDefaultDisplay();

            DisplayMetrics realDisplayMetrics = new DisplayMetrics();
            d.getRealMetrics(realDisplayMetrics);

            int realHeight = realDisplayMetrics.heightPixels;
            int realWidth = realDisplayMetrics.widthPixels;

            DisplayMetrics displayMetrics = new DisplayMetrics();
            d.getMetrics(displayMetrics);

            int displayHeight = displayMetrics.heightPixels;
            int displayWidth = displayMetrics.widthPixels;

            return (realWidth - displayWidth) > 0 || (realHeight - displayHeight) > 0;
        }
        else
        {
            // Before API 17, assumes soft keys when the device has neither a hardware menu key nor
            // a hardware back key.
            return !ViewConfiguration.get(context).hasPermanentMenuKey() && !KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK);
        }
    }

    /**
     * Reads the platform dimen resource by name and returns 0 if the resource isn't found.
     * getNavigationBarHeight works the same way.
     */
    public static int getStatusBarHeight(Context context) {
        int result = 0;
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    public static int getNavigationBarHeight(Context context) {
        int result = 0;
        int resourceId = context.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    public static File getCachePath(Context context){
        return context.getCacheDir();
    }

    /**
     * Restarts the app by starting its launcher activity as a fresh task and then ending the
     * process. The package must have a launch intent, or intent.getComponent() throws.
     */
    public static void triggerRebirth(Context context) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Intent mainIntent = Intent.makeRestartActivityTask(intent.getComponent());
        context.startActivity(mainIntent);
        // Must come after startActivity, since nothing in this process runs after exit.
        Runtime.getRuntime().exit(0);
    }

    public static void hideKeyboard(Activity activity) {
        // Uses the root content view's window token to close the keyboard; it does nothing if that
        // view is missing.
        View view = activity.findViewById(android.R.id.content);
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void showKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        // toggleSoftInput flips the current state, so calling this while the keyboard is already
        // shown hides it.
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
    }





}
