/*
 * Feeds a ViewPager with one Lpr_Wallpaper_Ringtone_Fragment per entry of the list it is given.
 * Each entry's toString() is both the tab title and the page name handed to the fragment, along
 * with the position and the category.
 */
package com.galdarix.freedownload.wallpaper.adapter;

import android.content.Context;
import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.galdarix.freedownload.wallpaper.Fragment.Lpr_Wallpaper_Ringtone_Fragment;

import java.util.ArrayList;

public class LprAdapter_Wallpaper_Ringtone extends FragmentPagerAdapter {
    private ArrayList pagers;
    private Context context;
    private int size = 0;
    private String category;

    public LprAdapter_Wallpaper_Ringtone(Context context, FragmentManager fm, ArrayList data, String category) {
        super(fm);
        this.context = context;
        this.pagers = data;
        this.category = category;
    }

    // Return the total number of pages.
    @Override
    public int getCount() {
        // size is never reassigned in this class, so it stays 0 and the count is always
        // pagers.size().
        if (size != 0)
            return size;
        else return pagers.size();
    }


    @Override
    public Fragment getItem(int position) {
        // Create a new fragment passing page information.
        Log.d("viewpagerpage", pagers.get(position).toString());
        Log.d("viewpagerpage", String.valueOf(position));
        // FragmentPagerAdapter calls this only when it holds no fragment for the position yet, and
        // otherwise reuses the existing one.
        return Lpr_Wallpaper_Ringtone_Fragment.newInstance(position, pagers.get(position).toString(), context, category);
    }

    @Override
    public String getPageTitle(int position) {
        return pagers.get(position).toString();
    }

}
