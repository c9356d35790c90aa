/*
 * Callback contract with one method, onWallpaperBack(), for implementers to react to.
 */
package com.galdarix.freedownload.wallpaper.Interface;

public interface onWallpaperBack {
    void onWallpaperBack();
}
