/*
 * Builds a Retrofit instance for the wallpaper API. Its OkHttp client keeps a disk cache under the
 * app cache directory and uses 60-second connect, read and write timeouts. Gson converts the
 * responses, and callbacks are delivered on the main thread. Each call creates a new client, cache
 * object and Retrofit instance.
 */
package com.galdarix.freedownload.wallpaper.api;

import android.content.Context;

import androidx.core.content.ContextCompat;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {

    public static Retrofit getApiClientRetrofit(Context context) {

        // The cache size is 100 × 1024 × 1024 = 104,857,600 bytes, stored in the http-cache
        // folder.
        final OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .cache(new Cache(new File(context.getCacheDir() + "/http-cache"),
                        100L * 1024 * 1024))
                .writeTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .connectTimeout(60, TimeUnit.SECONDS)
                .build();

        okHttpClient.cache();

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://api-host.example/")
                .client(okHttpClient)
                // The callbacks touch views: they run on the main thread, as Retrofit's Android
                // default does, whatever the host.
                .callbackExecutor(ContextCompat.getMainExecutor(context))
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        return retrofit;
    }



}
