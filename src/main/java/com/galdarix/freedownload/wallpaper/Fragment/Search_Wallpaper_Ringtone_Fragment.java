/*
 * Runs a search screen that suggests tags while the user types and shows the matching wallpapers
 * in a three-column grid, loaded one page at a time through Retrofit. When the view is created,
 * the tag list is fetched once or reused from cachedTags. Picking a suggestion or pressing the
 * keyboard action calls refreshitems, stores SearchKeyword and then calls LoadImages for page 1.
 * Scrolling down near the end of the grid calls pagination for the next Page, which appends to
 * both the adapter and cachedImages. SearchKeyword and the cachedImages reference let late
 * responses be dropped. The hosting activity must implement onWallpaperBack, onImageSelected and
 * lockDrawer, because onAttach casts it to all three.
 */
package com.galdarix.freedownload.wallpaper.Fragment;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galdarix.freedownload.R;
import com.galdarix.freedownload.wallpaper.Helper.HttpCacheHelper_Wallpaper_Ringtone;
import com.galdarix.freedownload.wallpaper.Interface.lockDrawer;
import com.galdarix.freedownload.wallpaper.Interface.onImageSelected;
import com.galdarix.freedownload.wallpaper.Interface.onWallpaperBack;
import com.galdarix.freedownload.wallpaper.adapter.LprRecylerAdapter_Wallpaper_Ringtone;
import com.galdarix.freedownload.wallpaper.api.ApiClient;
import com.galdarix.freedownload.wallpaper.api.ApiInterface;
import com.galdarix.freedownload.wallpaper.model.ApiModel_Wallpaper_Ringtone;
import com.galdarix.freedownload.wallpaper.model.ImageModel_Wallpaper_Ringtone;
import com.galdarix.freedownload.wallpaper.model.SharedViewModel_Wallpaper_Ringtone;
import com.galdarix.freedownload.wallpaper.model.TagsListModel_Wallpaper_Ringtone;
import com.galdarix.freedownload.wallpaper.utils.Constants;
import com.galdarix.freedownload.wallpaper.utils.Methods;

