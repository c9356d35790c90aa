/*
 * Drives the app under Robolectric the way a launcher would, after registering a stub MediaStore
 * provider under the "media" authority. Each pass builds and fully sets up the activity that the
 * current intent names, lets four seconds pass, then prints the class name and every visible
 * non-empty text. It then follows the next activity that screen started. The loop ends when a
 * screen starts none or when the intent names no component.
 */
package com.galdarix.freedownload;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;



import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import stubs.mediastore.MediaStoreProvider;

/**
 * Starts the app as a launcher does, under Robolectric: its LAUNCHER activity, then every activity
 * that one starts by itself, printing each screen's name and the texts it shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        // Registered first so that activities querying MediaStore at startup hit the stub.
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        while (intent != null && intent.getComponent() != null) {
            // setup() takes the activity through create, start, resume and visible before anything
            // is printed.
            Activity activity = Robolectric.buildActivity(activityClass(intent), intent).setup().get();
            runFor(Duration.ofSeconds(4));
            System.out.println("== " + activity.getClass().getName());
            print(activity.getWindow().getDecorView());
            // Only activities started by this screen are followed; null ends the loop.
            intent = shadowOf(activity).getNextStartedActivity();
        }
    }

    /** Lets the main looper's clock and real time run together, so the servers' answers arrive. */
    private static void runFor(Duration duration) {
        // Forty steps of 100 ms each: every step advances the main looper's clock and runs its due
        // tasks, then sleeps so real background threads such as network calls can progress.
        for (long step = 0; step < duration.toMillis(); step += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) {
        try {
            // The unchecked cast holds for any component a launch intent names; an unknown class
            // becomes IllegalStateException and fails the test.
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void print(View view) {
        // A view that is not shown, or that has a hidden ancestor, is skipped along with its whole
        // subtree.
        if (!view.isShown()) {
            return;
        }
        // Texts print depth-first, in child order, each with the same three-space indent.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("   " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
