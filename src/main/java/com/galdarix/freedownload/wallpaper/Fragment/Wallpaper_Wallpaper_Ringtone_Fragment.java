/*
 * Shows a swipeable pager of wallpaper images, given as a parcelable list and a start index, and
 * offers share, set-as-wallpaper and download actions for whichever page is showing. Each action
 * builds a download URL from the current item's thumbnail URL by string replacement. It then loads
 * that URL through Glide as a Bitmap sized to the phone dimensions kept in shared preferences, and
 * passes the bitmap to a helper task or writes it to a file. An activity-scoped view model holds
 * the current page position and two busy flags that refuse a second set or download while one is
 * running. onAttach must run before onCreate, because onCreate reads the preferences that onAttach
 * opens.
 */
package com.galdarix.freedownload.wallpaper.Fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.galdarix.freedownload.R;
import com.galdarix.freedownload.ads.Ads_constant;
import com.galdarix.freedownload.ads.Constant;
import com.galdarix.freedownload.wallpaper.Helper.DownloadHelper_Wallpaper_Ringtone;
import com.galdarix.freedownload.wallpaper.Helper.PrDownloadHelper_Wallpaper_Ringtone;
import com.galdarix.freedownload.wallpaper.Helper.SetWallpaperHelper_Wallpaper_Ringtone;
import com.galdarix.freedownload.wallpaper.adapter.WallpaperPagerAdapter_Wallpaper_Ringtone;
import com.galdarix.freedownload.wallpaper.model.ImageModel_Wallpaper_Ringtone;
import com.galdarix.freedownload.wallpaper.model.SharedViewModel_Wallpaper_Ringtone;
import com.galdarix.freedownload.wallpaper.utils.Constants;
import com.tapadoo.alerter.Alerter;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

public class Wallpaper_Wallpaper_Ringtone_Fragment extends Fragment {


    /**
     * Both are bound in onViewCreated: back forwards to the activity's back handling, and imgshare
     * starts the share flow for the current page.
     */
    public ImageView back,imgshare;
    public Context context;
    /**
     * Every action indexes this list by viewPager.getCurrentItem(), so it must hold the same
     * items, in the same order, as the list given to the pager adapter.
     */
    public List<ImageModel_Wallpaper_Ringtone> images;
    /**
     * Set in onCreate from preferences, defaulting to "1080x1920", and spliced into image URLs and
     * file names before ".jpg".
     */
    public String PhoneRes;
    /**
     * Width and height are parsed with Integer.parseInt at each load, so a stored value that is
     * not a plain integer throws NumberFormatException from the click handler.
     */
    public String PhoneWidth;
    public String PhoneHeight;
    public String CacheImagesDir;
    public SharedPreferences sharedPreferences;
    public Activity activity;
    public ViewPager viewPager;
    /**
     * Obtained with the host activity as owner, so other fragments of that activity share the same
     * position and busy flags.
     */
    public SharedViewModel_Wallpaper_Ringtone sharedViewModel;
    private WallpaperPagerAdapter_Wallpaper_Ringtone wallpaperPagerAdapter;
    /**
     * Unboxed by putInt in onSaveInstanceState, so onCreate must have set it before state is
     * saved.
     */
    private Integer index;
    public LinearLayout button,button2;


    LinearLayout banner_container;
    /**
     * Given fresh layout params by smallnative when no ad is loaded.
     */
    RelativeLayout addcontain;
    public Wallpaper_Wallpaper_Ringtone_Fragment() {
    }

