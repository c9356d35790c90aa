/*
 * Drives the home hub (Video_MainActivity) through its tiles, drawer, share item, offline dialog
 * and privacy page, and checks a few public helpers. Each test starts from openHub, which clears
 * the ad counters before the hub is built so that a tap starts its screen at once. AppTest.next
 * reads and consumes the intent started last, so each assertion sees only what the tap just before
 * it started.
 */
package com.galdarix.freedownload;

import static com.galdarix.freedownload.AppTest.app;
import static com.galdarix.freedownload.AppTest.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.galdarix.freedownload.Creation.Creation_Activity;
import com.galdarix.freedownload.Stuts_saver.Stuts_saver_Activity;
import com.galdarix.freedownload.VideoPlayer.Folder.AllFolderActivity;
import com.galdarix.freedownload.activity.ChingariActivity;
import com.galdarix.freedownload.activity.FacebookActivity;
import com.galdarix.freedownload.activity.MainActivity;
import com.galdarix.freedownload.activity.MitronActivity;
import com.galdarix.freedownload.activity.MojHomeActivity;
import com.galdarix.freedownload.activity.RizzleHomeActivity;
import com.galdarix.freedownload.activity.TwitterActivity;
import com.galdarix.freedownload.ads.ActivityPrivacyPolicy;
import com.galdarix.freedownload.ads.Ads_constant;
import com.galdarix.freedownload.ads.First_Activty;
import com.galdarix.freedownload.newwp.l.a.DocumentSource;
import com.galdarix.freedownload.util.DismissOnClickListener;
import com.galdarix.freedownload.wallpaper.DashboardActivity;
import com.google.android.material.navigation.NavigationView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {
    private Video_MainActivity hub;

    @Before
    public void openHub() {
        AppTest.noAdGate();
        hub = Robolectric.buildActivity(Video_MainActivity.class).setup().get();
    }

    @Test
    public void tilesOpenTheirScreensAndBackGoesToTheStartScreen() {
        // Each row pairs a tile's view id with the activity that tapping it must start; the loop
        // taps them in this order on the same hub.
        Object[][] tiles = {
                {R.id.rvFB, FacebookActivity.class}, {R.id.rvShareChat, MojHomeActivity.class},
                {R.id.rvMitron, MitronActivity.class}, {R.id.rvTwitter, TwitterActivity.class},
                {R.id.rvChingari, ChingariActivity.class}, {R.id.rizzle, RizzleHomeActivity.class},
                {R.id.saver, Stuts_saver_Activity.class}, {R.id.wallpaper, DashboardActivity.class},
                {R.id.videoplayer, AllFolderActivity.class}, {R.id.collection, Creation_Activity.class},
        };
        for (Object[] tile : tiles) {
            hub.findViewById((Integer) tile[0]).performClick();
            assertEquals(((Class<?>) tile[1]).getName(), next(hub));
        }
        // Back on the hub is expected to start First_Activty.
        hub.onBackPressed();
        assertEquals(First_Activty.class.getName(), next(hub));
    }

    @Test
    public void offlineTileShowsNoInternetDialogWhoseButtonClosesTheHub() {
        // With no active network the wallpaper tile starts nothing (next is null) and shows a
        // dialog instead, whose btn_no button must finish the hub.
        shadowOf((ConnectivityManager) app().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        hub.findViewById(R.id.wallpaper).performClick();
        assertNull(next(hub));
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_no).performClick();
        assertTrue(hub.isFinishing());
    }

    @Test
    public void drawerOpensAndItsItemsOpenScreensShareAndPrivacy() {
        hub.findViewById(R.id.drawer).performClick();
        // The drawer slides as it is drawn: draw frames while the clock runs.
        View decor = hub.getWindow().getDecorView();
        // The bitmap matches the decor view's size so each draw covers the whole window; 30 frames
        // of 20 ms give the slide 600 ms of looper time before isDrawerOpen is checked.
        Canvas canvas = new Canvas(Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888));
        for (int frame = 0; frame < 30; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            decor.draw(canvas);
        }
        assertTrue(((DrawerLayout) hub.findViewById(R.id.drawer_layout)).isDrawerOpen(GravityCompat.START));

        NavigationView navigation = hub.findViewById(R.id.nav_view);
        // Menu item ids paired with the activity each must start; R.id.wallpaper here is the menu
        // item, the same id as the hub tile above.
        Object[][] items = {
                {R.id.video_player, AllFolderActivity.class}, {R.id.story_saver, Stuts_saver_Activity.class},
                {R.id.my_creation, Creation_Activity.class}, {R.id.wallpaper, DashboardActivity.class},
                {R.id.privacy, ActivityPrivacyPolicy.class},
        };
        for (Object[] item : items) {
            // Items go straight to onNavigationItemSelected rather than being tapped, so these
            // checks do not depend on the drawer's layout.
            hub.onNavigationItemSelected(navigation.getMenu().findItem((Integer) item[0]));
            assertEquals(((Class<?>) item[1]).getName(), next(hub));
        }

        hub.onNavigationItemSelected(navigation.getMenu().findItem(R.id.share));
        // Share starts a chooser whose EXTRA_INTENT holds the ACTION_SEND intent; its subject is
        // the app name and its text carries a Play Store details link.
        Intent chooser = shadowOf(hub).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(app().getString(R.string.app_name), share.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("play.google.com/store/apps/details?id="));
    }

    @Test
    public void privacyPolicyShowsTheConfiguredPage() {
        // The URL is stored through Ads_constant before the activity is built, and the WebView's
        // last loaded URL must equal it exactly.
        Ads_constant.set_aa_privacy_policy(app(), "https://api.example/privacy.html");
        ActivityPrivacyPolicy policy = Robolectric.buildActivity(ActivityPrivacyPolicy.class).setup().get();
        WebView page = policy.findViewById(R.id.webView);
        assertEquals("https://api.example/privacy.html", shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void publicCalls() {
        // extractLinks returns the URL found inside the text, and an empty string, not null, when
        // there is none.
        assertEquals("https://mojapp.in/v/12", MainActivity.extractLinks("watch https://mojapp.in/v/12 now"));
        assertEquals("", MainActivity.extractLinks("no link here"));

        AlertDialog dialog = new AlertDialog.Builder(hub).setPositiveButton("OK", DismissOnClickListener.INSTANCE).show();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs the work left pending by the click before isShowing is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());

        Uri uri = Uri.parse("content://media/external/video/1");
        // fromUri must keep the exact Uri it was given.
        assertEquals(uri, DocumentSource.fromUri(app(), uri).getUri());
    }
}
