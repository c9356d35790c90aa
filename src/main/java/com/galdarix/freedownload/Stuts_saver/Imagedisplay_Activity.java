/*
 * Shows one image full screen: the "Images" string extra from the starting intent is loaded with
 * Glide into the single ImageView.
 */
package com.galdarix.freedownload.Stuts_saver;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.galdarix.freedownload.R;

public class Imagedisplay_Activity extends AppCompatActivity {

    ImageView disply_img;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_imagedisplay);

        Intent intent = getIntent();
        String images = intent.getStringExtra("Images");

        disply_img = findViewById(R.id.disply_img);
        Log.d("ANJUU", "onCreate: " + images);

        // Glide loads the image asynchronously and sets it into disply_img once it is ready.
        Glide.with(this)
                .load(images)
                .into(disply_img);


    }

    @Override
    public void onBackPressed() {
        // finish() closes only this screen, returning to the activity that started it.
        finish();
    }
}
