/*
 * Plays one local video in a VideoView with the platform MediaController anchored to it. The path
 * comes from the static Statics.videopath, which callers must set before they start this screen.
 */
package com.galdarix.freedownload.VideoPlayer.player;

import android.os.Bundle;
import android.widget.MediaController;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import com.galdarix.freedownload.R;
import com.galdarix.freedownload.VideoPlayer.Folder.Statics;

/**
 * Plays the video whose path the list stored in Statics.videopath before opening this screen.
 */
public class PlayerActivity extends AppCompatActivity {
    VideoView videoView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_player);
        videoView = findViewById(R.id.videoView);
        MediaController mediaController = new MediaController(this);
        mediaController.setAnchorView(videoView);
        videoView.setMediaController(mediaController);
        // The path is read once here, so a later change to Statics.videopath leaves this screen
        // playing the old file.
        videoView.setVideoPath(Statics.videopath);
        videoView.start();
    }

    /**
     * Back only finishes this screen, returning to whichever one started it.
     */
    @Override
    public void onBackPressed() {
        finish();
    }
}
