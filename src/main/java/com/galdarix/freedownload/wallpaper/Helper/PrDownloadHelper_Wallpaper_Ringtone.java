package com.galdarix.freedownload.wallpaper.Helper;

import android.app.Activity;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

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
        try (InputStream in = new URL(url).openStream()) {
            Files.copy(in, wallpaperFile(fileName).toPath(), StandardCopyOption.REPLACE_EXISTING);
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
