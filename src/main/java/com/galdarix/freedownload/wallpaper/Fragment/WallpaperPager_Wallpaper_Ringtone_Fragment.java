/*
 * Shows one wallpaper page: a small thumbnail appears first, then a larger image sized to the
 * phone's screen loads over it, with a progress bar and a retry button. newInstance stores only
 * the thumbnail URL. onAttach gets the settings preferences and the shared view model. onCreate
 * reads the screen size settings and builds the large image URL and cache path from the thumbnail
 * URL. onViewCreated binds the views and starts the thumbnail, onResume and the retry button start
 * the full image, and onStop clears both Glide requests.
 */
package com.galdarix.freedownload.wallpaper.Fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.galdarix.freedownload.R;
import com.galdarix.freedownload.wallpaper.model.ImageModel_Wallpaper_Ringtone;
import com.galdarix.freedownload.wallpaper.model.SharedViewModel_Wallpaper_Ringtone;
import com.galdarix.freedownload.wallpaper.utils.Constants;

public class WallpaperPager_Wallpaper_Ringtone_Fragment extends Fragment {

    public String thumbnail, adaptedImage, PhoneWidth, PhoneHeight, PhoneRes, CacheImagesDir, CacheImagesPath, ImageName;
    public SharedPreferences sharedPreferences;
    public Button RetryButton;
    public ProgressBar ProgressBar;
    public ImageView ImageView;
    /**
     * Starts false and is set to true only in the success callback of LoadOriginalImage.
     */
    public Boolean ImageLoad = false;

    public View view;
    public ImageView ThumbView;


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Kept for the Glide calls in onViewCreated and LoadOriginalImage.
        this.context = context;

        // This must be set here, because onCreate runs after onAttach and reads the phone size
        // settings from these preferences.
        sharedPreferences = getActivity().getSharedPreferences(Constants.SETTINGS_SHARED_PREFERENCES, Context.MODE_PRIVATE);
        // The view model is scoped to the hosting activity, so other fragments of that activity
        // get the same instance.
        sharedViewModel = ViewModelProviders.of(getActivity()).get(SharedViewModel_Wallpaper_Ringtone.class);


    }

    public Context context;

    public SharedViewModel_Wallpaper_Ringtone sharedViewModel;

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();

        // Cancels any load still running on both image views and frees their images. This relies
        // on the view field set in onCreateView.
        Glide.with(view.findViewById(R.id.ImageView).getContext()).clear((View) view.findViewById(R.id.ImageView));
        Glide.with(view.findViewById(R.id.ThumbView).getContext()).clear((View) view.findViewById(R.id.ThumbView));


    }

    @Override
    public void onResume() {
        super.onResume();

        LoadOriginalImage();

    }

    /**
     * Only the model's thumbnail URL goes into the arguments bundle. onCreate builds every other
     * value from it.
     */
    public static Fragment newInstance(int pos, String audioUrl, Context context, ImageModel_Wallpaper_Ringtone imageModel) {

        WallpaperPager_Wallpaper_Ringtone_Fragment wallpaperImageFragment = new WallpaperPager_Wallpaper_Ringtone_Fragment();
        Bundle args = new Bundle();
        args.putString(Constants.THUMB_IMAGE, imageModel.getThumbM());

        wallpaperImageFragment.setArguments(args);

        return wallpaperImageFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The defaults apply when a setting is missing. Width and height stay strings until
        // LoadOriginalImage parses them, and a non-numeric value would throw NumberFormatException
        // there.
        PhoneWidth = sharedPreferences.getString(Constants.SETTINGS_PHONE_WIDTH, "1080");
        PhoneHeight = sharedPreferences.getString(Constants.SETTINGS_PHONE_HEIGHT, "1920");
        PhoneRes = sharedPreferences.getString(Constants.SETTINGS_PHONE_RESOLUTION, "1080x1920");
        CacheImagesDir = sharedPreferences.getString(Constants.SETTINGS_CACHE_IMAGES_DIR, null);

        thumbnail = getArguments().getString(Constants.THUMB_IMAGE);
        // For example, a thumbnail ".../walls/thumb/a.jpg" with PhoneRes "1080x1920" becomes
        // ".../download/a-1080x1920.jpg". String.replace changes every occurrence, not just the
        // first.
        adaptedImage = thumbnail.replace("walls/thumb", "download").replace(".jpg", "-"+PhoneRes+".jpg");
        ImageName = adaptedImage.replace(Constants.DOWNLOAD_URL_START, "");
        // If no cache directory is stored, concatenation puts the text "null" in front of the
        // separator.
        CacheImagesPath = CacheImagesDir+Constants.DIRECTORY_SEPARATOR+ImageName;

    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Kept in a field because onStop and LoadOriginalImage look up views through it.
        view = inflater.inflate(R.layout.fragment_wallpaper_pager, container, false);
        return view;

    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ThumbView = view.findViewById(R.id.ThumbView);
        ImageView = view.findViewById(R.id.ImageView);
        ProgressBar = view.findViewById(R.id.ProgressBar);
        RetryButton = view.findViewById(R.id.RetryButton);


        // The spinner stays visible until the listener in LoadOriginalImage reports success or
        // failure.
        ProgressBar.setVisibility(View.VISIBLE);

        // The thumbnail is decoded at a fixed 200x300 without transformation and skips the memory
        // cache. The primary color shows until it arrives.
        Glide.with(context)
                .load(thumbnail)
                .transition(DrawableTransitionOptions.withCrossFade())
                .apply(new RequestOptions()
                        .placeholder(R.color.colorPrimary)
                        .dontTransform()
                        .override(200, 300)
                        .skipMemoryCache(true)
                )
                .into(ThumbView);

        // Puts the UI back into the loading state before requesting the full image again.
        RetryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ProgressBar.setVisibility(View.VISIBLE);
                RetryButton.setVisibility(View.GONE);
                LoadOriginalImage();
            }
        });

    }

    /**
     * Called from onResume and the retry button. It looks the ImageView up again through the
     * stored view, then requests the adapted URL at the phone's width and height with a 30-second
     * timeout.
     */
    public void LoadOriginalImage() {

        ImageView = view.findViewById(R.id.ImageView);

        Log.e("tag", "load original image called");

        Glide.with(context)
                .asDrawable()
                .load(adaptedImage)
                .apply(new RequestOptions()
                        .dontTransform()
                        .override(Integer.parseInt(PhoneWidth), Integer.parseInt(PhoneHeight))
                        .timeout(30000)
                        .dontTransform()
                        .skipMemoryCache(true))
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // On failure the spinner is hidden and the retry button shown, so the user
                        // can start another attempt.
                        ProgressBar.setVisibility(View.GONE);
                        RetryButton.setVisibility(View.VISIBLE);

                        Log.e("tag", "image failed " + adaptedImage);

                        // Return false so the error placeholder can be placed
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {

                        // On success both controls are hidden, leaving the full image over the
                        // thumbnail.
                        RetryButton.setVisibility(View.GONE);
                        ProgressBar.setVisibility(View.GONE);

                        ImageLoad = true;

                        Log.e("tag", "image loaded " + adaptedImage);

                        // Return false so the target can display
                        return false;
                    }
                })
                .into(ImageView);

    }


}
