package com.galdarix.freedownload.wallpaper.Helper;

import android.app.Activity;

import com.galdarix.freedownload.util.Utils;

import java.io.IOException;
import java.net.URL;

/**
 * Downloads the original wallpaper's bytes into the same folder as DownloadHelper, with the same
 * flag and banners.
 */
public class PrDownloadHelper_Wallpaper_Ringtone extends DownloadHelper_Wallpaper_Ringtone {
    private final String url;

    public PrDownloadHelper_Wallpaper_Ringtone(String url, String fileName, Activity activity) {
        super(null, fileName, activity);
        this.url = url;
    }

    @Override
    protected Boolean doInBackground(Void... voids) {
        try {
            Utils.copy(new URL(url).openStream(), wallpaperFile(fileName));
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
