package com.galdarix.freedownload.wallpaper.Helper;

import android.content.Context;
import android.os.AsyncTask;

import java.io.File;
import java.io.IOException;

import okhttp3.Cache;

/**
 * Clears the OkHttp cache that ApiClient keeps in the app cache's "http-cache" folder, off the
 * main thread, so the next API call asks the server again.
 */
public class HttpCacheHelper_Wallpaper_Ringtone extends AsyncTask<Void, Void, Void> {
    private final File directory;

    public HttpCacheHelper_Wallpaper_Ringtone(Context context) {
        directory = new File(context.getCacheDir() + "/http-cache");
    }

    @Override
    protected Void doInBackground(Void... voids) {
        try {
            new Cache(directory, 100L * 1024 * 1024).evictAll();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }
}
