/*
 * Holds one category as two strings, read by Gson from the CATID and CATNAME JSON keys or passed
 * to the two-argument constructor. Setters can change either value after the object is built.
 */
package com.galdarix.freedownload.wallpaper.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CategoriesListModel_Wallpaper_Ringtone {
    @SerializedName("CATID")
    @Expose
    private String cATID;
    @SerializedName("CATNAME")
    @Expose
    private String cATNAME;

    public CategoriesListModel_Wallpaper_Ringtone(String cATID, String cATNAME) {
        this.cATID = cATID;
        this.cATNAME = cATNAME;
    }

    public String getCATID() {
        return cATID;
    }

    public void setCATID(String cATID) {
        this.cATID = cATID;
    }

    public String getCATNAME() {
        return cATNAME;
    }

    public void setCATNAME(String cATNAME) {
        this.cATNAME = cATNAME;
    }
}
