/*
 * Sets a bitmap as the device wallpaper on a background thread and reports the outcome on the UI
 * thread. The caller picks home, lock or both screens through condition, a Constants value;
 * doInBackground chooses between the single-argument setBitmap used before Android N and the
 * flag-based overload from N onward. Each handled outcome posts a Runnable to the main looper.
 * That Runnable replaces any visible Alerter banner with a success or error banner, then clears
 * the shared view model's setting-wallpaper flag. The context must be a FragmentActivity, because
 * the constructor casts it to reach the activity-scoped view model and the banners cast it to
 * Activity.
 */
package com.galdarix.freedownload.wallpaper.Helper;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;

import com.galdarix.freedownload.R;
import com.galdarix.freedownload.wallpaper.model.SharedViewModel_Wallpaper_Ringtone;
import com.galdarix.freedownload.wallpaper.utils.Constants;
import com.tapadoo.alerter.Alerter;

import java.io.IOException;

/**
 * Raw AsyncTask: parameters, progress and result are all untyped Object, and the result is always
 * null.
 */
public class SetWallpaperHelper_Wallpaper_Ringtone extends AsyncTask {
    Context context;
    private Bitmap bitmap;
    public int condition;
    /**
     * Activity-scoped view model; every posted banner Runnable sets its setting-wallpaper flag
     * back to false.
     */
    public SharedViewModel_Wallpaper_Ringtone sharedViewModel;

    public SetWallpaperHelper_Wallpaper_Ringtone(Bitmap bitmap, Context context, int condition) {
        this.bitmap = bitmap;
        this.context = context;
        this.condition = condition;
        // ViewModelProviders.of on the activity returns the instance shared by that activity and
        // its fragments, so clearing the flag here is visible to them; a context that is not a
        // FragmentActivity throws ClassCastException at construction.
        sharedViewModel = ViewModelProviders.of((FragmentActivity) context).get(SharedViewModel_Wallpaper_Ringtone.class);
    }

