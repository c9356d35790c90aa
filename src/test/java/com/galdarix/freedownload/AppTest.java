package com.galdarix.freedownload;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.galdarix.freedownload.ads.Ads_constant;
import com.galdarix.freedownload.ads.App_Constant;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDownloadManager;

import java.time.Duration;

/** What the tests share: the app's context, the looper run, the screen opened next. */
public final class AppTest {
    private AppTest() {
    }

    public static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Sets the ad counters below both ad limits, so every gated tap opens its screen at once. */
    public static void noAdGate() {
        App_Constant.btn_click = 0;
        App_Constant.start_admob = 0;
        Ads_constant.setAD_SECOND(app(), 1000);
        Ads_constant.set_Button_click_no(app(), 1000);
    }

    /** Runs the main looper's clock and real time together, so answers of the servers arrive. */
    public static void run(long millis) {
        for (long step = 0; step < millis; step += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /** The view, once its window is drawn, is shown with a width and a height above 0. */
    public static void assertShown(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        String name = view.getResources().getResourceEntryName(view.getId());
        assertTrue(name + " " + view.getWidth() + "x" + view.getHeight(), view.isShown() && view.getWidth() > 0 && view.getHeight() > 0);
    }

    /** Taps the control as a user can: only once it is shown with room. */
    public static void tap(View view) {
        assertShown(view);
        view.performClick();
    }

    /** The DownloadManager request queued last within that time, as its shadow, or null. */
    public static ShadowDownloadManager.ShadowRequest download(long millis) {
        ShadowDownloadManager manager = shadowOf((DownloadManager) app().getSystemService(Context.DOWNLOAD_SERVICE));
        for (long waited = 0; waited < millis && manager.getRequestCount() == 0; waited += 50) {
            run(50);
        }
        return manager.getRequestCount() == 0 ? null : shadowOf(manager.getRequest(manager.getRequestCount() - 1));
    }

    /** The class name of the activity this one started last, or null. */
    public static String next(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null || intent.getComponent() == null ? null : intent.getComponent().getClassName();
    }
}
