/*
 * Shows the activity_video_player1 layout with a single wired control, imBack, which hands off to
 * the overridden back handling.
 */
package com.galdarix.freedownload.ads;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.galdarix.freedownload.R;
import com.galdarix.freedownload.Video_MainActivity;

public class Video_Player_Activity extends AppCompatActivity {
    ImageView imBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_player1);
        imBack =findViewById(R.id.imBack);
        imBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Calls the overridden onBackPressed, so a tap opens Video_MainActivity rather
                // than just popping this screen off the stack.
                onBackPressed();
            }
        });

        }

    /**
     * Both back and imBack start Video_MainActivity and close this screen.
     */
    @Override
    public void onBackPressed() {
        startActivity(new Intent(Video_Player_Activity.this, Video_MainActivity.class));
        finish();
    }
}
