/*
 * Hosts a ViewPager of image-list pages built by LprAdapter_Wallpaper_Ringtone for one category,
 * driven by three custom bottom buttons (Latest, Popular, Random) that select pages 0, 1 and 2.
 * Every selection is also written into the activity-scoped shared view model as a pager name and,
 * for clicks, a position; Lpr_Wallpaper_Ringtone_Fragment compares that name with its own
 * currentPager before auto-scrolling. setBottomTab keeps the button styling in step with the
 * selection: the chosen button is disabled and tinted white, and the other two are re-enabled and
 * tinted grey.
 */
package com.galdarix.freedownload.wallpaper.Fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.galdarix.freedownload.R;
import com.galdarix.freedownload.wallpaper.adapter.LprAdapter_Wallpaper_Ringtone;
import com.galdarix.freedownload.wallpaper.model.SharedViewModel_Wallpaper_Ringtone;
import com.galdarix.freedownload.wallpaper.utils.Constants;

import java.util.ArrayList;

public class Main_Wallpaper_Ringtone_Fragment extends Fragment {

    RecyclerView recyclerView;
    private LprAdapter_Wallpaper_Ringtone lprAdapter;
    private String categoryName;

    LinearLayoutManager HorizontalLayout;

    View ChildView;
    int RecyclerViewItemPosition;

    RecyclerView.LayoutManager RecyclerViewLayoutManager;
    ArrayList<String> source;
    public SharedViewModel_Wallpaper_Ringtone sharedViewModel;