import java.io.IOException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Search_Wallpaper_Ringtone_Fragment extends Fragment {

    public RecyclerView recyclerView;
    public GridLayoutManager gridlayoutManager;
    private Toolbar toolbar;

    /**
     * Number of the last page requested by pagination, counting from 1. LoadImages always asks for
     * page 1 whatever this holds, so it must be back at 1 before a new search starts paging.
     */
    public int Page = 1;
   /**
    * Scroll bookkeeping read by the scroll listener; previousTotal is the item count seen when the
    * last page finished loading.
    */
   public int pastVisibleItems, visibleItemsCount, totalItemCount, previousTotal;

   public onWallpaperBack listener;
    public onImageSelected onImageSelectedlistener;
    public lockDrawer lockDrawer;
    public LprRecylerAdapter_Wallpaper_Ringtone adapter;
    public AutoCompleteTextView SearchQuery;
    public Activity activity;
     public Context context;
    public List<ImageModel_Wallpaper_Ringtone> images;
    /**
     * Every image shown for the current search, kept across view recreation so onViewCreated can
     * refill the grid; a new list object marks a new search for pagination.
     */
    public List<ImageModel_Wallpaper_Ringtone> cachedImages;
    /**
     * Filtered tag names from the first successful tag request; once set, later views reuse them
     * and skip the network call.
     */
    public ArrayList<String> cachedTags;
    public SharedPreferences sharedPreferences;
    public ProgressBar BottomProgressBar,ToolbarProgressBar;
    public String SearchKeyword=null;
    public Button ClearText;
     public SharedViewModel_Wallpaper_Ringtone sharedViewModel;
    /**
     * True while a page is expected; it starts true, so the first downward scroll only records the
     * current item count as previousTotal and loads nothing.
     */
    boolean isLoading = true;
    private ApiInterface apiInterface;
    private Call<ApiModel_Wallpaper_Ringtone> call;
     private ApiClient apiClient;
    private FrameLayout native_detail;
    private LinearLayout banner_native;
    RelativeLayout addcontain;
    /**
     * Extra items of slack in the load-more test; at 0 the next page is asked for only when the
     * remaining items fit within the first visible position.
     */
    public int view_thershold=0;

    public Search_Wallpaper_Ringtone_Fragment() {
        // Required empty public constructor

    }

    /**
     * Casting getActivity() throws ClassCastException unless the activity implements all three
     * listener interfaces. The shared view model is scoped to the activity, so the search key and
     * disabled auto-scroll set here are what the other screens read.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = getContext();
        activity = getActivity();
        listener = (onWallpaperBack) getActivity();
        onImageSelectedlistener=(onImageSelected) getActivity();
         lockDrawer=(lockDrawer) getActivity();
        sharedPreferences =  getActivity().getSharedPreferences(Constants.SETTINGS_SHARED_PREFERENCES, Context.MODE_PRIVATE);
        sharedViewModel = ViewModelProviders.of(getActivity()).get(SharedViewModel_Wallpaper_Ringtone.class);
        sharedViewModel.setRecyclerAutoScroll(false);
        sharedViewModel.setCurrentPager(Constants.SEARCH_FRAGMENT_KEY);
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_search, container, false);
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Must run before any listener in onViewCreated touches these views; the toolbar progress bar
     * is shown at once and hidden by whichever tag branch finishes.
     */
    public void int_view(View view) {
        ToolbarProgressBar = view.findViewById(R.id.ToolbarProgressBar);
        ToolbarProgressBar.setVisibility(View.VISIBLE);
        recyclerView = view.findViewById(R.id.RecyclerView);
        BottomProgressBar = view.findViewById(R.id.BottomProgressBar);
        SearchQuery = view.findViewById(R.id.SearchQuery);
        toolbar = view.findViewById(R.id.search_fragment_toolbar);
        native_detail = view.findViewById(R.id.native_detail);
        banner_native = view.findViewById(R.id.banner_native);
        addcontain=view.findViewById(R.id.addcontain);
     }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        int_view(view);

        toolbar.inflateMenu(R.menu.searchfragment);

        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {

                switch (item.getItemId()) {

                    case R.id.action_clear:

                        // Clearing sets the adapter to null, so the grid is empty until the next
                        // search attaches a new adapter.
                        Handler handler = new Handler();
                        handler.post(new Runnable() {
                            @Override
                            public void run() {

                                SearchQuery.setText(null);
                                SearchQuery.setCursorVisible(true);
                                recyclerView.setAdapter(null);
                                Methods.showKeyboard(activity);
                            }
                        });

                        break;

                }
                // Returning false leaves the menu event unconsumed for any other handler.
                return false;
            }
        });

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onWallpaperBack();
            }
        });

        lockDrawer.lockDrawer();




        // The tag request runs only for the first view of this fragment instance; success fills
        // cachedTags, and a failure leaves it null so the next view tries again.
        if (cachedTags == null) {

            apiInterface = ApiClient.getApiClientRetrofit(context).create(ApiInterface.class);

            call =apiInterface.TagsList();

            call.enqueue(new Callback<ApiModel_Wallpaper_Ringtone>() {
                @Override
                public void onResponse(Call<ApiModel_Wallpaper_Ringtone> call, final Response<ApiModel_Wallpaper_Ringtone> response) {

                    // Tags are only used when the HTTP code is OK and the body status is 1; any
                    // other result only hides the toolbar progress bar.
                    if (response.code() == Constants.HTTP_OK && response.body().getStatus() == 1) {

                        final Handler handler = new Handler();
                        handler.post(new Runnable() {
                            @Override
                            public void run() {

                                ArrayList<String> arrayList = new ArrayList<>();
                                List<TagsListModel_Wallpaper_Ringtone> tagsList = response.body().getTagsList();

                                // contains is case-sensitive and matches anywhere in the name, so
                                // "Tv" alone already drops "Tv Shows" and "Tv Show", and "Movie"
                                // drops "Movies". For example, "Sexy Cars" is dropped, while
                                // "Nature" and "tv lights" are kept.
                                for (TagsListModel_Wallpaper_Ringtone model : tagsList) {
                                    boolean show = true;

                                    if (model.getTagName().contains("Movies")) show = false;
                                    if (model.getTagName().contains("Movie")) show = false;
                                    if (model.getTagName().contains("Games")) show = false;
                                    if (model.getTagName().contains("Tv Shows")) show = false;
                                    if (model.getTagName().contains("Tv Show")) show = false;
                                    if (model.getTagName().contains("Tv")) show = false;
                                    if (model.getTagName().contains("Sexy")) show = false;
                                    if (model.getTagName().contains("Sex Tape")) show = false;

                                    if (show) arrayList.add(model.getTagName());
                                }

                                // The callback can arrive after the fragment has left its
                                // activity; the adapter, the resources and the cache are touched
                                // only while it is still attached.
                                if (getActivity() != null) {

                                    ArrayAdapter<String> adapter = new ArrayAdapter<>(activity, R.layout.list_view_items, R.id.textView, arrayList);
                                    SearchQuery.setDropDownWidth(getResources().getDisplayMetrics().widthPixels);
                                    // With a threshold of 1 the suggestion drop-down opens after
                                    // the first typed character.
                                    SearchQuery.setThreshold(1);
                                    SearchQuery.setAdapter(adapter);
                                    ToolbarProgressBar.setVisibility(View.GONE);

                                    cachedTags=new ArrayList<>();
                                    cachedTags.addAll(arrayList);

                                }


                            }
                        });


                    } else {
                        ToolbarProgressBar.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onFailure(Call<ApiModel_Wallpaper_Ringtone> call, Throwable t) {
                    // UnknownHostException is a subclass of IOException, so it must be tested
                    // first; otherwise a lookup failure would go to the cache helper instead of
                    // showing the toast.
                    if (t instanceof UnknownHostException) {
                        Toast.makeText(context, "Bad Internet Connection", Toast.LENGTH_SHORT).show();
                    } else if (t instanceof IOException) {
                        new HttpCacheHelper_Wallpaper_Ringtone(context).execute();
                    }
                    ToolbarProgressBar.setVisibility(View.GONE);


                }
            });
        }else{

            // Cached branch: builds the same adapter from cachedTags without any request, and
            // closes a drop-down that may be left open from the earlier view.
            final Handler handler = new Handler();
            handler.post(new Runnable() {
                @Override
                public void run() {

                    ArrayAdapter<String> adapter = new ArrayAdapter<>(activity, R.layout.list_view_items, R.id.textView, cachedTags);
                    SearchQuery.dismissDropDown();
                    SearchQuery.setDropDownWidth(getResources().getDisplayMetrics().widthPixels);
                    SearchQuery.setThreshold(1);
                    ToolbarProgressBar.setVisibility(View.GONE);
                    SearchQuery.setAdapter(adapter);

                }
            });


        }


        // Three columns; the scroll listener's counts are items, not rows.
        gridlayoutManager = new GridLayoutManager(context, 3);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(gridlayoutManager);

        SearchQuery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SearchQuery.setCursorVisible(true);
            }
        });


        // The grid is hidden at once and shown again only when LoadImages succeeds, so a failed or
        // empty search leaves it hidden.
        SearchQuery.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(final AdapterView<?> parent, View view, final int position, long id) {

                recyclerView.setVisibility(View.GONE);

                Handler handler = new Handler();
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        SearchQuery.setCursorVisible(false);

                        Methods.hideKeyboard(activity);

                        // refreshitems must run before SearchKeyword changes and LoadImages is
                        // called: it nulls cachedImages, which makes any pagination still in
                        // flight drop its page instead of adding it to the new search.
                        refreshitems();

                        // SearchKeyword is set before LoadImages so that its response passes the
                        // keyword check.
                        SearchKeyword = parent.getItemAtPosition(position).toString();
                        LoadImages(SearchKeyword);

                    }
                });


            }
        });

        SearchQuery.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(final TextView textView, int actionId, KeyEvent keyEvent) {

                // Same sequence as a suggestion click, but the keyword is whatever text was typed.
                recyclerView.setVisibility(View.GONE);

                Handler handler = new Handler();
                handler.post(new Runnable() {
                    @Override
                    public void run() {

                        Log.d("cancelll", "yes");


                        SearchQuery.dismissDropDown();
                        SearchQuery.setCursorVisible(false);

                        Methods.hideKeyboard(activity);

                        refreshitems();


                        SearchKeyword = textView.getText().toString();


                        LoadImages(SearchKeyword);

                    }
                });


                // Returning false leaves the editor action unconsumed, so the keyboard still runs
                // its default action.
                return false;
            }
        });

        // cachedImages is set only together with adapter in LoadImages, so a non-null cache here
        // means the previous adapter can be refilled and reattached.
        if (cachedImages != null) {

            Handler handler = new Handler();
            handler.post(new Runnable() {
                @Override
                public void run() {

                    adapter.clearImages();
                    adapter.addImages(cachedImages);
                    recyclerView.setAdapter(adapter);

                    Handler handler = new Handler();
                    // Waits 200 ms after attaching the adapter before scrolling to the position
                    // kept in the shared view model.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            recyclerView.smoothScrollToPosition(sharedViewModel.getRecyclerPosition());
                        }
                    }, 200);

                }
            });

        }


        // Worked example: 30 items, 12 attached, first visible 18, previousTotal 0. The first
        // downward scroll sees 30 > 0, sets isLoading false and previousTotal 30. Then 30 − 12 =
        // 18 ≤ 18 + 0, so Page becomes 2 and pagination runs.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                visibleItemsCount = gridlayoutManager.getChildCount();
                totalItemCount = gridlayoutManager.getItemCount();
                pastVisibleItems = gridlayoutManager.findFirstVisibleItemPosition();

                // Only downward scrolls can trigger loading; upward scrolls and layout passes with
                // dy 0 are ignored.
                if (dy > 0) {

                    // A page counts as finished only when the item count grows. After a "No More
                    // Content" answer the count never grows, so isLoading stays true and no
                    // further pages are requested until refreshitems.
                    if (isLoading) {
                        if (totalItemCount > previousTotal) {
                            isLoading = false;
                            previousTotal = totalItemCount;
                        }
                    }

                    if (!isLoading && (totalItemCount - visibleItemsCount) <= (pastVisibleItems + view_thershold)) {
                        isLoading = true;
                        Page++;
                        pagination(SearchKeyword);
                    }
                }
            }
        });


    }

    /**
     * Fetches page 1 for keyword and, on success, replaces the adapter and starts a fresh
     * cachedImages list. That new list object is what tells older pagination calls to drop their
     * pages.
     */
    public void LoadImages(String keyword) {

        ToolbarProgressBar.setVisibility(View.VISIBLE);

        apiInterface = ApiClient.getApiClientRetrofit(context).create(ApiInterface.class);

        // The page is fixed at 1; the Page field is advanced only by the scroll listener.
        call = apiInterface.TagsImages(Constants.RECORDS_PER_PAGE, 1, keyword);

        // Connect Rest Api
        call.enqueue(new Callback<ApiModel_Wallpaper_Ringtone>() {
            @Override
            public void onResponse(Call<ApiModel_Wallpaper_Ringtone> call, final Response<ApiModel_Wallpaper_Ringtone> response) {

                // The answer to a keyword that a newer search has replaced is dropped.
                if (!keyword.equals(SearchKeyword)) {
                    return;
                }

                // Check Error
                if (response.code() == Constants.HTTP_OK) {

                    // A status other than 1 means nothing was found; the grid stays hidden and the
                    // previous adapter stays attached.
                    if (response.body().getStatus() == 1) {

                        images = response.body().getImages();

                        cachedImages = new ArrayList<>();
                        cachedImages.addAll(images);

                        adapter = new LprRecylerAdapter_Wallpaper_Ringtone(images, context ,onImageSelectedlistener);
                        recyclerView.setAdapter(adapter);
                        recyclerView.setVisibility(View.VISIBLE);

                    } else {
                        // With a non-OK HTTP code no message is shown; only the progress bar is
                        // hidden.
                        Toast.makeText(context, "No Results Found", Toast.LENGTH_SHORT).show();
                    }

                }

                ToolbarProgressBar.setVisibility(View.GONE);


            }

            @Override
            public void onFailure(Call<ApiModel_Wallpaper_Ringtone> call, Throwable t) {

                if (t instanceof UnknownHostException) {
                    Toast.makeText(context, "Bad Internet Connection", Toast.LENGTH_SHORT).show();
                } else if (t instanceof IOException) {
                    new HttpCacheHelper_Wallpaper_Ringtone(context).execute();
                }

                ToolbarProgressBar.setVisibility(View.GONE);

            }
        });


    }

    /**
     * Requests page Page for keyword and appends the results to both the cache and the current
     * adapter. On a non-OK code or a failure, Page is rolled back and isLoading cleared, so the
     * next downward scroll retries the same page.
     */
    public void pagination(String keyword) {


        BottomProgressBar.setVisibility(View.VISIBLE);

        apiInterface = ApiClient.getApiClientRetrofit(context).create(ApiInterface.class);


        Call<ApiModel_Wallpaper_Ringtone> call = apiInterface.TagsImages(Constants.RECORDS_PER_PAGE, Page, keyword);
        // A new search replaces cachedImages: a page of the search it replaced is then dropped.
        final List<ImageModel_Wallpaper_Ringtone> searched = cachedImages;

        call.enqueue(new Callback<ApiModel_Wallpaper_Ringtone>() {
            @Override
            public void onResponse(Call<ApiModel_Wallpaper_Ringtone> call, Response<ApiModel_Wallpaper_Ringtone> response) {
                // Reference comparison: refreshitems sets cachedImages to null and LoadImages
                // creates a new list, so a page started before either is discarded here.
                if (searched != cachedImages) {
                    BottomProgressBar.setVisibility(View.GONE);
                    return;
                }

                // Check Error

                if (response.code() == Constants.HTTP_OK) {

                    if (response.body().getStatus() == 1) {

                        // Appending to cachedImages keeps the cache in step with the adapter, so a
                        // recreated view restores every loaded page.
                        images = response.body().getImages();
                        cachedImages.addAll(images);

                        adapter.addImages(images);

                    } else {
                        Toast.makeText(context, "No More Content", Toast.LENGTH_SHORT).show();
                    }

                } else {

                    // Example: Page was raised to 3, the server answers with a non-OK code, Page
                    // drops back to 2 and isLoading becomes false, so the next scroll asks for
                    // page 3 again.
                    isLoading = false;
                    Page--;

                }

                BottomProgressBar.setVisibility(View.GONE);


            }

            @Override
            public void onFailure(Call<ApiModel_Wallpaper_Ringtone> call, Throwable t) {

                BottomProgressBar.setVisibility(View.GONE);
                // The progress bar is hidden before the stale check, so it never stays visible for
                // a discarded call.
                if (searched != cachedImages) {
                    return;
                }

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
     * Does nothing until a LoadImages call has succeeded, because images is set only there; before
     * that no adapter exists to clear.
     */
    public void refreshitems() {
        if (images != null) {

            adapter.clearImages();
            // Nulling the cache both stops onViewCreated from restoring old results and marks
            // every pending pagination call as stale.
            cachedImages = null;

            Page = 1;
            // isLoading starts true and previousTotal 0, so the first scroll of the new results
            // only records their count, as on first display.
            isLoading = true;

            pastVisibleItems = 0;
            visibleItemsCount = 0;
            totalItemCount = 0;

            previousTotal = 0;
        
            view_thershold = 0;
        }
    }

}
