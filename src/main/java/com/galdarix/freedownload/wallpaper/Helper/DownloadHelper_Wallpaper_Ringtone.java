/*
 * Writes a wallpaper bitmap to disk off the main thread and reports the result on it. The
 * constructor must run on a FragmentActivity, since it casts to one to get the activity-scoped
 * SharedViewModel. doInBackground writes the file, and onPostExecute lowers the downloading flag
 * before showing a banner. wallpaperFile is shared with PrDownloadHelper, which overrides
 * doInBackground and passes a null bitmap, as the bitmap is read only here.
 */
package com.galdarix.freedownload.wallpaper.Helper;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Environment;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;

import com.galdarix.freedownload.R;
import com.galdarix.freedownload.wallpaper.model.SharedViewModel_Wallpaper_Ringtone;
import com.galdarix.freedownload.wallpaper.utils.Constants;
import com.tapadoo.alerter.Alerter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Saves the adapted wallpaper bitmap as a JPEG in Download/WallpapersAndRingtones1/Wallpapers/,
 * the folder the Downloaded tab lists, then lowers the shared downloading flag and reports the
 * result with an Alerter banner.
 */
public class DownloadHelper_Wallpaper_Ringtone extends AsyncTask<Void, Void, Boolean> {
    private final Bitmap bitmap;
    final String fileName;
    final Activity activity;
    final SharedViewModel_Wallpaper_Ringtone sharedViewModel;

    public DownloadHelper_Wallpaper_Ringtone(Bitmap bitmap, String fileName, Activity activity) {
        this.bitmap = bitmap;
        this.fileName = fileName;
        this.activity = activity;
        // The cast throws ClassCastException for an activity that is not a FragmentActivity.
        sharedViewModel = ViewModelProviders.of((FragmentActivity) activity).get(SharedViewModel_Wallpaper_Ringtone.class);
    }

    /**
     * Makes the folder on each call, since mkdirs leaves an existing one alone, and returns the
     * target file; a file of the same name is overwritten when written.
     */
    static File wallpaperFile(String fileName) {
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                Constants.APPNAME + Constants.DIRECTORY_SEPARATOR + "Wallpapers");
        folder.mkdirs();
        return new File(folder, fileName);
    }

    @Override
    protected Boolean doInBackground(Void... voids) {
        try (OutputStream out = new FileOutputStream(wallpaperFile(fileName))) {
            // Quality 100 keeps JPEG loss lowest. compress returns false when encoding fails,
            // which yields the failure banner just as an IOException does.
            return bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            return false;
        }
    }

    @Override
    protected void onPostExecute(Boolean saved) {
        // The flag is lowered whatever the outcome, so the UI watching it stops waiting.
        sharedViewModel.setIsDownloadingWallpaper(false);
        if (Alerter.isShowing()) {
            // Any banner already up is hidden first, so the result banner replaces it.
            Alerter.hide();
        }
        if (saved) {
            Alerter.create(activity).setTitle("wallpaper downloaded").setDuration(Constants.ALERT_DURATION).setIcon(R.drawable.check_icon)
                    .enableSwipeToDismiss().setBackgroundColorRes(R.color.colorPrimary).show();
        } else {
            Alerter.create(activity).setTitle("Downloading Failed").setDuration(Constants.ALERT_DURATION).setIcon(R.drawable.error_icon)
                    .enableSwipeToDismiss().setBackgroundColorRes(R.color.colorDanger).show();
        }
    }
}
