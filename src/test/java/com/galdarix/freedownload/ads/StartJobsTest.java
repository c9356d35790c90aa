/*
 * Robolectric tests drive the launch flow: the splash screen, the storage-permission screen, the
 * three guide screens, the start screen with its ad gate, the player screen, and the exit and
 * rating dialogs. Each test builds an activity with setup(), acts on its views, and lets time pass
 * with run(ms) or by idling the main looper. It then reads the next started screen with next(...)
 * and the values stored through the Ads_constant and Constant accessors. The static App_Constant
 * counters and HOST_URL are shared by all tests, so they are reset before each test and after it.
 */
package com.galdarix.freedownload.ads;

import static com.galdarix.freedownload.AppTest.app;
import static com.galdarix.freedownload.AppTest.assertShown;
import static com.galdarix.freedownload.AppTest.next;
import static com.galdarix.freedownload.AppTest.run;
import static com.galdarix.freedownload.AppTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.widget.ImageView;

import com.galdarix.freedownload.HINTS.Guide_Demo1_union;
import com.galdarix.freedownload.HINTS.Guide_Demo2_union;
import com.galdarix.freedownload.HINTS.Guide_demo3_union;
import com.galdarix.freedownload.R;
import com.galdarix.freedownload.Video_MainActivity;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

@RunWith(RobolectricTestRunner.class)
public class StartJobsTest {
    /**
     * Read when JUnit builds the instance, before the test runs, so it holds the config URL as it
     * was before this test changed it.
     */
    private final String configUrl = App_Constant.HOST_URL;

    @Before
    public void counters() {
        // These statics outlive a single test in the same JVM. Zeroing them starts each test below
        // both the click limit and the seconds limit of the ad gate.
        App_Constant.btn_click = 0;
        App_Constant.start_admob = 0;
    }

    @After
    public void restoreConfigUrl() {
        // Several tests point HOST_URL at another address. Without this, later tests would fetch
        // their config from that address.
        App_Constant.HOST_URL = configUrl;
    }

    @Test
    public void launchStoresTheServersConfigCountsTheInstallAndOpensThePermissionScreen() throws Exception {
        // Before any config, the native button colour is one that parses.
        assertEquals(Color.BLACK, Color.parseColor(Constant.getNative_Color(app())));
        // setup() takes the splash through create, start and resume. The splash starts MyService
        // during that, which the next line checks.
        Splesh_Activity splash = Robolectric.buildActivity(Splesh_Activity.class).setup().get();
        assertEquals(MyService.class.getName(), shadowOf((Application) app()).getNextStartedService().getComponent().getClassName());
        // Advances 3.5 s so the splash's delayed step and its config fetch from the default
        // HOST_URL finish before anything is read.
        run(3500);

        assertEquals("on", Ads_constant.getads_status(app()));
        assertEquals(30, Ads_constant.getAD_SECOND(app()));
        assertEquals(3, Constant.getButton_click_no(app()));
        assertEquals("https://api.example/privacy.html", Ads_constant.get_aa_privacy_policy(app()));
        assertEquals("#2E7D32", Constant.getNative_Color(app()));
        // next(splash) gives the class name of the activity the splash started, so the permission
        // screen follows a live config.
        assertEquals(PermissionActivity.class.getName(), next(splash));
        // launchCount posts one more launch itself. A result of at least 2 therefore means the
        // splash had already counted one.
        assertTrue(launchCount() >= 2);
    }

