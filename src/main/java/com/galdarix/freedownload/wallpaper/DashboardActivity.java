/*
 * Runs the wallpaper home screen: a bottom bar of four tabs swaps fragments into one container, a
 * two-column grid fills with categories fetched through Retrofit, and picking an image opens
 * ViewWallpaperActivity, sometimes after an interstitial ad. onCreate finds the views, starts the
 * category request, sets the shared view model's starting values and shows HomeWallpaperFragment.
 * Image selections come in through onImageSelected, which counts clicks in the static App_Constant
 * fields and, past a threshold, goes through loadadmobads_ID1 and then loadadmobads_ID2 as a
 * fallback. The viewer is opened by CallIntent once an ad is dismissed, fails or is skipped, and
 * the counters are reset only on dismissal.
 */
package com.galdarix.freedownload.wallpaper;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.transition.Fade;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.material.tabs.TabLayout;
import com.galdarix.freedownload.R;
import com.galdarix.freedownload.ads.Ads_constant;
import com.galdarix.freedownload.ads.App_Constant;
import com.galdarix.freedownload.ads.Constant;
import com.galdarix.freedownload.wallpaper.Fragment.DownloadedWallPaperFragment;
import com.galdarix.freedownload.wallpaper.Fragment.HomeWallpaperFragment;
import com.galdarix.freedownload.wallpaper.Fragment.Search_Wallpaper_Ringtone_Fragment;
import com.galdarix.freedownload.wallpaper.Helper.HttpCacheHelper_Wallpaper_Ringtone;
import com.galdarix.freedownload.wallpaper.Interface.lockDrawer;
import com.galdarix.freedownload.wallpaper.Interface.onImageSelected;
import com.galdarix.freedownload.wallpaper.Interface.onWallpaperBack;
import com.galdarix.freedownload.wallpaper.adapter.CategoryListAdapter_Wallpaper_Ringtone;
import com.galdarix.freedownload.wallpaper.api.ApiClient;
import com.galdarix.freedownload.wallpaper.api.ApiInterface;
import com.galdarix.freedownload.wallpaper.model.ApiModel_Wallpaper_Ringtone;
import com.galdarix.freedownload.wallpaper.model.CategoriesListModel_Wallpaper_Ringtone;
import com.galdarix.freedownload.wallpaper.model.ImageModel_Wallpaper_Ringtone;
import com.galdarix.freedownload.wallpaper.model.SharedViewModel_Wallpaper_Ringtone;
import com.galdarix.freedownload.wallpaper.utils.Constants;

import java.io.IOException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements onImageSelected, onWallpaperBack and lockDrawer so code holding this activity through
 * those interfaces can route image selections and back requests here.
 */
public class DashboardActivity extends AppCompatActivity implements onImageSelected, onWallpaperBack, lockDrawer {

