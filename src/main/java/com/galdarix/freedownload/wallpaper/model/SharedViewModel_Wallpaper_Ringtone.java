/*
 * Keeps UI state in an AndroidX ViewModel, so it survives configuration changes and is shared by
 * every screen that gets the same instance. The state is a Bitmap, busy flags for downloading and
 * setting a wallpaper, pager and recycler positions, an auto-scroll flag and the current pager
 * name. Access is through plain getters and setters, with no observers or synchronization.
 */
package com.galdarix.freedownload.wallpaper.model;

import android.graphics.Bitmap;

import androidx.lifecycle.ViewModel;

public class SharedViewModel_Wallpaper_Ringtone extends ViewModel {

    /**
     * Public field, read and written directly with no accessor; it stays null until something
     * assigns it.
     */
    public Bitmap resource;
    private Boolean isDownloadingWallpaper = false;
    private Boolean isSettingWallpaper = false;
    private int pagerPosition = 0;
    private int recyclerPosition = 0;
    private Boolean recyclerAutoScroll = true;
    /**
     * Null until setCurrentPager is first called.
     */
    private String currentPager;

    public void setRecyclerAutoScroll(Boolean recyclerAutoScroll) {
        this.recyclerAutoScroll = recyclerAutoScroll;
    }

    public Boolean getRecyclerAutoScroll() { return recyclerAutoScroll; }

    public void setIsDownloadingWallpaper(Boolean isDownloadingWallpaper) {
        this.isDownloadingWallpaper = isDownloadingWallpaper;
    }

    /**
     * Unboxes the Boolean field, so if the setter was given null this getter throws
     * NullPointerException.
     */
    public boolean getIsDownloadingWallpaper() {
        return this.isDownloadingWallpaper;
    }

    public void setisSettingWallpaper(Boolean isSettingWallpaper) {
        this.isSettingWallpaper = isSettingWallpaper;
    }

    /**
     * Unboxes like getIsDownloadingWallpaper, so a null passed to the setter makes this getter
     * throw.
     */
    public boolean getisSettingWallpaper() { return this.isSettingWallpaper; }

    public void setCurrentPager(String currentPager){
        this.currentPager = currentPager;
    }

    public String getCurrentPager() {
        return currentPager;
    }

    public void setRecyclerPosition(int recyclerPosition) {
        this.recyclerPosition = recyclerPosition;
    }

    public int getRecyclerPosition() {
        return recyclerPosition;
    }

    public void setPagerPosition(int pagerPosition) {
        this.pagerPosition = pagerPosition;
    }

    public int getPagerPosition() {
        return pagerPosition;
    }
}
