/*
 * Shows the activity_main layout and offers extractLinks, which returns the first web address that
 * Patterns.WEB_URL finds in a text, or an empty string.
 */
package com.galdarix.freedownload.activity;

import android.os.Bundle;
import android.util.Log;
import android.util.Patterns;

import androidx.appcompat.app.AppCompatActivity;

import com.galdarix.freedownload.R;

import java.util.regex.Matcher;

public class MainActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
    }

    public static String extractLinks(String text) {
        Matcher m = Patterns.WEB_URL.matcher(text);
        // The loop returns on its first match, so it acts as a single find and ignores later URLs.
        while (m.find()) {
            String s = m.group();
            Log.d("New URL", "URL extracted: " + s);
            return s;
        }
        return "";
    }
}
