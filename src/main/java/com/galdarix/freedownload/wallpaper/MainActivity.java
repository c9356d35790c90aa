/*
 * Hosts the wallpaper and ringtone browser for one category, whose name arrives as an intent extra
 * and becomes the screen title. onCreate starts crash reporting and then runs Settings, which
 * requests storage permission and stores screen metrics in the shared settings file. It then sets
 * the layout and loads Main_Wallpaper_Ringtone_Fragment into MainFrame after resetting the shared
 * view model. The fragment reports picks through onImageSelected, which opens
 * ViewWallpaperActivity with the chosen list, and back requests through onWallpaperBack, which
 * closes this activity.
 */
package com.galdarix.freedownload.wallpaper;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.crashlytics.android.Crashlytics;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;
import com.galdarix.freedownload.R;
import com.galdarix.freedownload.wallpaper.Fragment.Main_Wallpaper_Ringtone_Fragment;
import com.galdarix.freedownload.wallpaper.Interface.onImageSelected;
import com.galdarix.freedownload.wallpaper.Interface.onWallpaperBack;
import com.galdarix.freedownload.wallpaper.model.ImageModel_Wallpaper_Ringtone;
import com.galdarix.freedownload.wallpaper.model.SharedViewModel_Wallpaper_Ringtone;
import com.galdarix.freedownload.wallpaper.utils.Constants;
import com.galdarix.freedownload.wallpaper.utils.Methods;

