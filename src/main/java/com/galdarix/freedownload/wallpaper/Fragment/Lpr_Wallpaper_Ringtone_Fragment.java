/*
 * Shows a three-column grid of images fetched page by page from a remote API, either the latest
 * list (when the category is the home key) or a named category, for one pager key. onViewCreated
 * sends the first request unless cachedImages already holds results, in which case it replays the
 * cache into the adapter and may scroll to a position kept in the activity-wide shared view model.
 * A scroll listener raises Page and calls pagination near the end of the list, and pagination
 * appends each new page to both the adapter and cachedImages. Pull-to-refresh detaches and
 * reattaches the fragment, which rebuilds the view while the fields, including the cache and Page,
 * survive.
 */
package com.galdarix.freedownload.wallpaper.Fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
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

public class Lpr_Wallpaper_Ringtone_Fragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener{
    /**
     * The most recent page returned by the API, as handed to the adapter; null until the first
     * response arrives.
     */
    public List<ImageModel_Wallpaper_Ringtone> images;
    /**
     * Every image loaded so far across all pages; it stays null until the first successful
     * response, and onViewCreated uses that null to choose between fetching and replaying.
     */
    public List<ImageModel_Wallpaper_Ringtone> cachedImages;
    public Boolean category;
    public String categoryName;
    /**
     * Sent as the last parameter of every API call and compared with the shared view model's
     * current pager to decide on auto-scroll.
     */
    public String currentPager;
    public Context context;
    public LprRecylerAdapter_Wallpaper_Ringtone adapter;

    public RecyclerView recyclerView;
    public GridLayoutManager gridlayoutManager;
    public ProgressBar CenterProgressBar;
    public ProgressBar BottomProgressBar;
    public SharedViewModel_Wallpaper_Ringtone sharedViewModel;
    public onImageSelected listener;
    private ApiInterface apiInterface;
    private ApiClient apiClient;
    private Call<ApiModel_Wallpaper_Ringtone> call;

