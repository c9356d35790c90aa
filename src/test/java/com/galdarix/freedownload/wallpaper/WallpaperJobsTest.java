/*
 * Robolectric tests cover the wallpaper section: the dashboard's trending grid and its paging, the
 * categories list and a category's Latest, Popular and Random pages, tag search, and the
 * downloaded-files tab. They also cover the viewer's set-as-wallpaper, download and share actions.
 * Each test runs with the static page size set to 4 and after noAdGate(). The page size is
 * restored afterwards because it is a static other tests read. Helpers locate fragments, poll with
 * run(ms) until items, files or bitmaps appear, and read the adapter's private list by reflection.
 */
package com.galdarix.freedownload.wallpaper;

import static com.galdarix.freedownload.AppTest.app;
import static com.galdarix.freedownload.AppTest.assertShown;
import static com.galdarix.freedownload.AppTest.noAdGate;
import static com.galdarix.freedownload.AppTest.run;
import static com.galdarix.freedownload.AppTest.tap;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.galdarix.freedownload.R;
import com.galdarix.freedownload.wallpaper.Fragment.HomeWallpaperFragment;
import com.galdarix.freedownload.wallpaper.Fragment.Lpr_Wallpaper_Ringtone_Fragment;
import com.galdarix.freedownload.wallpaper.Fragment.Search_Wallpaper_Ringtone_Fragment;
import com.galdarix.freedownload.wallpaper.model.ImageModel_Wallpaper_Ringtone;
import com.galdarix.freedownload.wallpaper.model.SharedViewModel_Wallpaper_Ringtone;
import com.galdarix.freedownload.wallpaper.utils.Constants;

