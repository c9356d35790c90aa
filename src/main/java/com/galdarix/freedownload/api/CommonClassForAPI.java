/*
 * Wraps one Retrofit service, built with the Gson converter and the RxJava2 call adapter, behind a
 * lazily made shared instance. callTwitterApi sends the tweet id as a form field to the full URL
 * given on each call, performs the request on the io scheduler and hands the results over on the
 * main thread. Each onNext, onError and onComplete is passed straight to the caller's observer.
 */
package com.galdarix.freedownload.api;

import android.content.Context;

import com.galdarix.freedownload.model.TwitterResponse;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * Asks the downloader API for a tweet's media: a form POST of the tweet id to the given URL.
 */
public class CommonClassForAPI {
    /**
     * Made on the first getInstance call and reused afterwards, so all callers share one Retrofit
     * client.
     */
    private static CommonClassForAPI instance;
    private final DownloaderApi api;

    interface DownloaderApi {
        @FormUrlEncoded
        @POST
        Observable<TwitterResponse> twitter(@Url String url, @Field("id") String tweetId);
    }

    private CommonClassForAPI() {
        api = new Retrofit.Builder()
                .baseUrl("https://downloader.example/")
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(DownloaderApi.class);
    }

    public static CommonClassForAPI getInstance(Context context) {
        if (instance == null) {
            instance = new CommonClassForAPI();
        }
        return instance;
    }

    /**
     * Delivers the answer to the observer on the main thread. The observer is forwarded to, not
     * subscribed, since a DisposableObserver takes one subscription only and callers reuse theirs.
     */
    public void callTwitterApi(final DisposableObserver<TwitterResponse> observer, String url, String tweetId) {
        // The network call runs on the io scheduler; observeOn moves the callbacks below to the
        // main thread.
        api.twitter(url, tweetId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<TwitterResponse>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                    }

                    @Override
                    public void onNext(TwitterResponse response) {
                        // Runs on the main thread, so the caller's observer may update views
                        // directly.
                        observer.onNext(response);
                    }

                    @Override
                    public void onError(Throwable error) {
                        observer.onError(error);
                    }

                    @Override
                    public void onComplete() {
                        observer.onComplete();
                    }
                });
    }
}