    /**
     * Opened in onCreate from Constants.SETTINGS_SHARED_PREFERENCES in private mode; it is null
     * until then.
     */
    public SharedPreferences sharedPreferences;
    LinearLayout linearTrending, linearCategory, linearSearch, linearDownload;
    RecyclerView rvList, recyclerView;
    RelativeLayout relativeFragmentShop, relativeFragment;
    ImageView trendingImg, categoryImg, searchImg, downloadImg, backImg;
    RecyclerView.LayoutManager RecyclerViewLayoutManager;
    LinearLayoutManager HorizontalLayout;
    TextView trendingTxt, categoryTxt, searchTxt, downloadTxt;
    /**
     * Category rows appended by the Retrofit callback in ApiCalling; the grid adapter is built
     * over this same list object, so appending and calling notifyDataSetChanged refreshes the
     * grid.
     */
    ArrayList<CategoriesListModel_Wallpaper_Ringtone> categorylist = new ArrayList<>();
    CategoryListAdapter_Wallpaper_Ringtone categoryListAdapter;
    /**
     * Made visible at the start of onCreate and hidden by each branch of the category request's
     * callbacks.
     */
    public ProgressBar NavigationProgress;
    private ApiInterface apiInterface;
    /**
     * The pending category request; reassigned on each ApiCalling call.
     */
    private Call<ApiModel_Wallpaper_Ringtone> call;
    LinearLayout banner_container;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private LinearLayout banner_native;
    private FrameLayout native_detail;
    RelativeLayout addcontain;
    Animation rotateAnimation;
    /**
     * Latest interstitial from either ad unit; set when a load succeeds, cleared once it is shown
     * or when a load fails.
     */
    private InterstitialAd mInterstitialAd;
    /**
     * Activity-scoped model fetched in onCreate, where its recycler position, pager,
     * wallpaper-setting flag and auto-scroll flag get their starting values.
     */
    private SharedViewModel_Wallpaper_Ringtone sharedViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard);

        // The tab strip gets a single Trending tab before the adapter is built, because the
        // pager's page count is read from the tab count at that moment.
        tabLayout = findViewById(R.id.tablayout);
        viewPager = findViewById(R.id.viewPager);
        tabLayout.addTab(tabLayout.newTab().setText("Trending"));
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        // getTabCount is 1 here, so the adapter only ever asks getItem for position 0; tabs added
        // later would not add pages.
        final TabLayoutAdapter adapter = new TabLayoutAdapter(this, getSupportFragmentManager(), tabLayout.getTabCount());
        viewPager.setAdapter(adapter);


        linearTrending = findViewById(R.id.linearTrending);
        linearCategory = findViewById(R.id.linearCategory);
        linearSearch = findViewById(R.id.linearSearch);
        linearDownload = findViewById(R.id.linearDownload);
        relativeFragmentShop = findViewById(R.id.relativeFragmentShop);
        relativeFragment = findViewById(R.id.relativeFragment);
        trendingImg = findViewById(R.id.trendingImg);
        categoryImg = findViewById(R.id.categoryImg);
        searchImg = findViewById(R.id.searchImg);
        downloadImg = findViewById(R.id.downloadImg);
        trendingTxt = findViewById(R.id.trendingTxt);
        categoryTxt = findViewById(R.id.categoryTxt);
        searchTxt = findViewById(R.id.searchTxt);
        downloadTxt = findViewById(R.id.downloadTxt);
        linearTrending = findViewById(R.id.linearTrending);
        linearCategory = findViewById(R.id.linearCategory);
        linearDownload = findViewById(R.id.linearDownload);
        rvList = findViewById(R.id.wallpaper_rvList);
        backImg = findViewById(R.id.backImg);
        // The bar stays visible until the category request queued in ApiCalling answers or fails.
        NavigationProgress = findViewById(R.id.NavigationProgress);
        NavigationProgress.setVisibility(View.VISIBLE);

        // Start with the fragment container shown and the other panel hidden, matching the
        // Trending tab selected further down.
        relativeFragmentShop.setVisibility(View.VISIBLE);
        relativeFragment.setVisibility(View.GONE);

        native_detail = findViewById(R.id.native_detail);
        banner_native = findViewById(R.id.banner_native);
        addcontain = findViewById(R.id.addcontain);

        rotateAnimation = AnimationUtils.loadAnimation(this, R.anim.rotate);

        // Needs native_detail, banner_native and addcontain, so it runs only after those views are
        // found.
        smallnative();

        // The back icon closes the activity, because onBackPressed here calls finish.
        backImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });


        // Each tap shows the fragment container, highlights the search tab and adds a fresh
        // fragment instance; setBottomTab disables this tab, so tapping it again while selected
        // does nothing.
        linearSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                relativeFragmentShop.setVisibility(View.VISIBLE);
                relativeFragment.setVisibility(View.GONE);
                setBottomTab(linearSearch, 3);
                replaceFragment(new Search_Wallpaper_Ringtone_Fragment());
            }
        });

        // Same pattern as search, with tab number 4 and a fresh DownloadedWallPaperFragment.
        linearDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                relativeFragmentShop.setVisibility(View.VISIBLE);
                relativeFragment.setVisibility(View.GONE);
                setBottomTab(linearDownload, 4);
                replaceFragment(new DownloadedWallPaperFragment());
            }

        });

        // Must run after rvList is found, since it binds the category grid to rvList right after
        // queuing the request.
        ApiCalling();
        recyclerView = findViewById(R.id.recyclerview);
        RecyclerViewLayoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(RecyclerViewLayoutManager);
        sharedPreferences = getSharedPreferences(Constants.SETTINGS_SHARED_PREFERENCES, Activity.MODE_PRIVATE);

        // Marks Trending (1) as the active tab on launch, disabling it and coloring it white.
        setBottomTab(linearTrending, 1);

        // The model values are set before the home fragment transaction is committed, so they are
        // in place when that fragment is created.
        sharedViewModel = ViewModelProviders.of(this).get(SharedViewModel_Wallpaper_Ringtone.class);
        sharedViewModel.setRecyclerPosition(0);

        sharedViewModel.setCurrentPager(Constants.DEFAULT_PAGER);
        sharedViewModel.setisSettingWallpaper(false);
        sharedViewModel.setRecyclerAutoScroll(true);
        // HomeWallpaperFragment is also the pager's only page; this instance goes into
        // relativeFragmentShop.
        replaceFragment(new HomeWallpaperFragment());
    }

    /**
     * Fills the ad area at the bottom of the screen or collapses its holder when no ad is wanted.
     */
    public void smallnative() {

        // Ads load only when Constant.isOnline returns true and the ads status string equals "on"
        // in any letter case; every other case resizes addcontain instead.
        if (Constant.isOnline(DashboardActivity.this)) {
            if (Ads_constant.getads_status(DashboardActivity.this).equalsIgnoreCase("on")) {
                // When the rect-banner flag is anything but "true" (case ignored), a small native
                // ad is loaded into native_detail and banner_native.
                if (!Ads_constant.get_aa_is_rect_banner(DashboardActivity.this).equalsIgnoreCase("true")) {
                    Constant.load_small_NativeAds(DashboardActivity.this, native_detail, banner_native);
                    Constant.GoogleNativeSmall = null;
                    Constant.load_small_NativeAds(DashboardActivity.this, native_detail, banner_native);
                } else {
                    // With the flag "true", a small banner goes into banner_native instead of a
                    // native ad.
                    Constant.SmallBanner(DashboardActivity.this, banner_native);
                }
            } else {
                // Full width and content height; LinearLayout params are used, so addcontain is
                // expected to sit inside a LinearLayout.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                addcontain.setLayoutParams(params);
            }
        } else {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            addcontain.setLayoutParams(params);
        }
    }

    /**
     * Queues the category request and binds rvList to a two-column grid over categorylist; results
     * arrive later and are appended to that list.
     */
    public void ApiCalling() {
        apiInterface = ApiClient.getApiClientRetrofit(this).create(ApiInterface.class);

        call = apiInterface.CategoriesList();

        // enqueue returns at once, and Retrofit on Android delivers these callbacks on the main
        // thread, which is still finishing this method, so categoryListAdapter, assigned below,
        // already exists when onResponse runs.
        call.enqueue(new Callback<ApiModel_Wallpaper_Ringtone>() {
            @Override
            public void onResponse(@NonNull Call<ApiModel_Wallpaper_Ringtone> call, @NonNull Response<ApiModel_Wallpaper_Ringtone> response) {
                Log.d("responseeeee status", "api calling");
                // Only a code equal to Constants.HTTP_OK is read; any other code just hides the
                // progress bar and leaves the grid as it was.
                if (response.code() == Constants.HTTP_OK) {

                    // Status 1 means the body carries categories; each is copied into a new model
                    // holding only its id and name. Example: three returned categories add three
                    // rows, and a repeated ApiCalling appends three more, since the list is only
                    // ever appended to here.
                    if (response.body().getStatus() == 1) {
                        for (CategoriesListModel_Wallpaper_Ringtone categoriesListModel : response.body().getCategoriesList()) {

                            categorylist.add(new CategoriesListModel_Wallpaper_Ringtone(categoriesListModel.getCATID(),
                                    categoriesListModel.getCATNAME()));
                            Log.d("categoryname", String.valueOf(categoriesListModel.getCATNAME()));
                        }
                        // The grid was bound to this list before the answer came.
                        categoryListAdapter.notifyDataSetChanged();
                    }
                    // Hidden whether or not the status was 1, so a success without categories
                    // still ends the spinner.
                    NavigationProgress.setVisibility(View.GONE);
                } else {
                    NavigationProgress.setVisibility(View.GONE);

                }


            }


            @Override
            public void onFailure(@NonNull Call<ApiModel_Wallpaper_Ringtone> call, @NonNull Throwable t) {

                // UnknownHostException is a subclass of IOException, so it has to be tested first;
                // with the order swapped, a host lookup failure would run the cache helper instead
                // of showing the toast.
                if (t instanceof UnknownHostException) {
                    Toast.makeText(DashboardActivity.this, "Bad Internet Connection", Toast.LENGTH_SHORT).show();
                } else if (t instanceof IOException) {
                    // Other I/O failures fall back to HttpCacheHelper_Wallpaper_Ringtone; any
                    // other throwable only hides the progress bar.
                    new HttpCacheHelper_Wallpaper_Ringtone(DashboardActivity.this).execute();
                }

                NavigationProgress.setVisibility(View.GONE);
            }
        });

        rvList.setHasFixedSize(true);

        Log.d("setadapter", String.valueOf(categorylist.size()));
        // Built while categorylist is still empty; rows come in through onResponse above.
        categoryListAdapter = new CategoryListAdapter_Wallpaper_Ringtone(this, categorylist);
        // Two columns, vertical scrolling, not reversed.
        rvList.setLayoutManager(new GridLayoutManager(DashboardActivity.this, 2, RecyclerView.VERTICAL, false));

        rvList.setAdapter(categoryListAdapter);
    }

    /**
     * Highlights one bottom tab: selectedNo 1 to 4 maps to trending, category, search and
     * download, turning that tab's text and icon white and the other three gray. All four are
     * re-enabled first and then selectedLinear is disabled, so a tap on the current tab is
     * ignored. The two arguments are not checked against each other; a number outside 1 to 4
     * changes only the enabled states.
     */
    public void setBottomTab(LinearLayout selectedLinear, int selectedNo) {
        linearTrending.setEnabled(true);
        linearCategory.setEnabled(true);
        linearSearch.setEnabled(true);
        linearDownload.setEnabled(true);
        selectedLinear.setEnabled(false);
        if (selectedNo == 1) {
            trendingTxt.setTextColor(ContextCompat.getColor(this, R.color.white));
            categoryTxt.setTextColor(ContextCompat.getColor(this, R.color.gray_color));
            searchTxt.setTextColor(ContextCompat.getColor(this, R.color.gray_color));
            downloadTxt.setTextColor(ContextCompat.getColor(this, R.color.gray_color));
            trendingImg.setColorFilter(ContextCompat.getColor(this, R.color.white));
            categoryImg.setColorFilter(ContextCompat.getColor(this, R.color.gray_color));
            searchImg.setColorFilter(ContextCompat.getColor(this, R.color.gray_color));
            downloadImg.setColorFilter(ContextCompat.getColor(this, R.color.gray_color));

        } else if (selectedNo == 2) {
            categoryTxt.setTextColor(ContextCompat.getColor(this, R.color.white));
            trendingTxt.setTextColor(ContextCompat.getColor(this, R.color.gray_color));
            searchTxt.setTextColor(ContextCompat.getColor(this, R.color.gray_color));
            downloadTxt.setTextColor(ContextCompat.getColor(this, R.color.gray_color));
            categoryImg.setColorFilter(ContextCompat.getColor(this, R.color.white));
            trendingImg.setColorFilter(ContextCompat.getColor(this, R.color.gray_color));
            searchImg.setColorFilter(ContextCompat.getColor(this, R.color.gray_color));
            downloadImg.setColorFilter(ContextCompat.getColor(this, R.color.gray_color));
        } else if (selectedNo == 3) {
            searchTxt.setTextColor(ContextCompat.getColor(this, R.color.white));
            categoryTxt.setTextColor(ContextCompat.getColor(this, R.color.gray_color));
            trendingTxt.setTextColor(ContextCompat.getColor(this, R.color.gray_color));
            downloadTxt.setTextColor(ContextCompat.getColor(this, R.color.gray_color));
            searchImg.setColorFilter(ContextCompat.getColor(this, R.color.white));
            trendingImg.setColorFilter(ContextCompat.getColor(this, R.color.gray_color));
            categoryImg.setColorFilter(ContextCompat.getColor(this, R.color.gray_color));
            downloadImg.setColorFilter(ContextCompat.getColor(this, R.color.gray_color));

        } else if (selectedNo == 4) {
            downloadTxt.setTextColor(ContextCompat.getColor(this, R.color.white));
            trendingTxt.setTextColor(ContextCompat.getColor(this, R.color.gray_color));
            searchTxt.setTextColor(ContextCompat.getColor(this, R.color.gray_color));
            categoryTxt.setTextColor(ContextCompat.getColor(this, R.color.gray_color));
            downloadImg.setColorFilter(ContextCompat.getColor(this, R.color.white));
            trendingImg.setColorFilter(ContextCompat.getColor(this, R.color.gray_color));
            categoryImg.setColorFilter(ContextCompat.getColor(this, R.color.gray_color));
            searchImg.setColorFilter(ContextCompat.getColor(this, R.color.gray_color));
        }
    }

    /**
     * Adds a new fragment to relativeFragmentShop and makes that container visible; nothing is
     * added to the back stack.
     */
    public void replaceFragment(Fragment fragment) {
        relativeFragmentShop.setVisibility(View.VISIBLE);
        FragmentTransaction fragmentTransition = getSupportFragmentManager().beginTransaction();
        // On Lollipop and later the fragment fades in and out and uses SharedFragTransition for
        // shared elements.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            fragment.setSharedElementEnterTransition(new SharedFragTransition());
            fragment.setEnterTransition(new Fade());
            fragment.setExitTransition(new Fade());
            fragment.setSharedElementEnterTransition(new SharedFragTransition());
        }
        fragmentTransition.add(R.id.relativeFragmentShop, fragment);
        fragmentTransition.replace(R.id.relativeFragmentShop, fragment);
        // commit is asynchronous and throws IllegalStateException if called after the activity's
        // state has been saved.
        fragmentTransition.commit();
    }


    /**
     * Pager adapter whose page count is fixed at construction; position 0 yields a new
     * HomeWallpaperFragment.
     */
    public class TabLayoutAdapter extends FragmentPagerAdapter {
        Context mContext;
        int mTotalTabs;

        public TabLayoutAdapter(Context context, FragmentManager fragmentManager, int totalTabs) {
            super(fragmentManager);
            mContext = context;
            mTotalTabs = totalTabs;
        }

        @Override
        public Fragment getItem(int position) {
            Log.d("asasas", "" + position);
            switch (position) {
                case 0:
                    return new HomeWallpaperFragment();

                default:
                    return null;
            }
        }

        @Override
        public int getCount() {
            // The tab count captured in onCreate, 1 with the single Trending tab.
            return mTotalTabs;
        }
    }

    /**
     * Routes taps on the four bottom tabs by view id. Trending adds a fresh HomeWallpaperFragment,
     * while search and download behave like their listeners in onCreate.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.linearTrending:
                setBottomTab(linearTrending, 1);
                relativeFragmentShop.setVisibility(View.VISIBLE);
                relativeFragment.setVisibility(View.GONE);
                replaceFragment(new HomeWallpaperFragment());
                break;
            case R.id.linearCategory:
                setBottomTab(linearCategory, 2);
                // Category swaps visibility only, with no transaction, so the last fragment stays
                // in relativeFragmentShop, just hidden behind relativeFragment.
                relativeFragmentShop.setVisibility(View.GONE);
                relativeFragment.setVisibility(View.VISIBLE);
                break;
            case R.id.linearSearch:
                relativeFragmentShop.setVisibility(View.VISIBLE);
                relativeFragment.setVisibility(View.GONE);
                setBottomTab(linearSearch, 3);
                replaceFragment(new Search_Wallpaper_Ringtone_Fragment());
                break;
            case R.id.linearDownload:
                relativeFragmentShop.setVisibility(View.VISIBLE);
                relativeFragment.setVisibility(View.GONE);
                setBottomTab(linearDownload, 4);
                replaceFragment(new DownloadedWallPaperFragment());
                break;
            default:
                break;
        }

    }


    @Override
    public void lockDrawer() {

    }

    /**
     * Counts each selection that comes with a list and decides whether to try an interstitial
     * before opening the viewer. Example: if Constant.getButton_click_no returns 3 and
     * App_Constant.start_admob is below Constant.getAD_SECOND, the first two selections open the
     * viewer directly and the third goes through loadadmobads_ID1. The counters return to 0 only
     * when an ad is dismissed, so after a failed ad every later selection tries again.
     */
    @Override
    public void onImageSelected(int position, String downloadUrl, String title, List<ImageModel_Wallpaper_Ringtone> imageList) {


        // A null list is ignored entirely: no count, no ad, no navigation.
        if (imageList != null) {

            // A static counter, so every call here adds to the same count that the ad dismiss
            // callbacks reset.
            App_Constant.btn_click++;
            // The start_admob check comes before the click count; either one leads to the same ad
            // path.
            if (App_Constant.start_admob >= Constant.getAD_SECOND(DashboardActivity.this)) {
                loadadmobads_ID1(ViewWallpaperActivity.class, imageList, position, imageList);
            } else if (App_Constant.btn_click >= Constant.getButton_click_no(DashboardActivity.this)) {
                loadadmobads_ID1(ViewWallpaperActivity.class, imageList, position, imageList);
            } else {
                CallIntent(DashboardActivity.this, ViewWallpaperActivity.class, imageList, position, imageList);
            }


        }
    }

    /**
     * Opens activityToCall with the image list under "list" and "ImageModel" and the chosen
     * position under "index"; onImageSelected passes the same list for both. Both list arguments
     * are cast to ArrayList, so anything else throws ClassCastException here.
     */
    public void CallIntent(Context context, Class<?> activityToCall,
                           List<ImageModel_Wallpaper_Ringtone> imageModelList, int position,
                           List<ImageModel_Wallpaper_Ringtone> imageList) {
        Intent intent = new Intent(context, activityToCall);
        intent.putParcelableArrayListExtra("list", (ArrayList<? extends Parcelable>) imageModelList);
        intent.putExtra("index", position);
        intent.putParcelableArrayListExtra("ImageModel", (ArrayList<? extends Parcelable>) imageList);
        // FLAG_ACTIVITY_NEW_TASK lets a non-activity context start it; FLAG_ACTIVITY_CLEAR_TOP
        // reuses an instance already in the task by finishing the activities above it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }


    /**
     * First interstitial attempt. When online and ads are on, it shows a loading dialog, loads the
     * ads1 unit and, if that ad fails to load or to show, hands over to loadadmobads_ID2; ads off
     * or offline opens the viewer at once. The viewer opened on each path is
     * ViewWallpaperActivity.
     */
    public void loadadmobads_ID1(Class<?> activityToCall, List<ImageModel_Wallpaper_Ringtone> imageModelList, int position,
                                 List<ImageModel_Wallpaper_Ringtone> imageList) {

        if (Constant.isOnline(DashboardActivity.this)) {

            if (Ads_constant.getads_status(DashboardActivity.this).equalsIgnoreCase("on")) {
                // Created before the load so the callbacks below can dismiss it;
                // setCancelable(false) keeps it on screen until a load result arrives.
                final Dialog dialog = new Dialog(DashboardActivity.this);
                View view = LayoutInflater.from(DashboardActivity.this).inflate(R.layout.ad_load_dialog, null, false);
                dialog.setContentView(view);
                dialog.setCancelable(false);
                dialog.show();
                // Transparent window background so only the inflated ad_load_dialog content is
                // visible.
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                // Network extras for the AdMob adapter cap the requested ad content rating at "T".
                Bundle extras = new Bundle();
                extras.putString("max_ad_content_rating", "T");
                AdRequest adRequest1 = new AdRequest.
                        Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras)
                        .build();
                InterstitialAd.load(
                        DashboardActivity.this, Ads_constant.get_ads1_inter_other(DashboardActivity.this), adRequest1,
                        new InterstitialAdLoadCallback() {
                            @Override
                            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                                // The mInterstitialAd reference will be null until
                                // an ad is loaded
                                mInterstitialAd = interstitialAd;
                                // Shared flag that the dismiss callback clears again.
                                App_Constant.isintertial_loaded = true;

                                // The dialog is dismissed before the lifecycle check, so it is
                                // gone even when the ad is not shown at once.
                                dialog.dismiss();
                                // Below STARTED the ad is shown once the activity starts again,
                                // and its callbacks then open the viewer for the selection.
                                if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {

                                    mInterstitialAd.show(DashboardActivity.this);
                                } else {
                                    Constant.showOnStart(DashboardActivity.this, mInterstitialAd);
                                }
                                mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                    @Override
                                    public void onAdDismissedFullScreenContent() {
                                        // Called when fullscreen content is dismissed.
                                        Log.d("TAG", "The ad was dismissed.");
                                        // The flag and both counters are reset on the main thread
                                        // before the viewer opens, so the next selection starts
                                        // counting from zero.
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                App_Constant.isintertial_loaded = false;
                                                App_Constant.start_admob = 0;
                                                App_Constant.btn_click = 0;
                                                CallIntent(DashboardActivity.this, ViewWallpaperActivity.class, imageModelList, position, imageList);
                                            }
                                        });
                                    }

                                    @Override
                                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                                        // Called when fullscreen content failed to show.
                                        Log.d("TAG", "The ad failed to show.");
                                        // A show failure on the first unit retries with the second
                                        // unit instead of opening the viewer.
                                        dialog.dismiss();
                                        loadadmobads_ID2(ViewWallpaperActivity.class, imageModelList, position, imageList);
                                    }

                                    @Override
                                    public void onAdShowedFullScreenContent() {
                                        // Called when fullscreen content is shown.
                                        // Make sure to set your reference to null so you don't
                                        // show it a second time.
                                        mInterstitialAd = null;
                                        Log.d("TAG", "The ad was shown.");
                                    }
                                });
                            }

                            @Override
                            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                                // Fall back to the second ad unit
                                super.onAdFailedToLoad(loadAdError);
                                // Drops any earlier ad reference before falling back.
                                mInterstitialAd = null;


                                dialog.dismiss();
                                // The second unit is tried only after the first fails, and
                                // loadadmobads_ID2 never calls back here, so one selection makes
                                // at most two load attempts.
                                loadadmobads_ID2(ViewWallpaperActivity.class, imageModelList, position, imageList);

                            }
                        });

            } else {
                // Ads off: open the viewer without a dialog or load.
                CallIntent(DashboardActivity.this, ViewWallpaperActivity.class, imageModelList, position, imageList);
            }
        } else {
            // Offline: open the viewer directly.
            CallIntent(DashboardActivity.this, ViewWallpaperActivity.class, imageModelList, position, imageList);
        }
    }


    /**
     * Second and last interstitial attempt, using the ads2 unit with no loading dialog. A failed
     * load, a failed show, an empty unit id, ads off or offline all open the viewer directly,
     * which ends the fallback chain.
     */
    public void loadadmobads_ID2(Class<?> activityToCall, List<ImageModel_Wallpaper_Ringtone> imageModelList, int position,
                                 List<ImageModel_Wallpaper_Ringtone> imageList) {

        if (Constant.isOnline(DashboardActivity.this)) {
            if (Ads_constant.getads_status(DashboardActivity.this).equalsIgnoreCase("on")) {
                // An empty ads2 unit id skips the load.
                if (!Ads_constant.get_ads2_inter_other(DashboardActivity.this).equals("")) {
                    Bundle extras = new Bundle();
                    extras.putString("max_ad_content_rating", "T");
                    AdRequest adRequest = new AdRequest.
                            Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras)
                            .build();
                    InterstitialAd.load(
                            DashboardActivity.this, Ads_constant.get_ads2_inter_other(DashboardActivity.this), adRequest,
                            new InterstitialAdLoadCallback() {
                                @Override
                                public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                                    // The mInterstitialAd reference will be null until
                                    // an ad is loaded
                                    mInterstitialAd = interstitialAd;
                                    App_Constant.isintertial_loaded = true;


                                    // As with the first unit, below STARTED the ad waits for the
                                    // activity to start again.
                                    if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                                        mInterstitialAd.show(DashboardActivity.this);
                                    } else {
                                        Constant.showOnStart(DashboardActivity.this, mInterstitialAd);
                                    }
                                    mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                        @Override
                                        public void onAdDismissedFullScreenContent() {
                                            // Called when fullscreen content is dismissed.
                                            Log.d("TAG", "The ad was dismissed.");
                                            runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    App_Constant.isintertial_loaded = false;
                                                    App_Constant.start_admob = 0;
                                                    App_Constant.btn_click = 0;
                                                    // Same reset as the first unit: counters to zero,
                                                    // then the viewer opens.
                                                    CallIntent(DashboardActivity.this, ViewWallpaperActivity.class, imageModelList, position, imageList);
                                                }
                                            });
                                        }

                                        @Override
                                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                                            // Called when fullscreen content failed to show.
                                            Log.d("TAG", "The ad failed to show.");
                                            // Unlike the first unit, a show failure here goes
                                            // straight to the viewer, and the counters keep their
                                            // values.
                                            CallIntent(DashboardActivity.this, ViewWallpaperActivity.class, imageModelList, position, imageList);
                                        }

                                        @Override
                                        public void onAdShowedFullScreenContent() {
                                            // Called when fullscreen content is shown.
                                            // Make sure to set your reference to null so you don't
                                            // show it a second time.
                                            mInterstitialAd = null;
                                            Log.d("TAG", "The ad was shown.");
                                        }
                                    });
                                }

                                @Override
                                public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                                    // Open the wallpaper without an ad
                                    super.onAdFailedToLoad(loadAdError);
                                    mInterstitialAd = null;

                                    // A failed load on the last unit opens the viewer without an
                                    // ad, leaving the counters unchanged.
                                    CallIntent(DashboardActivity.this, ViewWallpaperActivity.class, imageModelList, position, imageList);

                                }
                            });

                } else {

                    CallIntent(DashboardActivity.this, ViewWallpaperActivity.class, imageModelList, position, imageList);
                }
            } else {
                CallIntent(DashboardActivity.this, ViewWallpaperActivity.class, imageModelList, position, imageList);
            }
        } else {
            CallIntent(DashboardActivity.this, ViewWallpaperActivity.class, imageModelList, position, imageList);
        }
    }

    /**
     * Back requests from the interface go to onBackPressed, which finishes this activity.
     */
    @Override
    public void onWallpaperBack() {
        onBackPressed();
    }

    /**
     * Finishes at once instead of popping fragments; replaceFragment puts nothing on the back
     * stack.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * Static overload that opens activityToCall with no extras; setFlags replaces any flags with
     * FLAG_ACTIVITY_CLEAR_TOP alone, so FLAG_ACTIVITY_NEW_TASK is not set here.
     */
    public static void CallIntent(Context context, Class<?> activityToCall) {
        Intent intent = new Intent(context, activityToCall);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }
}
