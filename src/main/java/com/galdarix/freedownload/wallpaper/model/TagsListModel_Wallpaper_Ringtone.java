/*
 * Gson fills tagName from the TAGNAME key; @Expose matters only for a Gson built to require it.
 */
package com.galdarix.freedownload.wallpaper.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** One entry of the API's tags_list. */
public class TagsListModel_Wallpaper_Ringtone {
    @SerializedName("TAGNAME")
    @Expose
    private String tagName;

    public String getTagName() {
        return tagName;
    }
}
