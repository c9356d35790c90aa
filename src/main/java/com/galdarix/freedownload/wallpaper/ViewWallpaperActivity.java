/*
 * Hosts a Wallpaper_Wallpaper_Ringtone_Fragment in MainFrame and passes it the image list and
 * start index read from the Intent extras "ImageModel" and "index". The fragment receives both
 * values as its arguments, and pressing back ends the activity at once.
 */
package com.galdarix.freedownload.wallpaper;

import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.galdarix.freedownload.R;
import com.galdarix.freedownload.wallpaper.Fragment.Wallpaper_Wallpaper_Ringtone_Fragment;
import com.galdarix.freedownload.wallpaper.model.ImageModel_Wallpaper_Ringtone;
import com.galdarix.freedownload.wallpaper.utils.Constants;
import com.galdarix.freedownload.wallpaper.utils.Methods;

import java.util.ArrayList;
import java.util.List;

public class ViewWallpaperActivity extends AppCompatActivity {

    private InterstitialAd mInterstitialAd;
    public List<ImageModel_Wallpaper_Ringtone> images;
    private Integer index;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_wallpaper);
        Wallpaper_Wallpaper_Ringtone_Fragment fragment = new Wallpaper_Wallpaper_Ringtone_Fragment();
        // Gives null when the Intent carries no "ImageModel" extra.
        images = getIntent().getParcelableArrayListExtra("ImageModel");
        // Falls back to 0, the first image, when no index extra was sent.
        index = getIntent().getIntExtra("index", 0);
        Bundle bundle = new Bundle();
        bundle.putInt("index", index);
        // The raw cast holds because getParcelableArrayListExtra returns an ArrayList.
        bundle.putParcelableArrayList("ImageModel", (ArrayList) images);
        fragment.setArguments(bundle);

        Methods.ReplaceFragment(R.id.MainFrame, fragment, bundle, Constants.WALLPAPER_FRAGMENT_KEY, getSupportFragmentManager(), true);
        Log.d("indexxx", String.valueOf(index));
    }


    @Override
    public void onBackPressed() {
        // Calls finish instead of super.onBackPressed, so the activity closes without first
        // popping any fragment back stack entries.
        finish();
    }
}