    /** The stand-in's launch count for the app, after one more launch. */
    private static int launchCount() throws Exception {
        // setDoOutput(true) makes HttpURLConnection send the form body as a POST.
        HttpURLConnection connection = (HttpURLConnection) new URL("http://services.example/services/update_app_download_service.php").openConnection();
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            out.write("packagename=com.galdarix.freedownload".getBytes(StandardCharsets.UTF_8));
        }
        // The reply's first token is read as the launch count. Anything that is not an integer
        // throws and fails the test.
        return new Scanner(connection.getInputStream()).nextInt();
    }

    @Test
    public void appNotLiveOpensTheRedirectAppsStorePage() {
        // No config arrives from this address, so the is_applive and redirect values set below
        // decide where the splash goes.
        App_Constant.HOST_URL = "https://api.example/no-such-config.php";
        Ads_constant.setis_applive(app(), "false");
        Ads_constant.set_aa_redirect_bundleid(app(), "com.example.next");
        Splesh_Activity splash = Robolectric.buildActivity(Splesh_Activity.class).setup().get();
        run(3500);

        Intent store = shadowOf(splash).getNextStartedActivity();
        assertEquals("market://details?id=com.example.next", store.getDataString());
    }

    @Test
    public void appOpenAdThatDoesNotFillFallsBackToTheInterstitialThenTheNextScreen() {
        // Without a config, the ad status and the unit ids stored below stand. The app-open ad
        // gets no fill under Robolectric, so the interstitial is tried next and the flow still
        // reaches the permission screen.
        App_Constant.HOST_URL = "https://api.example/no-such-config.php";
        Ads_constant.setads_status(app(), "on");
        Ads_constant.set_aa_is_splash_inter(app(), "false");
        Ads_constant.set_ads1_appopen_splash(app(), "app-open-splash-1");
        Ads_constant.set_ads1_inter_splash(app(), "inter-splash-1");
        Splesh_Activity splash = Robolectric.buildActivity(Splesh_Activity.class).setup().get();
        run(3500);

        assertEquals(PermissionActivity.class.getName(), next(splash));
    }

    /**
     * Preferences persist across the three calls within this test. The 12 and 4 expected by the
     * second call are what the first call stored, and the third call's 12 is still that first
     * value.
     */
    @Test
    public void configParsingStoresKeysUpToTheFirstBadOne() throws Exception {
        // A missing key stops the parse there: keys before it are stored, keys after it are not.
        assertConfigStores("{\"ads_status\":\"on\",\"ads_second\":\"12\",\"data\":{\"aa_ads_click\":\"4\"}}", "on", 12, 4);
        // A non-numeric ads_second stops the parse before the data object.
        assertConfigStores("{\"ads_status\":\"off\",\"ads_second\":\"soon\",\"data\":{\"aa_ads_click\":\"5\"}}", "off", 12, 4);
        // An empty ads_second keeps the stored value and the parse goes on.
        assertConfigStores("{\"ads_status\":\"on\",\"ads_second\":\"\",\"data\":{\"aa_ads_click\":\"6\"}}", "on", 12, 6);
    }

    private void assertConfigStores(String config, String status, int seconds, int clicks) throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/api.php", exchange -> {
            byte[] body = config.getBytes(StandardCharsets.UTF_8);
            // The length is the UTF-8 byte count, not the character count, so the client reads
            // exactly the body.
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        try {
            App_Constant.HOST_URL = "http://localhost:" + server.getAddress().getPort() + "/api.php";
            Robolectric.buildActivity(Splesh_Activity.class).setup();
            // 1.5 s is enough for the splash to fetch from the local server and store what it
            // parsed.
            run(1500);
        } finally {
            // Stopped in finally so the server's port is freed even when setup() throws.
            server.stop(0);
        }
        assertEquals(status, Ads_constant.getads_status(app()));
        assertEquals(seconds, Ads_constant.getAD_SECOND(app()));
        assertEquals(clicks, Constant.getButton_click_no(app()));
    }

    @Test
    public void permissionScreenAsksForStorageThenMovesOnOnceGranted() {
        PermissionActivity screen = Robolectric.buildActivity(PermissionActivity.class).setup().get();
        screen.findViewById(R.id.txt_done).performClick();
        // Without the grants, Done asks for permissions with request code 200 and opens nothing.
        assertEquals(200, shadowOf(screen).getLastRequestedPermission().requestCode);
        assertNull(next(screen));

        // With both storage permissions granted, the next tap passes the check and opens the start
        // screen.
        shadowOf((Application) app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        screen.findViewById(R.id.txt_done).performClick();
        assertEquals(First_Activty.class.getName(), next(screen));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void permissionScreenRoutesToTheGuideOrTheStartScreen() {
        shadowOf((Application) app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // guide done, continue, guide -> expected screen
        String[][] cases = {
                {"", "", "true", Guide_Demo1_union.class.getName()},
                {"", "true", "false", First_Activty.class.getName()},
                {"true", "false", "true", First_Activty.class.getName()},
                {"true", "true", "true", Guide_Demo1_union.class.getName()},
                {"true", "true", "TRUE", Guide_Demo1_union.class.getName()},
                {"true", "true", "no", First_Activty.class.getName()},
        };
        // Per the table, the guide opens only when aa_is_guide is "true" regardless of case
        // ("TRUE" also opens it, "no" does not), and either the guide is not done or
        // aa_is_guide_continue is "true". For example, the row true,false,true goes to the start
        // screen.
        for (String[] c : cases) {
            Ads_constant.setis_guildeDONE(app(), c[0]);
            Ads_constant.set_aa_is_guide_continue(app(), c[1]);
            Ads_constant.set_aa_is_guide(app(), c[2]);
            // The joined row is the failure message, so a mismatch names the case.
            assertEquals(String.join(",", c), c[3], next(Robolectric.buildActivity(PermissionActivity.class).setup().get()));
        }
    }

    @Test
    public void guideGoesOneTwoThreeThenStartScreenAndBack() {
        // Both counters are 0 from @Before, against limits of 30 s and 10 taps, so no ad step
        // comes between the guide screens.
        Ads_constant.setAD_SECOND(app(), 30);
        Constant.setButton_click_no(app(), 10);
        Guide_Demo1_union one = Robolectric.buildActivity(Guide_Demo1_union.class).setup().get();
        one.findViewById(R.id.guide1).performClick();
        assertEquals(Guide_Demo2_union.class.getName(), next(one));

        Guide_Demo2_union two = Robolectric.buildActivity(Guide_Demo2_union.class).setup().get();
        two.findViewById(R.id.guide1).performClick();
        assertEquals(Guide_demo3_union.class.getName(), next(two));
        // Back on guide 2 returns to guide 1 instead of only closing.
        two.onBackPressed();
        assertEquals(Guide_Demo1_union.class.getName(), next(two));

        Guide_demo3_union three = Robolectric.buildActivity(Guide_demo3_union.class).setup().get();
        three.findViewById(R.id.guide1).performClick();
        assertEquals(First_Activty.class.getName(), next(three));
        // Finishing guide 3 stores guide-done as "true", which the permission screen's routing
        // reads.
        assertEquals("true", Ads_constant.getis_guildeDone(app()));

        one.onBackPressed();
        // Back on guide 1 opens an exit dialog, checked through its "stay" view.
        assertShown(ShadowDialog.getLatestDialog().findViewById(R.id.stay));
    }

    @Test
    public void backOnGuideThreeThroughTheAdGoesToGuideTwo() {
        Ads_constant.set_aa_is_backads(app(), "true");
        Ads_constant.setads_status(app(), "on");
        Ads_constant.setAD_SECOND(app(), 30);
        Ads_constant.set_Button_click_no(app(), 100);
        // start_admob equal to AD_SECOND (30) reaches the seconds limit while 100 taps keeps the
        // click limit out of reach, so only the seconds limit triggers the back ad.
        App_Constant.start_admob = 30;
        Guide_demo3_union three = Robolectric.buildActivity(Guide_demo3_union.class).setup().get();
        // The seconds limit tries the ad; with no fill, guide 2 opens.
        three.onBackPressed();
        // Idling runs the posted callbacks of the ad that was not filled, and guide 2 is opened
        // from them.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Guide_Demo2_union.class.getName(), next(three));
        // Going back from guide 3 leaves guide-done "false".
        assertEquals("false", Ads_constant.getis_guildeDone(app()));
    }

    @Test
    public void playerScreenBackGoesToTheHubAndCloses() {
        Video_Player_Activity player = Robolectric.buildActivity(Video_Player_Activity.class).setup().get();
        player.findViewById(R.id.imBack).performClick();
        assertEquals(Video_MainActivity.class.getName(), next(player));
        assertTrue(player.isFinishing());
    }

    @Test
    public void startScreenOpensTheHubThroughTheClickAndSecondsGate() {
        Ads_constant.setads_status(app(), "on");
        Ads_constant.set_ads1_inter_start(app(), "inter-start-1");
        Ads_constant.setAD_SECOND(app(), 30);
        Constant.setButton_click_no(app(), 3);
        First_Activty first = Robolectric.buildActivity(First_Activty.class).setup().get();

        // Below both limits: straight to the hub, no ad.
        for (int tap = 1; tap <= 2; tap++) {
            // btn_click goes to 1 and then 2, below the click limit of 3, and start_admob stays 0,
            // so each tap opens the hub directly and shows no dialog.
            first.findViewById(R.id.start).performClick();
            assertEquals(Video_MainActivity.class.getName(), next(first));
        }
        assertNull(ShadowDialog.getLatestDialog());

        // The third tap reaches the click limit: the ad is tried, and with no fill the hub opens.
        first.findViewById(R.id.start).performClick();
        // On the third tap nothing opens yet. A showing dialog covers the ad attempt until the
        // looper is idled.
        assertNull(next(first));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Video_MainActivity.class.getName(), next(first));

        // The seconds limit alone also tries the ad.
        App_Constant.btn_click = 0;
        // With btn_click back to 0, only start_admob at 30, equal to AD_SECOND, can trigger the
        // ad.
        App_Constant.start_admob = 30;
        first.findViewById(R.id.start).performClick();
        assertNull(next(first));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Video_MainActivity.class.getName(), next(first));
    }

    @Test
    public void backOnStartScreenOffersExitThenRating() {
        // The first back press opens the exit dialog, and tapping "stay" closes it without
        // leaving.
        First_Activty first = Robolectric.buildActivity(First_Activty.class).setup().get();
        first.onBackPressed();
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.stay));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // With rate_twist "true", the repeated back presses lead to the rating dialog, whose fifth
        // star is checked below.
        Ads_constant.set_aa_rate_twist(app(), "true");
        for (int i = 0; i < 4; i++) {
            first.onBackPressed();
        }
        // Tapping feedback shows the submit view and puts the stored exit counter back to 0.
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.star4).isShown());
        ShadowDialog.getLatestDialog().findViewById(R.id.feedback).performClick();
        assertShown(ShadowDialog.getLatestDialog().findViewById(R.id.submit));
        assertEquals(0, Ads_constant.get_exit(app()));

        // With the counter at 0, back opens the exit dialog again. Dismiss stops MyService, starts
        // the home screen and finishes the activity.
        first.onBackPressed();
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.dismiss));
        assertEquals(MyService.class.getName(), shadowOf((Application) app()).getNextStoppedService().getComponent().getClassName());
        assertTrue(shadowOf(first).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
        assertTrue(first.isFinishing());
    }

    @Test
    public void rateStarsLightUpToTheTappedOneAndFiveShowRateApp() {
        Ads_constant.set_aa_rate_twist(app(), "true");
        // An exit counter of 4 makes the very first back press open the rating dialog.
        Ads_constant.set_exit(app(), 4);
        First_Activty first = Robolectric.buildActivity(First_Activty.class).setup().get();
        first.onBackPressed();
        Dialog rate = ShadowDialog.getLatestDialog();

        // star3 is the fourth star, so four are lit. Fewer than five shows feedback and hides
        // rate-app.
        rate.findViewById(R.id.star3).performClick();
        assertStars(rate, 4);
        assertTrue(rate.findViewById(R.id.feedback).isShown());
        assertFalse(rate.findViewById(R.id.rateapp).isShown());

        rate.findViewById(R.id.star4).performClick();
        assertStars(rate, 5);
        assertTrue(rate.findViewById(R.id.rateapp).isShown());
        assertFalse(rate.findViewById(R.id.feedback).isShown());

        // Tapping the first star lights one. Tapping it again while it alone is lit clears all
        // five.
        rate.findViewById(R.id.star).performClick();
        assertStars(rate, 1);
        rate.findViewById(R.id.star).performClick();
        assertStars(rate, 0);
    }

    /**
     * The first `lit` stars must have been made from R.drawable.star1 and the rest from
     * R.drawable.star. For example, with lit = 4, indices 0 to 3 are star1 and index 4 is star.
     */
    private static void assertStars(Dialog dialog, int lit) {
        int[] stars = {R.id.star, R.id.star1, R.id.star2, R.id.star3, R.id.star4};
        for (int i = 0; i < stars.length; i++) {
            ImageView star = dialog.findViewById(stars[i]);
            assertEquals("star " + i, i < lit ? R.drawable.star1 : R.drawable.star, shadowOf(star.getDrawable()).getCreatedFromResId());
        }
    }
}
