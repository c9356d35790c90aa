/*
 * Describes one wallpaper image: Gson fills six string fields from the picid, dir, picname,
 * thumbM, thumbD and imageP JSON keys. The class implements Parcelable so an instance can be put
 * in an Intent or Bundle. writeToParcel writes the six strings in a fixed order, and the Parcel
 * constructor, reached through CREATOR, reads them back in that same order.
 */
package com.galdarix.freedownload.wallpaper.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ImageModel_Wallpaper_Ringtone implements Parcelable {

    /**
     * Parcel Key
     */
    public static final String ImageModelParcel = "ImageModel";

    @SerializedName("picid")
    @Expose
    private String picid;
    @SerializedName("dir")
    @Expose
    private String dir;
    @SerializedName("picname")
    @Expose
    private String picname;
    @SerializedName("thumbM")
    @Expose
    private String thumbM;
    @SerializedName("thumbD")
    @Expose
    private String thumbD;
    @SerializedName("imageP")
    @Expose
    private String imageP;



    /**
     * Reads the strings in exactly the order writeToParcel wrote them, because a Parcel has no
     * field names. Swapping two reads would silently move values between fields.
     */
    protected ImageModel_Wallpaper_Ringtone(Parcel p) {
        picid = p.readString();
        dir = p.readString();
        picname = p.readString();
        thumbM = p.readString();
        thumbD = p.readString();
        imageP = p.readString();
    }

    /**
     * Android uses this static CREATOR to rebuild instances and arrays from a Parcel. Without it,
     * unparcelling fails at runtime.
     */
    public static final Creator<ImageModel_Wallpaper_Ringtone> CREATOR = new Creator<ImageModel_Wallpaper_Ringtone>() {
        @Override
        public ImageModel_Wallpaper_Ringtone createFromParcel(Parcel in) {
            return new ImageModel_Wallpaper_Ringtone(in);
        }

        @Override
        public ImageModel_Wallpaper_Ringtone[] newArray(int size) {
            return new ImageModel_Wallpaper_Ringtone[size];
        }
    };

    public String getPicid() {
        return picid;
    }

    public void setPicid(String picid) {
        this.picid = picid;
    }

    public String getDir() {
        return dir;
    }

    public void setDir(String dir) {
        this.dir = dir;
    }

    public String getPicname() {
        return picname;
    }

    public void setPicname(String picname) {
        this.picname = picname;
    }

    public String getThumbM() {
        return thumbM;
    }

    public void setThumbM(String thumbM) {
        this.thumbM = thumbM;
    }

    public String getThumbD() {
        return thumbD;
    }

    public void setThumbD(String thumbD) {
        this.thumbD = thumbD;
    }

    public String getImageP() {
        return imageP;
    }

    public void setImageP(String imageP) {
        this.imageP = imageP;
    }

    /**
     * Returns 0 because the object holds only strings and no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Any field added here must also be read at the same position in the Parcel constructor.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(picid);
        dest.writeString(dir);
        dest.writeString(picname);
        dest.writeString(thumbM);
        dest.writeString(thumbD);
        dest.writeString(imageP);
    }

}
