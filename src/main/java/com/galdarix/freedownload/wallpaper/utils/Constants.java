/*
 * Holds app-wide values as static fields: the app and folder names, the API host and the download
 * URL prefixes built from it, fragment and navigation bundle keys, shared-preferences keys, and
 * int codes for download and wallpaper-target choices. The derived strings are computed once, in
 * field order, when the class loads. Changing APIHOST or APPNAME afterwards does not update
 * DOWNLOAD_FOLDER or the URL prefixes.
 */
package com.galdarix.freedownload.wallpaper.utils;

import android.os.Environment;

import java.util.ArrayList;

public class Constants {

    /**
     * String concatenation with the int 1 yields "WallpapersAndRingtones1", which becomes the last
     * part of DOWNLOAD_FOLDER.
     */
    public static String APPNAME = "WallpapersAndRingtones" + 1;

    public static String APIHOST = "https://hdqwalls.com";

    /**
     * Cache Operations
     */

    // Enable Cache
    public static boolean CACHE_ON = true;

    // Disable Cache
    public static boolean CACHE_OFF = false;
    /**
     * Declared before DOWNLOAD_FOLDER, which uses it during static initialization.
     */
    public static String DIRECTORY_SEPARATOR = "/";
    // Cache Folder Name
    public static String CACHE_IMAGES_FOLDER = "Images";

    public static final int ALERT_DURATION = 2500;

    // Home Category Name
    public static String HOME_KEY = "Home";
    // bundle key for fragment name
    public static String FRAGMENT_NAME = "FragmentName";
    /**
     * Tag and key values that callers pass as the tag argument of the Methods fragment helpers.
     */
    public static String MAIN_FRAGMENT_KEY = "MainFragment";
    public static String WALLPAPER_FRAGMENT_KEY = "WallpaperFragment";
    public static String SEARCH_FRAGMENT_KEY = "SearchFragment";
    public static String SETTINGS_FRAGMENT_KEY = "SettingsFragment";




    // Frame Layout Resource ID
    public static int MAIN_FRAME = 2131296275;

    /**
     * Download Constants
     */

    public static int HTTP_OK = 200;
    /**
     * Environment.DIRECTORY_PICTURES is "Pictures", so this evaluates to
     * "Pictures/WallpapersAndRingtones1", a path relative to external storage.
     */
    public static String DOWNLOAD_FOLDER = Environment.DIRECTORY_PICTURES + Constants.DIRECTORY_SEPARATOR + APPNAME;

    // Download options - INDEX [ 0, 1 ] => [ Adapted Image, Original Image ]
    public static final int DL_ADAPTED_WALLPAPER = 0;
    public static final int DL_ORIGINAL_WALLPAPER = 1;

    /**
     * Both prefixes are APIHOST plus a path segment with a trailing slash, so callers append only
     * the file part.
     */
    public static String DOWNLOAD_URL_START = APIHOST + "/download/";
    public static String DOWNLOAD_URL_ORG_START = APIHOST + "/wallpapers/";

    /**
     * Intent Constants
     */
    public static String IMAGE_PATH_INTENT = APIHOST + "IMAGE_PATH_INTENT";

    /**
     * Home Navigation Keys
     */
    public static String NAVIGATION_HOME = "Home";
    public static String NAVIGATION_CATEGORY_HEADING = "Categories";
    public static String CATEGORY_STATE = "CategoryAvailable";
    public static String CATEGORY_NAME = "CategoryName";
    public static String ADAPTED_IMAGE = "AdaptedImage";
    public static String THUMB_IMAGE = "ThumbImage";
    public static String DEFAULT_PAGER = "Latest";
    public static String CURRENT_PAGER = "CurrentPager";
    /**
     * Page size used when requesting image lists.
     */
    public static int RECORDS_PER_PAGE = 100;

    /**
     * Settings
     */
    public static String SETTINGS_SHARED_PREFERENCES = "SETTINGS_SHARED_PREFERENCES";
    /**
     * Keys for values stored in the preferences file named by SETTINGS_SHARED_PREFERENCES.
     */
    public static String SETTINGS_STORAGE_PERMISSIONS = "SETTINGS_STORAGE_PERMISSIONS";
    public static String SETTINGS_FIRST_RUN = "SETTINGS_FIRST_RUN";
    public static String SETTINGS_PHONE_HEIGHT = "SETTINGS_PHONE_HEIGHT";
    public static String SETTINGS_PHONE_WIDTH = "SETTINGS_PHONE_WIDTH";
    public static String SETTINGS_PHONE_RESOLUTION = "SETTINGS_PHONE_RESOLUTION";
    public static String SETTINGS_CACHE_DIR = "SETTINGS_CACHE_DIR";
    public static String SETTINGS_CACHE_IMAGES_DIR = "SETTINGS_CACHE_IMAGES_DIR";
    public static String SETTINGS_NAV_HEIGHT = "SETTINGS_NAV_HEIGHT";
    public static String SETTINGS_STATUS_HEIGHT = "SETTINGS_STATUS_HEIGHT";
    public static String SETTINGS_SOFT_KEY = "SETTINGS_SOFT_KEY";

    /**
     * Codes for which screen receives a wallpaper: both, home only or lock only.
     */
    public static final int SET_BOTH_WALLPAPER = 0;
    public static final int SET_HOME_WALLPAPER = 1;
    public static final int SET_LOCK_WALLPAPER = 2;

    // Latest, Popular and Random pages
    public static final ArrayList<String> LprPages = new ArrayList<String>() {{
        add("Latest");
        add("Popular");
        add("Random");
    }};

}