    @Override
    public Object doInBackground(Object[] objects) {
        // Runs on the AsyncTask worker thread, so the blocking setBitmap calls below stay off the
        // UI thread; nothing in this method touches views directly.
        WallpaperManager wallpaperManager = WallpaperManager.getInstance(context);

        // A condition that matches none of the three cases sets no wallpaper, shows no banner and
        // leaves the flag as it was.
        switch (condition) {
            case Constants.SET_BOTH_WALLPAPER:
                // Below API 24 WallpaperManager has no per-screen flags, so setBitmap(bitmap) is
                // the only call available, and it sets the system wallpaper.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                    try {
                        wallpaperManager.setBitmap(bitmap);
                        // Views may only be touched on the main thread, so posting to a Handler on
                        // the main looper moves the banner and the flag update there from the
                        // worker thread.
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                // Hiding a banner that is still showing means a quick second
                                // request replaces the old message instead of queuing behind it.
                                if (Alerter.isShowing()) {
                                    Alerter.hide();
                                }
                                Alerter.create((Activity) context)
                                        .setTitle("wallpaper set")
                                        .setDuration(1000)
                                        .setIcon(R.drawable.check_icon)
                                        .enableSwipeToDismiss()
                                        .setBackgroundColorRes(R.color.colorPrimary)
                                        .show();
                                // Clearing the flag inside the same Runnable keeps the view model
                                // update on the main thread and orders it after the banner.
                                sharedViewModel.setisSettingWallpaper(false);
                            }
                        });
                    } catch (IOException e) {
                        // Only IOException is caught on this path, which is the checked exception
                        // setBitmap declares for a failed write.
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                if (Alerter.isShowing()) {
                                    Alerter.hide();
                                }
                                Alerter.create((Activity) context)
                                        .setTitle("error occured while setting wallpaper")
                                        .setDuration(1000)
                                        .setIcon(R.drawable.error_icon)
                                        .enableSwipeToDismiss()
                                        .setBackgroundColorRes(R.color.colorDanger)
                                        .show();
                                sharedViewModel.setisSettingWallpaper(false);
                            }
                        });
                    }

                    // Each branch ends with its own break, so SET_BOTH_WALLPAPER never falls
                    // through into SET_HOME_WALLPAPER.
                    break;
                } else {
                    try {
                        // In setBitmap(bitmap, null, true, flag), a null crop hint uses the whole
                        // bitmap, true allows the wallpaper to be backed up, and the flag picks
                        // the screen. Setting the system screen and then the lock screen with the
                        // same bitmap makes both match.
                        wallpaperManager.setBitmap(bitmap, null, true, WallpaperManager.FLAG_SYSTEM);
                        wallpaperManager.setBitmap(bitmap, null, true, WallpaperManager.FLAG_LOCK);

                        // The success banner is queued once both screens are set; if the lock
                        // screen call throws, only the error banner is queued.
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                if (Alerter.isShowing()) {
                                    Alerter.hide();
                                }
                                Alerter.create((Activity) context)
                                        .setTitle("wallpaper set")
                                        .setDuration(1000)
                                        .setIcon(R.drawable.check_icon)
                                        .enableSwipeToDismiss()
                                        .setBackgroundColorRes(R.color.colorPrimary)
                                        .show();
                                sharedViewModel.setisSettingWallpaper(false);
                            }
                        });

                    } catch (Exception e) {
                        // The N+ paths catch Exception, not only IOException, so unchecked
                        // failures from either call also reach the error banner and clear the
                        // flag.
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                if (Alerter.isShowing()) {
                                    Alerter.hide();
                                }
                                Alerter.create((Activity) context)
                                        .setTitle("error occured while setting wallpaper")
                                        .setDuration(1000)
                                        .setIcon(R.drawable.error_icon)
                                        .enableSwipeToDismiss()
                                        .setBackgroundColorRes(R.color.colorDanger)
                                        .show();
                                sharedViewModel.setisSettingWallpaper(false);
                            }
                        });
                    }
                    break;
                }

            case Constants.SET_HOME_WALLPAPER:
                // Before N the home case makes the same call as the both case, since only one
                // wallpaper can be set.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                    try {
                        wallpaperManager.setBitmap(bitmap);
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                if (Alerter.isShowing()) {
                                    Alerter.hide();
                                }
                                Alerter.create((Activity) context)
                                        .setTitle("wallpaper set")
                                        .setDuration(1000)
                                        .setIcon(R.drawable.check_icon)
                                        .enableSwipeToDismiss()
                                        .setBackgroundColorRes(R.color.colorPrimary)
                                        .show();
                                sharedViewModel.setisSettingWallpaper(false);
                            }
                        });

                    } catch (IOException e) {
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                if (Alerter.isShowing()) {
                                    Alerter.hide();
                                }
                                Alerter.create((Activity) context)
                                        .setTitle("error occured while setting wallpaper")
                                        .setDuration(1000)
                                        .setIcon(R.drawable.error_icon)
                                        .enableSwipeToDismiss()
                                        .setBackgroundColorRes(R.color.colorDanger)
                                        .show();
                                sharedViewModel.setisSettingWallpaper(false);
                            }
                        });
                    }


                    break;
                } else {
                    try {
                        // Passing only FLAG_SYSTEM leaves the current lock screen wallpaper
                        // unchanged.
                        wallpaperManager.setBitmap(bitmap, null, true, WallpaperManager.FLAG_SYSTEM);

                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                if (Alerter.isShowing()) {
                                    Alerter.hide();
                                }
                                Alerter.create((Activity) context)
                                        .setTitle("wallpaper set")
                                        .setDuration(1000)
                                        .setIcon(R.drawable.check_icon)
                                        .enableSwipeToDismiss()
                                        .setBackgroundColorRes(R.color.colorPrimary)
                                        .show();
                                sharedViewModel.setisSettingWallpaper(false);
                            }
                        });


                    } catch (Exception e) {

                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                if (Alerter.isShowing()) {
                                    Alerter.hide();
                                }
                                Alerter.create((Activity) context)
                                        .setTitle("error occured while setting wallpaper")
                                        .setDuration(1000)
                                        .setIcon(R.drawable.error_icon)
                                        .enableSwipeToDismiss()
                                        .setBackgroundColorRes(R.color.colorDanger)
                                        .show();
                                sharedViewModel.setisSettingWallpaper(false);
                            }
                        });
                    }

                    break;
                }
            // SET_LOCK_WALLPAPER is the last case, so its pre-N branch, which has no break, simply
            // leaves the switch.
            case Constants.SET_LOCK_WALLPAPER:
                // Lock screen wallpaper cannot be set below N, so this branch sets nothing; it
                // only posts an error banner and clears the flag.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            if (Alerter.isShowing()) {
                                Alerter.hide();
                            }

                            Alerter.create((Activity) context)
                                    .setTitle("lock wallpaper not supported only in Android N or Above")
                                    .setDuration(1000)
                                    .setIcon(R.drawable.error_icon)
                                    .enableSwipeToDismiss()
                                    .setBackgroundColorRes(R.color.colorDanger)
                                    .show();
                            Toast.makeText(context, "", Toast.LENGTH_SHORT).show();
                            sharedViewModel.setisSettingWallpaper(false);
                        }
                    });

                } else {
                    try {

                        // FLAG_LOCK alone changes only the lock screen, and the home screen keeps
                        // its wallpaper.
                        wallpaperManager.setBitmap(bitmap, null, true, WallpaperManager.FLAG_LOCK);

                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                if (Alerter.isShowing()) {
                                    Alerter.hide();
                                }
                                Alerter.create((Activity) context)
                                        .setTitle("wallpaper set")
                                        .setDuration(1000)
                                        .setIcon(R.drawable.check_icon)
                                        .enableSwipeToDismiss()
                                        .setBackgroundColorRes(R.color.colorPrimary)
                                        .show();
                                sharedViewModel.setisSettingWallpaper(false);
                            }
                        });

                    } catch (Exception e) {
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                if (Alerter.isShowing()) {
                                    Alerter.hide();
                                }
                                Alerter.create((Activity) context)
                                        .setTitle("error occured while setting wallpaper")
                                        .setDuration(1000)
                                        .setIcon(R.drawable.error_icon)
                                        .enableSwipeToDismiss()
                                        .setBackgroundColorRes(R.color.colorDanger)
                                        .show();
                                sharedViewModel.setisSettingWallpaper(false);
                            }
                        });
                    }

                    break;
                }
        }

        // The AsyncTask result is unused, because outcomes are reported only through the posted
        // Runnables.
        return null;
    }

    /**
     * Adds nothing to the superclass, so all UI feedback comes from the Handler posts in
     * doInBackground.
     */
    @Override
    public void onPostExecute(Object o) {
        super.onPostExecute(o);
    }
}
