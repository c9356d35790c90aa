package com.galdarix.freedownload.wallpaper.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.galdarix.freedownload.wallpaper.Fragment.WallpaperPager_Wallpaper_Ringtone_Fragment;
import com.galdarix.freedownload.wallpaper.model.ImageModel_Wallpaper_Ringtone;

import java.util.List;

/**
 * One fragment page per image model. The page title and the fragment label both come from the
 * model's toString().
 */
public class WallpaperPagerAdapter_Wallpaper_Ringtone extends FragmentPagerAdapter {
    private int size = 0;
    private Context context;
    private List<ImageModel_Wallpaper_Ringtone> images;

    public WallpaperPagerAdapter_Wallpaper_Ringtone(Context context, FragmentManager fm, List<ImageModel_Wallpaper_Ringtone> images) {
        super(fm);
        this.context = context;
        this.images = images;
    }

    @Override
    public Fragment getItem(int position) {
        return WallpaperPager_Wallpaper_Ringtone_Fragment.newInstance(position, images.get(position).toString(), context, images.get(position));
    }

    @Override
    public int getCount() {
        // The count is computed once and then cached. A cached value of 0 means "not yet
        // computed", so an empty list is re-read on every call. The size is cached before the
        // pager is notified, so the pager's own call for the count finds it.
        if (size != 0) {
            return size;
        } else {
            size = images.size();
            notifyDataSetChanged();
            return images.size();
        }
    }

    @Override
    public String getPageTitle(int position) {
        return (images.get(position).toString());
    }
}