    /**
     * Stores the context and opens the preferences and the view model here, because onCreate reads
     * the preferences and onViewCreated uses the view model.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        this.sharedPreferences = getActivity().getSharedPreferences(Constants.SETTINGS_SHARED_PREFERENCES, Context.MODE_PRIVATE);
        this.sharedViewModel = ViewModelProviders.of(getActivity()).get(SharedViewModel_Wallpaper_Ringtone.class);
    }

    /**
     * In the fragment lifecycle this runs after onViewCreated returns, so the activity field is
     * set by the time click handlers and Glide callbacks read it; the synchronous part of
     * onViewCreated uses getActivity() instead.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        activity = getActivity();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Saved state takes precedence over the arguments; one of the two must be present and hold
        // "ImageModel" and "index", or these reads fail.
        Bundle args = savedInstanceState != null ? savedInstanceState : this.getArguments();
        this.images = args.getParcelableArrayList("ImageModel");
        this.index = args.getInt("index");
        // Both values were read just above. After the clear, any later read of "ImageModel" or
        // "index" from this bundle finds nothing, so a recreated fragment reads them from the state
        // that onSaveInstanceState keeps.
        this.getArguments().clear();
        // Defaults apply when the keys were never stored, e.g. PhoneRes "1080x1920", width "1080",
        // height "1920".
        this.PhoneRes = sharedPreferences.getString(Constants.SETTINGS_PHONE_RESOLUTION, "1080x1920");
        this.PhoneWidth = sharedPreferences.getString(Constants.SETTINGS_PHONE_WIDTH, "1080");
        this.PhoneHeight = sharedPreferences.getString(Constants.SETTINGS_PHONE_HEIGHT, "1920");
        this.CacheImagesDir = sharedPreferences.getString(Constants.SETTINGS_CACHE_IMAGES_DIR, null);
    }

    /**
     * Writes the list and position back under the same keys that onCreate reads. The raw ArrayList
     * cast relies on images being the ArrayList returned by getParcelableArrayList.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelableArrayList("ImageModel", (ArrayList) images);
        outState.putInt("index", index);
    }

    /**
     * attachToRoot is false because the fragment manager adds the returned view to the container
     * itself.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_wallpaper, container, false);
    }

    /**
     * Builds the pager, binds views, loads the ad area and wires the back, share, set and download
     * buttons.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                int sdkInt = Build.VERSION.SDK_INT;
                boolean SoftKeyPresent = sharedPreferences.getBoolean(Constants.SETTINGS_SOFT_KEY, true);
            }
        });
        // The adapter gets the child fragment manager, so its pages are nested fragments owned by
        // this fragment.
        wallpaperPagerAdapter = new WallpaperPagerAdapter_Wallpaper_Ringtone(this.context, getChildFragmentManager(), this.images);
        wallpaperPagerAdapter.notifyDataSetChanged();
        int number = wallpaperPagerAdapter.getCount();
        viewPager = view.findViewById(R.id.viewPager);


        native_detail = view.findViewById(R.id.native_detail);
        banner_native = view.findViewById(R.id.banner_native);
        addcontain= view.findViewById(R.id.addcontain);
        // Called only after native_detail, banner_native and addcontain are found, because it
        // writes into those views.
        smallnative();
        back = view.findViewById(R.id.backImg);
        imgshare = view.findViewById(R.id.imgshare);
        back.setOnClickListener(new  View.OnClickListener(){
            public void onClick(View view){
                getActivity().onBackPressed();
            }
        });


        imgshare.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Example: a thumbnail ".../walls/thumb/sea.jpg" becomes ".../download/sea.jpg",
                // then ".../download/sea-1080x1920.jpg" with the default resolution.
                String url = images.get(viewPager.getCurrentItem()).getThumbM().replace("walls/thumb", "download");
                url = url.replace(".jpg", "-" + PhoneRes + ".jpg");
                // String.replace removes every occurrence of the constant, so the file name is
                // whatever path remains, e.g. "sea-1080x1920.jpg" when the constant is the whole
                // leading part.
                final String fileName = url.replace(Constants.DOWNLOAD_URL_START, "");
                // onlyRetrieveFromCache(true) stops any network fetch, so sharing succeeds only
                // when this exact request is already in Glide's disk cache; otherwise onLoadFailed
                // shows the retry message. submit() has no view target, so the listener is the
                // only place the bitmap arrives.
                Glide.with(context).asBitmap().load(url).apply(new RequestOptions().dontTransform().timeout(30000).onlyRetrieveFromCache(true).skipMemoryCache(true)
                        .override(Integer.parseInt(PhoneWidth), Integer.parseInt(PhoneHeight))).listener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                        // Shown for any load failure, including a cache miss.
                        Alerter.create(activity).setTitle("try again after image loaded completely").setDuration(1000).setIcon(R.drawable.error_icon).enableSwipeToDismiss().setBackgroundColorRes(R.color.colorDanger).show();
                        // Returning false lets Glide also pass the failure on to the submit()
                        // target.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                        // The target folder is made first, so the share works before the first
                        // download too.
                        File file = new File(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + Constants.DIRECTORY_SEPARATOR + Constants.APPNAME + "/Wallpapers").getAbsoluteFile(), fileName);
                        // The return value of mkdirs is not checked; when the folder already
                        // exists it returns false and the write still goes ahead.
                        file.getParentFile().mkdirs();
                        try {
                            FileOutputStream fos = null;
                            fos = new FileOutputStream(file);
                            // The bitmap is re-encoded as JPEG at quality 100, so the file holds
                            // the resized bitmap and not the server's original bytes.
                            resource.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                            fos.close();
                            if (file.exists()) {
                                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                                shareIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                                shareIntent.setType("image/*");
                                shareIntent.setDataAndType(Uri.fromFile(file), "image/*");
                                 if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.N)
                                    shareIntent.setDataAndType(Uri.fromFile(file), "image/*");
                                else {
                                    shareIntent.setDataAndType(FileProvider.getUriForFile(context,context.getPackageName()  + ".provider", file),"image/*");
                                 }

                                shareIntent.addCategory(Intent.CATEGORY_DEFAULT);
                                shareIntent.putExtra("mimeType", "image/*");
                                // Share the same URI as the data (a content URI on Android N and later)
                                shareIntent.putExtra(Intent.EXTRA_STREAM, shareIntent.getData());
                                shareIntent.putExtra(Intent.EXTRA_TEXT, "Wallpaper by " + getActivity().getPackageName());
                                // Needed so the app picked in the chooser may read the content
                                // URI.
                                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                startActivity(Intent.createChooser(shareIntent, "Share Image"));
                            }
                        } catch (Exception e) {
                            // Any failure while writing or sharing is only logged, and the user
                            // sees no message.
                            Log.d("Exceptiooooon", String.valueOf(e));
                        }
                        // Returning true marks the resource as handled, so Glide does not also
                        // deliver it to the target.
                        return true;
                    }
                }).submit();
            }
        });


        // With an empty list no adapter is set, and getCurrentItem() below returns 0.
        if (number > 0) {
            viewPager.setAdapter(this.wallpaperPagerAdapter);
            viewPager.setOffscreenPageLimit(1);
            viewPager.setCurrentItem(this.index);
        }
        // Publishes the start page once; after this only onPageSelected updates the shared
        // position.
        sharedViewModel.setRecyclerPosition(viewPager.getCurrentItem());
        this.button = view.findViewById(R.id.DlButton);
        this.button2 = view.findViewById(R.id.SetButton);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) { }
            @Override
            public void onPageSelected(int i) { sharedViewModel.setRecyclerPosition(i); }
            @Override
            public void onPageScrollStateChanged(int i) { }
        });

        // On Android N and later a dialog offers home, lock or both; on older versions the
        // wallpaper is always set for both.
        this.button2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // The posted runnable runs on a later turn of the main looper, after the click
                // handler has returned.
                new Handler().post(new Runnable() {
                    public void run() {
                        if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)) {
                            AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
                            LayoutInflater layoutInflater = getLayoutInflater();
                            View dialogview = layoutInflater.inflate(R.layout.set_wallpaper_dialog, null);
                            alertDialog.setView(dialogview);
                            final AlertDialog dialog = alertDialog.create();
                            LinearLayout button = dialogview.findViewById(R.id.HomeScreen);
                            button.setOnClickListener(new View.OnClickListener() {
                                public void onClick(View view) {
                                    dialog.dismiss();
                                    setWallpaper(view, Constants.SET_HOME_WALLPAPER);
                                }
                            });
                            LinearLayout button2 = dialogview.findViewById(R.id.LockScreen);
                            button2.setOnClickListener(new View.OnClickListener() {
                                public void onClick(View view) {
                                    dialog.dismiss();
                                    setWallpaper(view, Constants.SET_LOCK_WALLPAPER);
                                }
                            });
                            LinearLayout button3 = dialogview.findViewById(R.id.BothScreen);
                            button3.setOnClickListener(new View.OnClickListener() {
                                public void onClick(View view) {
                                    dialog.dismiss();
                                    setWallpaper(view, Constants.SET_BOTH_WALLPAPER);
                                }
                            });
                            dialog.show();
                            // Returning here keeps the older-version fallback below from also
                            // running.
                            return;
                        }
                            setWallpaper(view, Constants.SET_BOTH_WALLPAPER);
                    }
                });
            }
        });
        // Lollipop and later inflate download_wallpaper_dialog, and older versions inflate the
        // api19 layout. Both layouts must contain Adapted and Original views, which get identical
        // handlers.
        this.button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                new Handler().post(new Runnable() {
                    public void run() {
                        LayoutInflater layoutInflater = getLayoutInflater();
                        if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)) {
                            AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
                            View dialogview = layoutInflater.inflate(R.layout.download_wallpaper_dialog, null);
                            alertDialog.setView(dialogview);
                            final AlertDialog dialog = alertDialog.create();
                            LinearLayout button = dialogview.findViewById(R.id.Adapted);
                            button.setOnClickListener(new View.OnClickListener() {
                                public void onClick(View view) {
                                    dialog.dismiss();
                                    downloadWallpaper(view, Constants.DL_ADAPTED_WALLPAPER);
                                }
                            });
                            LinearLayout button2 = dialogview.findViewById(R.id.Original);
                            button2.setOnClickListener(new View.OnClickListener() {
                                public void onClick(View view) {
                                    dialog.dismiss();
                                    downloadWallpaper(view, Constants.DL_ORIGINAL_WALLPAPER);
                                }
                            });
                            dialog.show();
                            return;
                        }
                        AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
                        View dialogview = layoutInflater.inflate(R.layout.download_wallpaper_dialog_api19, null);
                        alertDialog.setView(dialogview);
                        final AlertDialog dialog = alertDialog.create();
                        LinearLayout button = dialogview.findViewById(R.id.Adapted);
                        button.setOnClickListener(new View.OnClickListener() {
                            public void onClick(View view) {
                                dialog.dismiss();
                                downloadWallpaper(view, Constants.DL_ADAPTED_WALLPAPER);
                            }
                        });
                        LinearLayout button2 = dialogview.findViewById(R.id.Original);
                        button2.setOnClickListener(new View.OnClickListener() {
                            public void onClick(View view) {
                                dialog.dismiss();
                                downloadWallpaper(view, Constants.DL_ORIGINAL_WALLPAPER);
                            }
                        });
                        dialog.show();
                    }
                });
            }
        });
    }

    /**
     * Guarded by the view model's isSettingWallpaper flag. The flag is set here and cleared here
     * only when the load fails; on success it is still set when the helper task starts, and a
     * second call meanwhile gets "please wait !".
     */
    public void setWallpaper(final View view, final int value) {
        if (!this.sharedViewModel.getisSettingWallpaper()) {
            this.sharedViewModel.setisSettingWallpaper(true);
            // Hides any alert still on screen so the new 8000 ms progress alert is the one shown.
            if (Alerter.isShowing()) {
                Alerter.hide();
            }
            switch (value) {
                case Constants.SET_BOTH_WALLPAPER:
                    Alerter.create(activity).setTitle("setting wallpaper").setDuration(8000).setIcon(R.drawable.wallpaper_icon).enableSwipeToDismiss().setBackgroundColorRes(R.color.colorPrimaryDark).show();
                    break;
                case Constants.SET_HOME_WALLPAPER:
                    Alerter.create(activity).setTitle("setting home wallpaper").setDuration(8000).setIcon(R.drawable.wallpaper_icon).enableSwipeToDismiss().setBackgroundColorRes(R.color.colorPrimaryDark).show();
                    break;
                case Constants.SET_LOCK_WALLPAPER:
                    Alerter.create(activity).setTitle("setting lock wallpaper").setDuration(8000).setIcon(R.drawable.wallpaper_icon).enableSwipeToDismiss().setBackgroundColorRes(R.color.colorPrimaryDark).show();
                    break;
            }
            // Same URL as the share flow, but this load may go to the network because
            // onlyRetrieveFromCache is not set.
            String url = this.images.get(this.viewPager.getCurrentItem()).getThumbM().replace("walls/thumb", "download");
            url = url.replace(".jpg", "-" + this.PhoneRes + ".jpg");
            Glide.with(this.context).asBitmap().load(url).apply(new RequestOptions().dontTransform().timeout(30000).skipMemoryCache(true).override(Integer.parseInt(this.PhoneWidth), Integer.parseInt(this.PhoneHeight))).listener(new RequestListener<Bitmap>() {
                @Override
                public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                    Alerter.create(activity).setTitle("error occured while setting wallpaper").setDuration(1000).setIcon(R.drawable.error_icon).enableSwipeToDismiss().setBackgroundColorRes(R.color.colorDanger).show();
                    sharedViewModel.setisSettingWallpaper(false);
                    return false;
                }

                @Override
                public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                    // value selects the helper's mode; a value matching none of the three
                    // constants starts no helper.
                    switch (value) {
                        case Constants.SET_BOTH_WALLPAPER:
                            new SetWallpaperHelper_Wallpaper_Ringtone(resource, activity, Constants.SET_BOTH_WALLPAPER).execute();
                            break;
                        case Constants.SET_HOME_WALLPAPER:
                            new SetWallpaperHelper_Wallpaper_Ringtone(resource, activity, Constants.SET_HOME_WALLPAPER).execute();
                            break;
                        case Constants.SET_LOCK_WALLPAPER:
                            new SetWallpaperHelper_Wallpaper_Ringtone(resource, activity, Constants.SET_LOCK_WALLPAPER).execute();
                            break;
                    }
                    // True tells Glide the bitmap was consumed by the helper and is not delivered
                    // to the target.
                    return true;
                }
            }).submit();
        } else {
            Alerter.create(activity).setTitle("please wait !").setDuration(1000).setIcon(R.drawable.error_icon).enableSwipeToDismiss().setBackgroundColorRes(R.color.colorDanger).show();
        }
    }
    /**
     * Both download types test and set the same isDownloadingWallpaper flag, so a running download
     * of either kind refuses another.
     */
    public void downloadWallpaper(final View view, final int type) {
        switch (type) {
            case Constants.DL_ORIGINAL_WALLPAPER:
                if (!this.sharedViewModel.getIsDownloadingWallpaper()) {
                    this.sharedViewModel.setIsDownloadingWallpaper(true);
                    new Handler().post(new Runnable() {
                        @Override
                        public void run() {
                            // Original download: ".../walls/thumb/sea.jpg" becomes
                            // ".../wallpapers/sea.jpg" with no resolution suffix. The helper
                            // receives the URL and fetches it itself rather than through Glide.
                            String dlurl = images.get(viewPager.getCurrentItem()).getThumbM().replace("walls/thumb", "wallpapers");
                            String fileName = dlurl.replace(Constants.DOWNLOAD_URL_ORG_START, "");
                            new PrDownloadHelper_Wallpaper_Ringtone(dlurl, fileName, activity).execute();
                        }
                    });
                } else {
                    Alerter.create(activity).setTitle("please wait !").setDuration(1000).setIcon(R.drawable.error_icon).enableSwipeToDismiss().setBackgroundColorRes(R.color.colorDanger).show();
                }
                break;
            case Constants.DL_ADAPTED_WALLPAPER:
                if (!this.sharedViewModel.getIsDownloadingWallpaper()) {
                    this.sharedViewModel.setIsDownloadingWallpaper(true);
                    // The "downloading" alert is posted, so it appears after this method has
                    // started the Glide load.
                    new Handler().post(new Runnable() {
                        @Override
                        public void run() {
                            if (Alerter.isShowing()) {
                                Alerter.hide();
                            }
                            Alerter.create(activity).setTitle("downloading").setIcon(R.drawable.download_icon).enableSwipeToDismiss().setDuration(8000).setBackgroundColorRes(R.color.colorPrimaryDark).show();
                        }
                    });
                    // The adapted download uses the same resized URL and file name rule as the
                    // share flow, e.g. "sea-1080x1920.jpg".
                    String url = this.images.get(this.viewPager.getCurrentItem()).getThumbM().replace("walls/thumb", "download");
                    url = url.replace(".jpg", "-" + this.PhoneRes + ".jpg");
                    final String fileName = url.replace(Constants.DOWNLOAD_URL_START, "");
                    // Unlike set and share, this request allows both the memory and disk caches as
                    // well as the network.
                    Glide.with(this.context).asBitmap().load(url).apply(new RequestOptions().dontTransform().timeout(30000).onlyRetrieveFromCache(false).skipMemoryCache(false).override(Integer.parseInt(this.PhoneWidth), Integer.parseInt(this.PhoneHeight))).listener(new RequestListener<Bitmap>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                            if (Alerter.isShowing()) {
                                Alerter.hide();
                            }
                            Alerter.create(activity).setTitle("Downloading Failed").setDuration(1000).setIcon(R.drawable.error_icon).enableSwipeToDismiss().setBackgroundColorRes(R.color.colorDanger).show();
                            // The flag is cleared here only on failure; on success it is still set
                            // when DownloadHelper starts.
                            sharedViewModel.setIsDownloadingWallpaper(false);
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {

                            new DownloadHelper_Wallpaper_Ringtone(resource, fileName, activity).execute();
                            // Returning false lets Glide also deliver the bitmap to the submit()
                            // target after the helper is started.
                            return false;
                        }
                    }).submit();
                } else {
                    // When busy, waits 100 ms, hides any showing alert, then posts the "please
                    // wait !" alert on the UI thread.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (Alerter.isShowing()) {
                                        Alerter.hide();
                                    }
                                    new Handler().post(new Runnable() {
                                        @Override
                                        public void run() {

                                            Alerter.create(activity).setTitle("please wait !").setDuration(1000).setIcon(R.drawable.error_icon).enableSwipeToDismiss().setBackgroundColorRes(R.color.colorDanger).show();
                                        }
                                    });
                                }
                            });
                        }
                    }, 100);
                }
                break;
        }
    }
    /**
     * Native ad views, found in onViewCreated and filled by smallnative.
     */
    private LinearLayout banner_native;
    private FrameLayout native_detail;

    /**
     * Ads load only when the device is online and the stored ad status equals "on", ignoring case.
     * The rect-banner setting "true" picks a small banner, and any other value picks a small
     * native ad. Otherwise addcontain gets MATCH_PARENT width and WRAP_CONTENT height.
     */
    public void smallnative() {
        if (Constant.isOnline(getActivity())) {
            if (Ads_constant.getads_status(getActivity()).equalsIgnoreCase("on")) {
                if (!Ads_constant.get_aa_is_rect_banner(getActivity()).equalsIgnoreCase("true")) {
                    Constant.load_small_NativeAds(getActivity(), native_detail, banner_native);
                    // The static GoogleNativeSmall is set to null between the two loads, so the
                    // second call starts with that field empty.
                    Constant.GoogleNativeSmall = null;
                    Constant.load_small_NativeAds(getActivity(), native_detail, banner_native);
                } else {
                    Constant.SmallBanner(getActivity(), banner_native);
                }
            } else {
                // Offline or with ads off, no ad loads and only addcontain's layout params are
                // replaced.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                addcontain.setLayoutParams(params);
            }
        } else {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            addcontain.setLayoutParams(params);
        }
    }
}
