/*
 * Shows wallpaper images from a Retrofit API in a two-column grid, page by page, keeping what has
 * loaded in cachedImages so a recreated view can refill the adapter without a network call.
 * onViewCreated either starts the first request for page 1 or, with a cache, refills the adapter
 * and may scroll back to a position kept in the shared view model. A scroll listener raises Page
 * and calls pagination near the end of the list, and pagination appends each new page to both the
 * cache and the adapter. isLoading, previousTotal and Page together keep one page request in
 * flight at a time, and a failed request rolls Page back.
 */
package com.galdarix.freedownload.wallpaper.Fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.galdarix.freedownload.R;
import com.galdarix.freedownload.wallpaper.Helper.HttpCacheHelper_Wallpaper_Ringtone;
import com.galdarix.freedownload.wallpaper.Interface.onImageSelected;
import com.galdarix.freedownload.wallpaper.adapter.LprRecylerAdapter_Wallpaper_Ringtone;
import com.galdarix.freedownload.wallpaper.api.ApiClient;
import com.galdarix.freedownload.wallpaper.api.ApiInterface;
import com.galdarix.freedownload.wallpaper.model.ApiModel_Wallpaper_Ringtone;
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

public class HomeWallpaperFragment extends Fragment {

    public RecyclerView recyclerView;

    public ProgressBar CenterProgressBar;
    public ProgressBar BottomProgressBar;


    /**
     * Page of the latest request: it starts at 1, goes up before each pagination request and goes
     * back down when that request fails.
     */
    public int Page = 1;
    private String TAG = "Lpr_Wallpaper_Ringtone_Fragment";
    /**
     * pagination reads currentPager and categoryName, while the first request passes "World" and
     * "Popular" as literals, so changing these defaults alone affects only later pages.
     */
    public String currentPager = "Popular";
    public Boolean category;
    public String categoryName = "World";
    public Context context;
    public List<ImageModel_Wallpaper_Ringtone> images;
    public List<ImageModel_Wallpaper_Ringtone> cachedImages;
    public GridLayoutManager gridlayoutManager;
    public SharedViewModel_Wallpaper_Ringtone sharedViewModel;

    public LprRecylerAdapter_Wallpaper_Ringtone adapter;
    public SwipeRefreshLayout swipeLayout;

    /**
     * Starting as true blocks pagination until the first results raise the item count above
     * previousTotal.
     */
    boolean isLoading = true;
    public int previousTotal, visibleItemsCount, totalItemCount, pastVisibleItems;
    /**
     * Number of items before the end at which the next page is requested; 0 waits until the last
     * item is in view.
     */
    public int view_thershold = 0;
    public onImageSelected listener;


    RelativeLayout addcontain;
    private Call<ApiModel_Wallpaper_Ringtone> call;
    private ApiClient apiClient;
    private ApiInterface apiInterface;
    private LinearLayout banner_native;
    private FrameLayout native_detail;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = getActivity();
        // The host activity must implement onImageSelected, or this cast throws ClassCastException
        // during attach.
        listener = (onImageSelected) getActivity();
        // Scoped to the activity, so its pager name, position and auto-scroll flag outlive this
        // fragment's view.
        sharedViewModel = ViewModelProviders.of(getActivity()).get(SharedViewModel_Wallpaper_Ringtone.class);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onCreate(@androidx.annotation.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_wallpaper, container, false);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @androidx.annotation.Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        // Must run first, since the recycler and progress bars it finds are used below.
        intView(view);
        native_detail = view.findViewById(R.id.native_detail);
        banner_native = view.findViewById(R.id.banner_native);
        addcontain = view.findViewById(R.id.addcontain);

        gridlayoutManager = new GridLayoutManager(context, 2);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(gridlayoutManager);

        // Built with images, which is still null on a fresh instance; the cached branch reuses
        // this adapter, and the network branch replaces it once data arrives.
        adapter = new LprRecylerAdapter_Wallpaper_Ringtone(images, context, listener);