    /**
     * Scroll bookkeeping: previousTotal is the item count at which the last load was seen to
     * finish, starting at 0.
     */
    public int visibleItemsCount, totalItemCount, pastVisibleItems, previousTotal;
    /**
     * One-based page number of the last page requested; failed page loads step it back so the next
     * scroll retries the same page.
     */
    public int Page = 1;
    private String TAG = "Lpr_Wallpaper_Ringtone_Fragment";
    /**
     * Starts true so the first downward scroll only records the item count (previousTotal goes
     * from 0 to the loaded total) before any page load can start.
     */
    boolean isLoading = true;
    /**
     * Extra positions of slack added to the first visible position when testing for the end of the
     * list; at 0 a load starts only when the last item is on screen.
     */
    public int view_thershold = 0;


    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = getActivity();
        // The host activity must implement onImageSelected, or this cast throws ClassCastException
        // on attach.
        listener = (onImageSelected) getActivity();
        // Scoped to the activity, so the same instance is seen by every fragment of that activity
        // that asks for it.
        sharedViewModel = ViewModelProviders.of(getActivity()).get(SharedViewModel_Wallpaper_Ringtone.class);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_lpr, container, false);
    }

    public static Fragment newInstance(int position, String currentPager, Context context, String categoryName) {
        Bundle bundle = new Bundle();
        bundle.putString(Constants.CURRENT_PAGER, currentPager);

        // TextUtils.equals tolerates null, so a null category name gives CATEGORY_STATE true.
        if(TextUtils.equals(categoryName, Constants.HOME_KEY)){
            bundle.putBoolean(Constants.CATEGORY_STATE,false);
        }
        else {
            bundle.putBoolean(Constants.CATEGORY_STATE,true);
        }
        bundle.putString(Constants.CATEGORY_NAME, categoryName);
        Fragment fragment = new Lpr_Wallpaper_Ringtone_Fragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        category = bundle.getBoolean(Constants.CATEGORY_STATE);
        currentPager = bundle.getString(Constants.CURRENT_PAGER);
        categoryName = bundle.getString(Constants.CATEGORY_NAME);
        // After this the bundle is empty and the fields are the only copy of the arguments.
        getArguments().clear();
    }

    public void intView(View view) {
        recyclerView = view.findViewById(R.id.RecyclerView);
        CenterProgressBar = view.findViewById(R.id.CenterProgressBar);
        BottomProgressBar = view.findViewById(R.id.BottomProgressBar);
        ((SwipeRefreshLayout) view.findViewById(R.id.SwipeRefresh)).setOnRefreshListener(this);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        intView(view);
        gridlayoutManager = new GridLayoutManager(context, 3);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(gridlayoutManager);
        // On a first creation images is still null here; the response handler replaces this
        // adapter once data arrives.
        adapter = new LprRecylerAdapter_Wallpaper_Ringtone(images, context, listener);
        if (cachedImages == null) {
            CenterProgressBar.setVisibility(View.VISIBLE);
            apiInterface = ApiClient.getApiClientRetrofit(context).create(ApiInterface.class);
            if (categoryName.equals(Constants.HOME_KEY)) {
                call = apiInterface.LatestImages(Constants.RECORDS_PER_PAGE, Page, currentPager);
            } else {
                call = apiInterface.CategoryImages(Constants.RECORDS_PER_PAGE, categoryName, Page, currentPager);
            }
            call.enqueue(new Callback<ApiModel_Wallpaper_Ringtone>() {
                @Override
                public void onResponse(Call<ApiModel_Wallpaper_Ringtone> call, Response<ApiModel_Wallpaper_Ringtone> response) {
                    if (response.code() == Constants.HTTP_OK) {
                        // Only an HTTP OK with status 1 fills the grid; any other reply just hides
                        // the spinner and leaves the list empty.
                        if (response.body().getStatus() == 1) {
                            images = response.body().getImages();
                            // A separate list, so later pages appended to the cache do not depend
                            // on the list the adapter was built from.
                            cachedImages = new ArrayList<ImageModel_Wallpaper_Ringtone>();
                            cachedImages.addAll(images);
                            adapter = new LprRecylerAdapter_Wallpaper_Ringtone(images, context, listener);
                            recyclerView.setAdapter(adapter);
                        }
                    }
                    CenterProgressBar.setVisibility(View.GONE);
                }

                @Override
                public void onFailure(Call<ApiModel_Wallpaper_Ringtone> call,  Throwable t) {
                    // UnknownHostException is itself an IOException, so it must be tested first;
                    // other I/O failures start the HTTP cache helper instead.
                    if (t instanceof UnknownHostException) {
                        Toast.makeText(context, "Bad Internet Connection", Toast.LENGTH_SHORT).show();
                    } else if (t instanceof IOException) {
                        new HttpCacheHelper_Wallpaper_Ringtone(context).execute();
                    }
                    CenterProgressBar.setVisibility(View.GONE);
                }
            });
        } else {
            // Posting to the main thread defers the refill until onViewCreated has returned and
            // the RecyclerView is in place.
            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    adapter.clearImages();
                    adapter.addImages(cachedImages);
                    recyclerView.setAdapter(adapter);
                    // Auto-scroll happens only when the shared view model asks for it and this
                    // fragment's pager is the one currently selected.
                    if (sharedViewModel.getRecyclerAutoScroll() && TextUtils.equals(currentPager, sharedViewModel.getCurrentPager())) {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                recyclerView.smoothScrollToPosition(sharedViewModel.getRecyclerPosition());
                            }
                        }, 200);
                    }
                }
            });
        }
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                visibleItemsCount = gridlayoutManager.getChildCount();
                totalItemCount = gridlayoutManager.getItemCount();
                pastVisibleItems = gridlayoutManager.findFirstVisibleItemPosition();
                // Only downward scrolls can trigger a load. Example: with 30 items loaded and 12
                // on screen, the first downward scroll sets previousTotal to 30 and clears
                // isLoading; a load then starts once the first visible position reaches 30 - 12 =
                // 18, and isLoading stays true until the item count grows past 30.
                if (dy > 0) {
                    if (isLoading) {
                        if (totalItemCount > previousTotal) {
                            isLoading = false;
                            previousTotal = totalItemCount;
                        }
                    }
                    // Near the end of the list: load the next page
                    if (!isLoading && (totalItemCount - visibleItemsCount) <= (pastVisibleItems + view_thershold)) {
                        isLoading = true;
                        Page++;
                        pagination();
                    }
                }
            }
        });
    }

    /**
     * Requests page Page from the same endpoint as the first load and appends the result; the
     * caller has already raised Page and set isLoading.
     */
    public void pagination() {
        BottomProgressBar.setVisibility(View.VISIBLE);
        apiInterface = ApiClient.getApiClientRetrofit(context).create(ApiInterface.class);
        Call<ApiModel_Wallpaper_Ringtone> pageCall;
        if (categoryName.equals(Constants.HOME_KEY)) {
            pageCall = apiInterface.LatestImages(Constants.RECORDS_PER_PAGE, Page, currentPager);
        } else {
            pageCall = apiInterface.CategoryImages(Constants.RECORDS_PER_PAGE, categoryName, Page, currentPager);
        }
        pageCall.enqueue(new Callback<ApiModel_Wallpaper_Ringtone>() {
            @Override
            public void onResponse(Call<ApiModel_Wallpaper_Ringtone> call, Response<ApiModel_Wallpaper_Ringtone> response) {
                if (response.code() == Constants.HTTP_OK) {
                    if (response.body().getStatus() == 1) {
                        images = response.body().getImages();
                        // Appending to the cache too lets a rebuilt view replay every page loaded
                        // so far, not just the first.
                        cachedImages.addAll(images);
                        adapter.addImages(images);
                    }
                } else {
                    // A non-OK reply undoes the page step and reopens loading, so the next
                    // downward scroll asks for the same page again.
                    isLoading = false;
                    Page--;
                }
                BottomProgressBar.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Call<ApiModel_Wallpaper_Ringtone> call, Throwable t) {
                BottomProgressBar.setVisibility(View.GONE);
                // Same rollback as a non-OK reply, so the failed page is requested again on a
                // later scroll.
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

    @Override
    public void onRefresh() {
        // Detach and re-attach to rebuild the view
        FragmentManager fragmentManager =getFragmentManager();
        // The fragment instance and its fields are kept, so onViewCreated runs again and, once
        // cachedImages is set, takes the replay branch instead of sending a new request.
        fragmentManager.beginTransaction()
                .detach(this).attach(this).commit();
    }

}