import io.fabric.sdk.android.Fabric;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends AppCompatActivity implements onImageSelected, onWallpaperBack {

    private ViewPager viewPager;
    public SharedPreferences sharedPreferences;
    /**
     * Becomes true only when the permission listener reports a grant; it stays false until then.
     */
    public boolean STORAGE_PERMISSIONS = false;
    private String TAG = MainActivity.class.getSimpleName();
    ImageView backImg;
    String category_name;
    TextView txtLocation;


    // SharedVIEW MODEL Object
    private SharedViewModel_Wallpaper_Ringtone sharedViewModel;

    //SHOW INTERSTITIALS
    private InterstitialAd mInterstitialAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Started before the rest of setup, so it is active while the steps below run.
        Fabric.with(this, new Crashlytics());

        // Settings writes through its own preferences handle, so it does not depend on the
        // sharedPreferences field assigned on the next line.
        Settings();

        this.sharedPreferences = getSharedPreferences(Constants.SETTINGS_SHARED_PREFERENCES, MODE_PRIVATE);

        // Sets the layout, so it must run before the findViewById calls below.
        ViewCreate();


        category_name = getIntent().getStringExtra(Constants.CATEGORY_NAME);


        backImg = findViewById(R.id.backImg);
        txtLocation = findViewById(R.id.txtLocation);
        txtLocation.setText(category_name);

        viewPager = findViewById(R.id.viewPager);

        backImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // Runs on every creation, including a recreation that the check below then discards.
        LoadMainFragment(category_name);


        // On recreation, for example after a configuration change, the restored instance is
        // finished and the same intent is started again, so the screen is rebuilt from the
        // original category extra.
        if (savedInstanceState != null) {
            Intent i = getIntent();
            finish();
            startActivity(i);
        }
    }

    public void ViewCreate() {
        setContentView(R.layout.activity_main);

        // The deferred run reads sharedPreferences, which onCreate assigns before calling this
        // method, so the field is set by the time the runnable executes.
        new Handler().post(new Runnable() {
            public void run() {
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                    getWindow();
                    sharedPreferences.getBoolean(Constants.SETTINGS_SOFT_KEY, false);
                }
            }
        });

    }

    /**
     * Starts the browse view from a clean state. Any back-stack entries are cleared, and the
     * shared view model is reset to position 0, the default pager, no wallpaper being set and
     * auto-scroll on. A new Main_Wallpaper_Ringtone_Fragment then replaces whatever is in
     * MainFrame, with the fragment name and category as its arguments.
     */
    public void LoadMainFragment(String category_name) {
        if (Methods.InStackFragments(getSupportFragmentManager()) > 0) {
            Methods.ClearBackStackFragments(getSupportFragmentManager());
            clearStack();
        }
        // ViewModelProviders.of(this) scopes the model to this activity, so fragments that request
        // the same class from the activity share these values.
        sharedViewModel = ViewModelProviders.of(this).get(SharedViewModel_Wallpaper_Ringtone.class);
        sharedViewModel.setRecyclerPosition(0);
        sharedViewModel.setCurrentPager(Constants.DEFAULT_PAGER);
        sharedViewModel.setisSettingWallpaper(false);
        sharedViewModel.setRecyclerAutoScroll(true);
        Bundle b = new Bundle();
        b.putString(Constants.FRAGMENT_NAME, Constants.MAIN_FRAGMENT_KEY);
        b.putString(Constants.CATEGORY_NAME, category_name);
        // The fragment is tagged MAIN_FRAGMENT_KEY, the same key passed as its FRAGMENT_NAME
        // argument.
        Methods.ReplaceFragment(R.id.MainFrame, new Main_Wallpaper_Ringtone_Fragment(), b, Constants.MAIN_FRAGMENT_KEY, getSupportFragmentManager(), false);

    }

    private void clearStack() {
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            // popBackStack only queues a pop, so the count in the loop condition does not drop
            // while the loop runs; with 3 entries it queues 3 pops.
            for (int i = 0; i < getSupportFragmentManager().getBackStackEntryCount(); i++) {
                getSupportFragmentManager().popBackStack();
            }
        }

        if (getSupportFragmentManager().getFragments().size() > 0) {
            // Each fragment is removed in its own transaction, and commit is asynchronous, so the
            // list keeps its size while the loop runs; null slots are skipped.
            for (int i = 0; i < getSupportFragmentManager().getFragments().size(); i++) {
                Fragment mFragment = getSupportFragmentManager().getFragments().get(i);
                if (mFragment != null) {
                    getSupportFragmentManager().beginTransaction().remove(mFragment).commit();
                }
            }
        }
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);

        // Returning true lets the inflated menu be shown.
        return true;
    }



    /**
     * Forwards a pick from the fragment to ViewWallpaperActivity: the same list fills both list
     * extras, type is sent as "index", and category and letter are not used.
     */
    @Override
    public void onImageSelected(int type, String category, String letter, List<ImageModel_Wallpaper_Ringtone> imageModelList) {
        CallIntent(MainActivity.this, ViewWallpaperActivity.class, imageModelList, type, imageModelList);

    }

    @Override
    public void onBackPressed() {
       finish();
    }

    /**
     * Both lists are cast to ArrayList, so callers must pass ArrayList instances or a
     * ClassCastException is thrown, and their elements must be Parcelable to travel in the intent.
     * CLEAR_TOP brings an existing instance of activityClass to the front and closes the
     * activities above it; NEW_TASK lets a non-activity context start it.
     */
    public void CallIntent(Context context, final Class<?> activityClass, List<ImageModel_Wallpaper_Ringtone> list, int index, List<ImageModel_Wallpaper_Ringtone> model) {
        Intent intent = new Intent(context, activityClass);
        intent.putParcelableArrayListExtra("list", (ArrayList) list);
        intent.putExtra("index", index);
        intent.putParcelableArrayListExtra("ImageModel", (ArrayList) model);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    @Override
    public void onWallpaperBack() {
        onBackPressed();
    }

    /**
     * Starts the asynchronous storage-permission request, then writes device facts to the settings
     * file. The permission flag, whether soft keys exist, and the navigation and status bar
     * heights are written on every call. Screen width, height and resolution are written only on
     * the first run.
     */
    public void Settings() {
        Dexter.withActivity(MainActivity.this)
                .withPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .withListener(new PermissionListener() {
                    @Override
                    public void onPermissionGranted(PermissionGrantedResponse response) {
                        STORAGE_PERMISSIONS = true;
                        getSharedPreferences(Constants.SETTINGS_SHARED_PREFERENCES, MODE_PRIVATE).edit().putBoolean(Constants.SETTINGS_STORAGE_PERMISSIONS, true).apply();
                    }

                    @Override
                    public void onPermissionDenied(PermissionDeniedResponse response) {
                        // A denial only shows a toast; the listener writes nothing to the settings
                        // file.
                        Toast.makeText(getApplicationContext(), "Please Enable Storage Permissions To Display Images", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                        Toast.makeText(getApplicationContext(), "Storage Permission Need", Toast.LENGTH_SHORT).show();
                        // Goes on to the system permission dialog after the toast; without this
                        // call the request would stay pending.
                        token.continuePermissionRequest();
                    }
                })
                .check();

        SharedPreferences sharedpreferences = getSharedPreferences(Constants.SETTINGS_SHARED_PREFERENCES, MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedpreferences.edit();

        // Stores the field's value at the moment this line runs. A grant reported later is written
        // by the listener itself.
        editor.putBoolean(Constants.SETTINGS_STORAGE_PERMISSIONS, STORAGE_PERMISSIONS).apply();
        editor.putBoolean(Constants.SETTINGS_SOFT_KEY, Methods.hasSoftKeys(getWindowManager(), MainActivity.this)).apply();
        editor.putInt(Constants.SETTINGS_NAV_HEIGHT, Methods.getNavigationBarHeight(this)).apply();
        editor.putInt(Constants.SETTINGS_STATUS_HEIGHT, Methods.getStatusBarHeight(this)).apply();

        // The first-run flag defaults to true when absent, so this block runs once until app data
        // is cleared, then stores false. A 1080 by 2340 screen stores "1080", "2340" and
        // "1080x2340".
        if (sharedpreferences.getBoolean(Constants.SETTINGS_FIRST_RUN, true)) {
            editor.putBoolean(Constants.SETTINGS_FIRST_RUN, false).apply();

            int[] res = Methods.getScreenSize(MainActivity.this);
            editor.putString(Constants.SETTINGS_PHONE_WIDTH, String.valueOf(res[0])).apply();
            editor.putString(Constants.SETTINGS_PHONE_HEIGHT, String.valueOf(res[1])).apply();
            editor.putString(Constants.SETTINGS_PHONE_RESOLUTION, res[0] + "x" + res[1]).apply();
        }
    }


    /**
     * Whatever level is passed, each trim clears Glide's memory cache and then asks the runtime to
     * run finalizers and collect garbage.
     */
    @Override
    public void onTrimMemory(int level) {
        Glide.get(MainActivity.this).clearMemory();
        System.runFinalization();
        Runtime.getRuntime().gc();
        System.gc();
    }

    @Override
    public void onPause() {
        // Hides the soft keyboard before the activity pauses, so it is not left open after leaving
        // this screen.
        Methods.hideKeyboard(this);
        super.onPause();
    }
}
