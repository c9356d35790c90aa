/*
 * Callback reporting a chosen image: its position, Imagephone and Thumbmid values, and the full
 * image list it came from.
 */
package com.galdarix.freedownload.wallpaper.Interface;

import com.galdarix.freedownload.wallpaper.model.ImageModel_Wallpaper_Ringtone;

import java.util.List;

public interface onImageSelected {
    void onImageSelected(int position, String Imagephone, String Thumbmid, List<ImageModel_Wallpaper_Ringtone> images);
}
