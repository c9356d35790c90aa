/*
 * Gson fills these classes from the API's top-level JSON response: the four annotated fields take
 * the categories_list, images, tags_list and status keys, and read-only getters hand them to
 * callers. A list missing from the JSON stays null, so callers must check it before iterating.
 */
package com.galdarix.freedownload.wallpaper.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ApiModel_Wallpaper_Ringtone {

    @SerializedName("categories_list")
    @Expose
    private List<CategoriesListModel_Wallpaper_Ringtone> categoriesList = null;
    @SerializedName("images")
    @Expose
    private List<ImageModel_Wallpaper_Ringtone> images = null;
    @SerializedName("tags_list")
    @Expose
    private List<TagsListModel_Wallpaper_Ringtone> tagsList = null;
    @SerializedName("status")
    @Expose
    private Integer status;

    public List<TagsListModel_Wallpaper_Ringtone> getTagsList() {
        return tagsList;
    }
    public Integer getStatus() {
        return status;
    }

    public List<ImageModel_Wallpaper_Ringtone> getImages() {
        return images;
    }

    public List<CategoriesListModel_Wallpaper_Ringtone> getCategoriesList() {
        return categoriesList;
    }
}
