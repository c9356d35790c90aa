/*
 * Declares the wallpaper API as Retrofit calls. Every endpoint uses the path public/api5 with a
 * fixed req value, and each @Query argument is appended to that query. Every response is parsed
 * into ApiModel_Wallpaper_Ringtone.
 */
package com.galdarix.freedownload.wallpaper.api;

import com.galdarix.freedownload.wallpaper.model.ApiModel_Wallpaper_Ringtone;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ApiInterface {

    @GET("public/api5?req=tags_list")
    Call<ApiModel_Wallpaper_Ringtone> TagsList();

    @GET("public/api5?req=categories_list")
    Call<ApiModel_Wallpaper_Ringtone> CategoriesList();

    /**
     * Calling LatestImages(20, 1, order) requests
     * public/api5?req=images&records=20&page=1&order_by=order. A null order leaves order_by out of
     * the request.
     */
    @GET("public/api5?req=images")
    Call<ApiModel_Wallpaper_Ringtone> LatestImages(@Query("records") int records,
                                  @Query("page") int page,
                                  @Query("order_by") String order_by);

    /**
     * Uses the same req=images endpoint as LatestImages, plus a category filter.
     */
    @GET("public/api5?req=images")
    Call<ApiModel_Wallpaper_Ringtone> CategoryImages(@Query("records") int records,
                                    @Query("category") String cat_id,
                                    @Query("page") int page,
                                    @Query("order_by") String order_by);

    @GET("public/api5?req=tags_images")
    Call<ApiModel_Wallpaper_Ringtone> TagsImages(@Query("records") int records,
                                   @Query("page") int page,
                                   @Query("tag") String tag);

}