    private TabLayout tabLayout;
    private ViewPager viewPager;
    private Context context;
    RelativeLayout addcontain;
    ImageView popularImg, latestImg, randomImg;
    TextView popularTxt, latestTxt, randomTxt;
    LinearLayout linearLatest,linearRandom,linearPopular;
    private FrameLayout native_detail;
    private LinearLayout banner_native;
    LinearLayout banner_container;


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = getActivity();
        // Obtained from the activity, so this fragment and the list fragments it hosts share one
        // view model instance.
        sharedViewModel = ViewModelProviders.of(getActivity()).get(SharedViewModel_Wallpaper_Ringtone.class);

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = this.getArguments();
        // Arguments must be set before creation, otherwise getString is called on a null bundle.
        categoryName = bundle.getString(Constants.CATEGORY_NAME);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_main, container, false);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The child fragment manager ties the page fragments to this fragment's lifecycle rather
        // than to the activity.
        lprAdapter = new LprAdapter_Wallpaper_Ringtone(context, getChildFragmentManager(), Constants.LprPages, categoryName);
        lprAdapter.notifyDataSetChanged();
        lprAdapter.getCount();
        viewPager = view.findViewById(R.id.viewPager);
        tabLayout = view.findViewById(R.id.tabLayout);
        native_detail = view.findViewById(R.id.native_detail);
        banner_native = view.findViewById(R.id.banner_native);
        addcontain = view.findViewById(R.id.addcontain);
        linearLatest=view.findViewById(R.id.linearLatest);
        linearRandom=view.findViewById(R.id.linearRandom);
        linearPopular=view.findViewById(R.id.linearPopular);
        popularImg = view.findViewById(R.id.popularImg);
        latestImg = view.findViewById(R.id.latestImg);
        randomImg = view.findViewById(R.id.randomImg);
        latestTxt = view.findViewById(R.id.latestTxt);
        popularTxt = view.findViewById(R.id.popularTxt);
        randomTxt = view.findViewById(R.id.randomTxt);

        linearLatest = view.findViewById(R.id.linearLatest);
        linearRandom = view.findViewById(R.id.linearRandom);
        // All three buttons go through onClick, which tells them apart by view id.
        linearLatest.setOnClickListener(this::onClick);
        linearPopular.setOnClickListener(this::onClick);
        linearRandom.setOnClickListener(this::onClick);

        // The initial state matches a click on Latest, except that no pager position is written to
        // the view model.
        setBottomTab(linearLatest, 1);
        // Linking the tabs before the adapter is set is enough, since TabLayout picks up the
        // adapter when the pager receives it.
        tabLayout.setupWithViewPager(viewPager);
        viewPager.setAdapter(lprAdapter);
        // Keeps up to two pages on each side of the current one alive, so with pages 0 to 2
        // switching between them does not rebuild their lists.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setCurrentItem(0);
        sharedViewModel.setCurrentPager("Latest");

    }


    /**
     * Each case pairs a highlight index (1 to 3) with a pager item (0 to 2) and writes the
     * matching pager name and position to the shared view model.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.linearLatest:
                setBottomTab(linearLatest, 1);
                viewPager.setAdapter(lprAdapter);
                viewPager.setOffscreenPageLimit(2);
                viewPager.setCurrentItem(0);
                sharedViewModel.setCurrentPager("Latest");
                sharedViewModel.setPagerPosition(0);
                break;
            case R.id.linearPopular:
                setBottomTab(linearPopular, 2);
                viewPager.setAdapter(lprAdapter);
                viewPager.setOffscreenPageLimit(2);
                viewPager.setCurrentItem(1);
                sharedViewModel.setCurrentPager("Popular");
                sharedViewModel.setPagerPosition(1);
                break;
            case R.id.linearRandom:
                setBottomTab(linearRandom, 3);
                sharedViewModel.setPagerPosition(2);
                viewPager.setAdapter(lprAdapter);
                viewPager.setOffscreenPageLimit(2);
                viewPager.setCurrentItem(2);
                sharedViewModel.setCurrentPager("Random");
                break;
        }
    }
    // Highlights the selected bottom tab and greys out the others
    private void setBottomTab(LinearLayout linearLayout, int i) {
        // Re-enabling all three first makes the previously chosen button clickable again;
        // disabling the chosen one keeps a repeated tap from firing onClick.
        linearLatest.setEnabled(true);
        linearPopular.setEnabled(true);
        linearRandom.setEnabled(true);

        linearLayout.setEnabled(false);
        // i must be 1, 2 or 3 and match the layout passed in; any other value disables that layout
        // but leaves every colour unchanged.
        if (i == 1) {
            latestTxt.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
            popularTxt.setTextColor(ContextCompat.getColor(getActivity(), R.color.gray_color));
            randomTxt.setTextColor(ContextCompat.getColor(getActivity(), R.color.gray_color));

            latestImg.setColorFilter(ContextCompat.getColor(getActivity(), R.color.white));
            popularImg.setColorFilter(ContextCompat.getColor(getActivity(), R.color.gray_color));
            randomImg.setColorFilter(ContextCompat.getColor(getActivity(), R.color.gray_color));
        } else if (i == 2) {
            popularTxt.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
            randomTxt.setTextColor(ContextCompat.getColor(getActivity(), R.color.gray_color));
            latestTxt.setTextColor(ContextCompat.getColor(getActivity(), R.color.gray_color));
            popularImg.setColorFilter(ContextCompat.getColor(getActivity(), R.color.white));
            latestImg.setColorFilter(ContextCompat.getColor(getActivity(), R.color.gray_color));
            randomImg.setColorFilter(ContextCompat.getColor(getActivity(), R.color.gray_color));
        } else if (i == 3) {
            randomTxt.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
            popularTxt.setTextColor(ContextCompat.getColor(getActivity(), R.color.gray_color));
            latestTxt.setTextColor(ContextCompat.getColor(getActivity(), R.color.gray_color));
            randomImg.setColorFilter(ContextCompat.getColor(getActivity(), R.color.white));
            latestImg.setColorFilter(ContextCompat.getColor(getActivity(), R.color.gray_color));
            popularImg.setColorFilter(ContextCompat.getColor(getActivity(), R.color.gray_color));

        }
    }



}