import androidx.lifecycle.ViewModelProviders;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWallpaperManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WallpaperJobsTest {
    private final int recordsPerPage = Constants.RECORDS_PER_PAGE;

    @Before
    public void smallPagesAndNoAdGate() {
        // Four per page makes the first page of the trending grid end after four wallpapers, so a
        // scroll asks for page 2 (four items, then six).
        Constants.RECORDS_PER_PAGE = 4;
        noAdGate();
    }

    @After
    public void restorePages() {
        Constants.RECORDS_PER_PAGE = recordsPerPage;
    }

    /** Waits until the list holds that many wallpapers, and returns their file names. */
    static List<String> slugs(RecyclerView list, int count) {
        // Polls in 50 ms steps for at most 5 s and stops once the adapter holds at least `count`
        // items. On a timeout the shorter list is returned, and the caller's comparison fails.
        for (int waited = 0; waited < 5000 && (list.getAdapter() == null || list.getAdapter().getItemCount() < count); waited += 50) {
            run(50);
        }
        // A further 100 ms runs so work posted together with the last items also runs before the
        // list is read.
        run(100);
        List<String> slugs = new ArrayList<>();
        for (ImageModel_Wallpaper_Ringtone image : images(list)) {
            slugs.add(image.getPicname());
        }
        return slugs;
    }

    @SuppressWarnings("unchecked")
    static List<ImageModel_Wallpaper_Ringtone> images(RecyclerView list) {
        try {
            // Reads the adapter's private "images" list. An adapter without that field raises
            // AssertionError instead of returning null.
            Field field = list.getAdapter().getClass().getDeclaredField("images");
            field.setAccessible(true);
            return (List<ImageModel_Wallpaper_Ringtone>) field.get(list.getAdapter());
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Searches the activity's fragments and then one level of their children, returning the first
     * instance found. Fragments nested deeper are not searched.
     */
    static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
            for (Fragment child : fragment.getChildFragmentManager().getFragments()) {
                if (type.isInstance(child)) {
                    return type.cast(child);
                }
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    @Test
    public void trendingShowsPopularWorldWallpapersAndMorePagesOnScroll() {
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        HomeWallpaperFragment trending = fragment(dashboard, HomeWallpaperFragment.class);
        RecyclerView grid = trending.getView().findViewById(R.id.RecyclerView);
        assertEquals(List.of("snow-peak", "blue-lake", "green-valley", "red-canyon"), slugs(grid, 4));

        // Scrolling past the end makes the grid ask for the next page, which appends two more
        // wallpapers.
        grid.scrollBy(0, 2000);
        assertEquals(List.of("snow-peak", "blue-lake", "green-valley", "red-canyon", "golden-bridge", "night-city"), slugs(grid, 6));
        // Page counts the pages loaded so far: 2 after one scroll.
        assertEquals(2, trending.Page);
    }

    @Test
    public void failedPageRollsBack() {
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        HomeWallpaperFragment trending = fragment(dashboard, HomeWallpaperFragment.class);
        RecyclerView grid = trending.getView().findViewById(R.id.RecyclerView);
        slugs(grid, 4);
        // The scroll moves Page on to ask for the next page. The page asked for from -1 fails, so
        // Page goes back to -1 and the grid keeps its four items.
        trending.Page = -1;
        grid.scrollBy(0, 2000);
        run(1500);
        assertEquals(-1, trending.Page);
        assertEquals(4, grid.getAdapter().getItemCount());
    }

    @Test
    public void categoriesOpenACategoryWithLatestPopularRandomAndRefresh() throws ReflectiveOperationException {
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        // 1.5 s lets the categories load before their tab is opened.
        run(1500);
        dashboard.findViewById(R.id.linearCategory).performClick();
        run(200);
        assertTrue(dashboard.findViewById(R.id.relativeFragment).isShown());
        RecyclerView categories = dashboard.findViewById(R.id.wallpaper_rvList);
        // Only child views that have been laid out are read. The check is on five names in display
        // order.
        String[] names = new String[categories.getChildCount()];
        for (int i = 0; i < names.length; i++) {
            names[i] = ((TextView) categories.getChildAt(i).findViewById(R.id.name)).getText().toString();
        }
        assertArrayEquals(new String[]{"World", "Space", "Games", "Cars", "Abstract"}, names);
        categories.getChildAt(1).performClick();
        // Tapping the second row starts the category screen with the tapped category name as the
        // CATEGORY_NAME extra.
        Intent open = shadowOf(dashboard).getNextStartedActivity();
        assertEquals("Space", open.getStringExtra(Constants.CATEGORY_NAME));

        // Built from the captured intent, so the category screen receives the same extra.
        MainActivity category = Robolectric.buildActivity(MainActivity.class, open).setup().get();
        run(200);
        assertEquals("Space", ((TextView) category.findViewById(R.id.txtLocation)).getText().toString());
        Lpr_Wallpaper_Ringtone_Fragment latest = fragment(category, Lpr_Wallpaper_Ringtone_Fragment.class);
        assertEquals(List.of("nebula-dust", "space-station"), slugs(latest.getView().findViewById(R.id.RecyclerView), 2));

        // Pull to refresh rebuilds the page's view.
        View before = latest.getView();
        // The pull helper starts the spinner and then calls the refresh listener, since the
        // animation that would call it is never drawn.
        pull(before.findViewById(R.id.SwipeRefresh));
        run(1500);
        // A different view object shows that the refresh built the fragment's view again. The new
        // view's spinner is no longer refreshing.
        assertTrue(latest.getView() != before);
        assertFalse(((SwipeRefreshLayout) latest.getView().findViewById(R.id.SwipeRefresh)).isRefreshing());

        category.findViewById(R.id.linearPopular).performClick();
        // The view model is scoped to the category activity, so it sees the pager name set by the
        // tab taps. Popular is pager item 1 and Random is item 2.
        SharedViewModel_Wallpaper_Ringtone shared = ViewModelProviders.of(category).get(SharedViewModel_Wallpaper_Ringtone.class);
        assertEquals("Popular", shared.getCurrentPager());
        assertEquals(1, ((ViewPager) category.findViewById(R.id.viewPager)).getCurrentItem());
        category.findViewById(R.id.linearRandom).performClick();
        assertEquals("Random", shared.getCurrentPager());
        assertEquals(2, ((ViewPager) category.findViewById(R.id.viewPager)).getCurrentItem());

    }

    /**
     * A finger pulling the list down from its top starts the spinner; the listener that the
     * spinner's animation tells at its end (frames Robolectric does not draw) is then told.
     */
    private static void pull(SwipeRefreshLayout view) throws ReflectiveOperationException {
        // The down event lands 10 px from the top, moves follow every 20 px down to 800 with
        // rising timestamps, and the up event ends at 800. The distance is enough to pass the
        // refresh threshold.
        long time = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, 10, 0));
        for (int y = 20; y <= 800; y += 20) {
            view.dispatchTouchEvent(MotionEvent.obtain(time, time + y, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 900, MotionEvent.ACTION_UP, x, 800, 0));
        assertTrue(view.isRefreshing());
        // The private mListener field of SwipeRefreshLayout is the listener given to the layout.
        // Calling onRefresh on it directly stands in for the undrawn end of the animation.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(view)).onRefresh();
    }

    @Test
    public void searchSuggestsTagsWithoutBlacklistedOnesAndFindsWallpapers() {
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        dashboard.findViewById(R.id.linearSearch).performClick();
        run(1500);
        AutoCompleteTextView query = dashboard.findViewById(R.id.SearchQuery);
        // The adapter's items, in order, are the suggested tags. The expected list leaves out the
        // tags the search filters away.
        ListAdapter suggestions = query.getAdapter();
        List<String> tags = new ArrayList<>();
        for (int i = 0; i < suggestions.getCount(); i++) {
            tags.add((String) suggestions.getItem(i));
        }
        assertEquals(List.of("Nature", "Water", "Desert", "City", "Night", "Snow", "Space", "Cars", "Abstract"), tags);

        query.setText("Water");
        // onEditorAction runs the same search an IME action on the field would.
        query.onEditorAction(0);
        RecyclerView grid = fragment(dashboard, Search_Wallpaper_Ringtone_Fragment.class).getView().findViewById(R.id.RecyclerView);
        assertEquals(List.of("orange-waves", "blue-lake"), slugs(grid, 2));

        query.setText("Dinosaurs");
        query.onEditorAction(0);
        run(1500);
        // A search with no matches shows a "No Results Found" toast.
        assertEquals("No Results Found", ShadowToast.getTextOfLatestToast());

        ((Toolbar) dashboard.findViewById(R.id.search_fragment_toolbar)).getMenu().performIdentifierAction(R.id.action_clear, 0);
        // The toolbar's clear action empties the query field.
        run(100);
        assertEquals("", query.getText().toString());

        // A new search while the old one's next page is on its way shows only the new results.
        Constants.RECORDS_PER_PAGE = 2;
        // With two per page, "Nature" has a further page to ask for.
        query.setText("Nature");
        query.onEditorAction(0);
        run(1500);
        // The next page is asked for as the scroll listener asks for it at the list's end.
        Search_Wallpaper_Ringtone_Fragment search = fragment(dashboard, Search_Wallpaper_Ringtone_Fragment.class);
        // Page is raised and pagination called just as the scroll listener does at the end of the
        // list. The "Water" search starts before that page arrives.
        search.Page++;
        search.pagination(search.SearchKeyword);
        query.setText("Water");
        query.onEditorAction(0);
        run(1500);
        // Only the two "Water" results are shown, so the late "Nature" page is not appended to
        // them.
        assertEquals(List.of("orange-waves", "blue-lake"), slugs(grid, 2));
    }

    /** The viewer over the Trending grid's wallpapers, opened at that index as a tap opens it. */
    private static ViewWallpaperActivity viewer(int index) {
        // Waits for the first four wallpapers, taps the one at the given index, checks that it
        // opens the viewer, and builds the viewer from that same intent.
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        RecyclerView grid = fragment(dashboard, HomeWallpaperFragment.class).getView().findViewById(R.id.RecyclerView);
        slugs(grid, 4);
        grid.findViewHolderForAdapterPosition(index).itemView.performClick();
        Intent open = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(ViewWallpaperActivity.class.getName(), open.getComponent().getClassName());
        ViewWallpaperActivity viewer = Robolectric.buildActivity(ViewWallpaperActivity.class, open).setup().get();
        run(300);
        return viewer;
    }

    /**
     * Taps a button of the viewer, then the dialog's choice. Only the looper's clock runs between
     * them, so a download started just before is still running.
     */
    private static void choose(ViewWallpaperActivity viewer, int button, int choice) {
        tap(viewer.findViewById(button));
        // 100 ms of looper time lets the dialog appear before its choice is tapped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        tap(ShadowDialog.getLatestDialog().findViewById(choice));
    }

    @Test
    public void tappedWallpaperOpensTheViewerAtItsIndex() {
        ViewWallpaperActivity viewer = viewer(2);
        assertEquals(2, ((ViewPager) viewer.findViewById(R.id.viewPager)).getCurrentItem());
        // Turned, the viewer is built again over the same wallpapers.
        ActivityController<ViewWallpaperActivity> turned = Robolectric.buildActivity(ViewWallpaperActivity.class, viewer.getIntent()).setup();
        turned.recreate();
        run(300);
        assertEquals(2, ((ViewPager) turned.get().findViewById(R.id.viewPager)).getCurrentItem());
    }

    @Test
    public void setWallpaperOnHomeLockOrBoth() {
        // Each row holds the dialog choice, the colour expected on the home bitmap, and the colour
        // expected on the lock bitmap. A 0 means that bitmap must be absent.
        int[][] choices = {{R.id.HomeScreen, 0x1E88E5, 0}, {R.id.LockScreen, 0, 0x1E88E5}, {R.id.BothScreen, 0x1E88E5, 0x1E88E5}};
        for (int[] choice : choices) {
            // Clears the bitmaps the previous row set, so each row sees only its own result.
            ShadowWallpaperManager.reset();
            ViewWallpaperActivity viewer = viewer(1);
            WallpaperManager wallpapers = WallpaperManager.getInstance(viewer);
            choose(viewer, R.id.SetButton, choice[0]);
            // Waits on the home bitmap when one is expected, otherwise on the lock bitmap. For
            // example, the LockScreen row has choice[1] of 0, so it waits on FLAG_LOCK.
            int target = choice[1] != 0 ? WallpaperManager.FLAG_SYSTEM : WallpaperManager.FLAG_LOCK;
            for (int waited = 0; waited < 8000 && shadowOf(wallpapers).getBitmap(target) == null; waited += 100) {
                run(100);
            }
            assertColour(choice[1], shadowOf(wallpapers).getBitmap(WallpaperManager.FLAG_SYSTEM));
            assertColour(choice[2], shadowOf(wallpapers).getBitmap(WallpaperManager.FLAG_LOCK));
        }
    }

    /** The bitmap is of that solid colour (give or take the JPEG's rounding), or absent for 0. */
    private static void assertColour(int colour, Bitmap bitmap) {
        if (colour == 0) {
            assertNull(bitmap);
            return;
        }
        // Only the centre pixel is sampled.
        int pixel = bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
        for (int shift = 0; shift <= 16; shift += 8) {
            // Shifts 0, 8 and 16 compare the blue, green and red bytes in turn, each within 6.
            // Alpha is not compared. The int arguments resolve to the double overload, whose third
            // argument is the delta.
            assertEquals(colour >> shift & 0xFF, pixel >> shift & 0xFF, 6);
        }
    }

    private static File wallpaperFile(String name, long millis) {
        // Files land in WallpapersAndRingtones1/Wallpapers under the public Downloads directory.
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "WallpapersAndRingtones1/Wallpapers/" + name);
        // Polls in 100 ms steps up to millis. With 0 the loop never runs, and only the 200 ms that
        // follows passes before the file is returned.
        for (int waited = 0; waited < millis && !file.exists(); waited += 100) {
            run(100);
        }
        run(200);
        return file;
    }

    @Test
    public void downloadAdaptedOrOriginalIntoTheWallpapersFolderOneAtATime() {
        ViewWallpaperActivity viewer = viewer(0);
        // The helpers' background work waits until both downloads are asked for.
        List<Runnable> held = new ArrayList<>();
        // AsyncTask work is queued in `held` instead of running, so the first download stays in
        // progress while the second is asked for.
        ShadowPausedAsyncTask.overrideExecutor(held::add);
        choose(viewer, R.id.DlButton, R.id.Adapted);
        // Waits until the adapted download has queued its background work.
        for (int waited = 0; waited < 8000 && held.isEmpty(); waited += 100) {
            run(100);
        }
        // A second download while the first runs is refused.
        choose(viewer, R.id.DlButton, R.id.Original);
        run(300);
        // The executor is restored and the queued work handed to the thread pool, so the adapted
        // download can finish.
        ShadowPausedAsyncTask.overrideExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        held.forEach(AsyncTask.THREAD_POOL_EXECUTOR::execute);
        File adapted = wallpaperFile("snow-peak-1080x1920.jpg", 8000);
        assertTrue(adapted.length() > 0);
        assertFalse(wallpaperFile("snow-peak.jpg", 0).exists());
        Bitmap saved = BitmapFactory.decodeFile(adapted.getPath());
        // The adapted file is 1080 wide, matching the -1080x1920 suffix of its name.
        assertEquals(1080, saved.getWidth());
        assertColour(0xECEFF1, saved);

        choose(viewer, R.id.DlButton, R.id.Original);
        File original = wallpaperFile("snow-peak.jpg", 8000);
        assertEquals(1920, BitmapFactory.decodeFile(original.getPath()).getHeight());
        // After both downloads the view model's downloading flag is false again, which also let
        // the second Original request through.
        assertFalse(ViewModelProviders.of(viewer).get(SharedViewModel_Wallpaper_Ringtone.class).getIsDownloadingWallpaper());
    }

    @Test
    public void shareFromTheViewerSendsAFileProviderUri() {
        ViewWallpaperActivity viewer = viewer(0);
        // Lets the viewer load the wallpaper before share is tapped.
        run(3000);
        viewer.findViewById(R.id.imgshare).performClick();
        Intent chooser = null;
        // Polls every 100 ms for up to 8 s until the chooser is started.
        for (int waited = 0; waited < 8000 && chooser == null; waited += 100) {
            run(100);
            chooser = shadowOf(viewer).getNextStartedActivity();
        }
        // The chooser carries the ACTION_SEND intent as its EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("content://com.galdarix.freedownload.provider", share.getData().toString().replaceFirst("(provider).*", "$1"));
        assertEquals(share.getData(), share.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void downloadedTabListsTheFolderAndOpensAWallpaperToZoomAndShare() throws IOException {
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "WallpapersAndRingtones1/Wallpapers");
        folder.mkdirs();
        File saved = new File(folder, "blue-lake.jpg");
        // Writes a 30 by 60 JPEG that the downloaded tab should list. Its size is checked later on
        // the zoom view.
        Bitmap.createBitmap(30, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, new FileOutputStream(saved));
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        dashboard.findViewById(R.id.linearDownload).performClick();
        run(300);
        RecyclerView grid = dashboard.findViewById(R.id.rv_fileList);
        // The folder holds one file, so the grid has one item.
        assertEquals(1, grid.getAdapter().getItemCount());
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        run(300);
        Intent open = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(ImageViewActivity.class.getName(), open.getComponent().getClassName());

        ImageViewActivity image = Robolectric.buildActivity(ImageViewActivity.class, open).setup().get();
        assertTrue(((TextView) image.findViewById(R.id.image_path)).getText().toString().contains("blue-lake.jpg"));
        SubsamplingScaleImageView zoom = image.findViewById(R.id.subscaleview);
        assertShown(image.findViewById(R.id.image_path));
        assertShown(zoom);
        // The zoom view loads its image as it is drawn: a frame is drawn each pass, as a screen does.
        Canvas screen = new Canvas(Bitmap.createBitmap(zoom.getWidth(), zoom.getHeight(), Bitmap.Config.ARGB_8888));
        // Draws one frame every 100 ms for up to 3 s, because the zoom view only loads its image
        // as it is drawn.
        for (int waited = 0; waited < 3000 && !zoom.isReady(); waited += 100) {
            zoom.draw(screen);
            run(100);
        }
        assertTrue(zoom.isReady());
        // The source size reported by the zoom view matches the 30 by 60 bitmap that was written.
        assertEquals(30, zoom.getSWidth());
        assertEquals(60, zoom.getSHeight());
        tap(image.findViewById(R.id.ShareButton));
        run(100);
        Intent share = shadowOf(image).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // The downloaded file is shared through a content URI, not a file URI.
        assertEquals("content", ((Uri) share.getParcelableExtra(Intent.EXTRA_STREAM)).getScheme());
    }
}