        // load from the network unless images are already cached
        if (cachedImages == null) {
            CenterProgressBar.setVisibility(View.VISIBLE);
            apiInterface = ApiClient.getApiClientRetrofit(context).create(ApiInterface.class);
            call = apiInterface.CategoryImages(Constants.RECORDS_PER_PAGE, "World", Page, "Popular");

            call.enqueue(new Callback<ApiModel_Wallpaper_Ringtone>() {
                @Override
                public void onResponse(Call<ApiModel_Wallpaper_Ringtone> call, Response<ApiModel_Wallpaper_Ringtone> response) {
                    // A body status of 1 counts as success; any other code or status leaves the
                    // grid without an adapter and only hides the spinner.
                    if (response.code() == Constants.HTTP_OK && response.body().getStatus() == 1) {

                        Log.d("responseeeee", response.body().getStatus().toString());

                        images = response.body().getImages();

                        // A separate list, so the cache grows through pagination without being the
                        // same object handed to this adapter.
                        cachedImages = new ArrayList<>();
                        cachedImages.addAll(images);

                        adapter = new LprRecylerAdapter_Wallpaper_Ringtone(images, context, listener);

                        recyclerView.setAdapter(adapter);
                    }
                    CenterProgressBar.setVisibility(View.GONE);
                }

                @Override
                public void onFailure(Call<ApiModel_Wallpaper_Ringtone> call, Throwable t) {
                    // UnknownHostException is itself an IOException, so it must be tested first;
                    // any other I/O error runs HttpCacheHelper_Wallpaper_Ringtone instead of
                    // showing a toast.
                    if (t instanceof UnknownHostException) {
                        Toast.makeText(context, "Bad Internet Connection", Toast.LENGTH_SHORT).show();
                    } else if (t instanceof IOException) {
                        new HttpCacheHelper_Wallpaper_Ringtone(context).execute();
                    }
                    CenterProgressBar.setVisibility(View.GONE);
                }
            });
        } else {
            // Posted to the main-thread Handler, so the refill runs after onViewCreated returns
            // and the scroll listener is attached.
            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    adapter.clearImages();
                    adapter.addImages(cachedImages);
                    recyclerView.setAdapter(adapter);
                    if (sharedViewModel.getRecyclerAutoScroll()) {
                        // The scroll position is restored when both name the same pager.
                        if (TextUtils.equals(currentPager, sharedViewModel.getCurrentPager())) {
                            // The smooth scroll is started 200 ms after the refill, with the
                            // position saved in the shared view model.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    recyclerView.smoothScrollToPosition(sharedViewModel.getRecyclerPosition());
                                }
                            }, 200);
                        }
                    }
                }
            });
        }


        recyclerView.addOnScrollListener(new androidx.recyclerview.widget.RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(androidx.recyclerview.widget.RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // getChildCount counts item views attached to the grid, not all adapter items.
                visibleItemsCount = gridlayoutManager.getChildCount();
                totalItemCount = gridlayoutManager.getItemCount();
                pastVisibleItems = gridlayoutManager.findFirstVisibleItemPosition();

                // Only downward scrolls can trigger a page load.
                if (dy > 0) {
                    if (isLoading)
                        if (totalItemCount > previousTotal) {
                            isLoading = false;
                            previousTotal = totalItemCount;
                        }


                    // Example: total 20, 6 visible, first visible 14 gives 20 - 6 = 14 <= 14 + 0,
                    // so Page becomes 2 and the next page is requested.
                    if (!isLoading && (totalItemCount - visibleItemsCount)
                            <= (pastVisibleItems + view_thershold)) {

                        isLoading = true;
                        Page++;
                        // do pagination
                        pagination();
                    }
                }
            }
        });
    }

    /**
     * Requests page Page: LatestImages when categoryName equals HOME_KEY, otherwise CategoryImages
     * for that category, both ordered by currentPager.
     */
    public void pagination() {
        BottomProgressBar.setVisibility(View.VISIBLE);

        apiInterface = ApiClient.getApiClientRetrofit(context).create(ApiInterface.class);
        Call<ApiModel_Wallpaper_Ringtone> pageCall;
        if (categoryName.equals(Constants.HOME_KEY))
            pageCall = apiInterface.LatestImages(Constants.RECORDS_PER_PAGE, Page, currentPager);
        else
            pageCall = apiInterface.CategoryImages(Constants.RECORDS_PER_PAGE, categoryName, Page, currentPager);

        pageCall.enqueue(new Callback<ApiModel_Wallpaper_Ringtone>() {
            @Override
            public void onResponse(Call<ApiModel_Wallpaper_Ringtone> call, Response<ApiModel_Wallpaper_Ringtone> response) {
                // With HTTP OK but a status other than 1, nothing is appended, and isLoading stays
                // true while Page keeps its raised value.
                if (response.code() == Constants.HTTP_OK) {
                    if (response.body().getStatus() == 1) {
                        images = response.body().getImages();

                        // New items go into the cache as well, so a recreated view shows every
                        // page loaded so far.
                        cachedImages.addAll(images);

                        adapter.addImages(images);

                    }
                } else {
                    // Clearing isLoading and lowering Page lets the next downward scroll retry the
                    // same page.
                    isLoading = false;
                    Page--;
                }
                BottomProgressBar.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Call<ApiModel_Wallpaper_Ringtone> call, Throwable t) {
                BottomProgressBar.setVisibility(View.GONE);
                // Same rollback as a non-OK response, so the failed page is requested again on the
                // next scroll.
                isLoading = false;
                Page--;
                if (t instanceof UnknownHostException) {
                    Toast.makeText(context, "Bad Internet Connection", Toast.LENGTH_SHORT).show();
                } else if (t instanceof IOException) {
                    new HttpCacheHelper_Wallpaper_Ringtone(context).execute();
                }
            }
        });
    }

    /**
     * Stores the pager, category name and a category flag (false only for HOME_KEY) in a Bundle,
     * set as the arguments of a new Lpr_Wallpaper_Ringtone_Fragment.
     */
    public static Fragment newInstance(int position, String currentPager, Context context, String categoryName) {
        Bundle bundle = new Bundle();
        bundle.putString(Constants.CURRENT_PAGER, currentPager);
        if (Constants.HOME_KEY.equals(categoryName)) bundle.putBoolean(Constants.CATEGORY_STATE, false);
        else bundle.putBoolean(Constants.CATEGORY_STATE, true);
        bundle.putString(Constants.CATEGORY_NAME, categoryName);

        Fragment fragment = new Lpr_Wallpaper_Ringtone_Fragment();
        fragment.setArguments(bundle);

        return fragment;
    }

    /**
     * Finds the recycler and both progress bars in the inflated layout; onViewCreated and
     * pagination rely on these being set.
     */
    public void intView(View view) {
        recyclerView = view.findViewById(R.id.RecyclerView);
        CenterProgressBar = view.findViewById(R.id.CenterProgressBar);
        BottomProgressBar = view.findViewById(R.id.BottomProgressBar);

    }


    /**
     * Resets paging to its first-page values and drops the cache, so the next onViewCreated takes
     * the network path; it does nothing while images is null.
     */
    private void refreshitems() {
        if (images != null) {
            adapter.clearImages();
            cachedImages = null;
            Page = 1;
            isLoading = true;
            pastVisibleItems = 0;
            visibleItemsCount = 0;
            totalItemCount = 0;
            previousTotal = 0;
            view_thershold = 0;
        }


    }
}
