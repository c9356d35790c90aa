/*
 * Holds the user on a screen until both external-storage read and write permissions are granted,
 * then sends them on once. The done button either moves on or asks for both permissions in one
 * request. onResume checks again on every return, so closing the system permission dialog with
 * both granted moves on without another tap. next() reads three stored string flags from
 * Ads_constant, starts either Guide_Demo1_union or First_Activty, and finishes this screen.
 */
package com.galdarix.freedownload.ads;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.galdarix.freedownload.HINTS.Guide_Demo1_union;
import com.galdarix.freedownload.R;

public class PermissionActivity extends AppCompatActivity {
    /**
     * Request code sent with the two-permission request in arePermissionDenied.
     */
    private static final int PERMISSION_REQUEST_CODE = 200;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_permission);
        RelativeLayout btndown = findViewById(R.id.txt_done);
        btndown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With both permissions already granted the tap moves on; otherwise it opens the
                // system dialog, and the result is picked up by onResume when the dialog closes.
                if (checkPermission()) {
                    next();
                } else {
                    arePermissionDenied();
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on first show and after every return, so a user who has already granted both
        // permissions passes through without seeing the button.
        if (checkPermission()) {
            next();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 2:
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    next();
                }
                break;
            default:
                break;
        }
    }

    private void next() {
        Log.d("ORANGE", "next: ");
        // Flags are strings compared case-insensitively, so "TRUE" counts and anything else, such
        // as "false" or "", counts as off. Trace: done "true", continue "true", guide "true" opens
        // the guide; done "true" with continue "false" opens First_Activty whatever the guide flag
        // says; done not "true" leaves the guide flag alone to decide.
        if (Ads_constant.getis_guildeDone(this).equalsIgnoreCase("true")) {
            if (Ads_constant.get_aa_is_guide_continue(this).equalsIgnoreCase("true")) {
                if (Ads_constant.get_aa_is_guide(this).equalsIgnoreCase("true")) {
                    Intent i = new Intent(PermissionActivity.this, Guide_Demo1_union.class);
                    startActivity(i);
                } else {
                    Intent i = new Intent(PermissionActivity.this, First_Activty.class);
                    startActivity(i);
                }
            } else {
                Intent i = new Intent(PermissionActivity.this, First_Activty.class);
                startActivity(i);
            }
        } else {
            if (Ads_constant.get_aa_is_guide(this).equalsIgnoreCase("true")) {
                Intent i = new Intent(PermissionActivity.this, Guide_Demo1_union.class);
                startActivity(i);
            } else {
                Intent i = new Intent(PermissionActivity.this, First_Activty.class);
                startActivity(i);
            }
        }
        // Finishing removes this screen from the back stack, so back from the next screen does not
        // return here.
        finish();
    }

    private boolean checkPermission() {
        int writeResult = ContextCompat.checkSelfPermission(getApplicationContext(), WRITE_EXTERNAL_STORAGE);
        int readResult = ContextCompat.checkSelfPermission(getApplicationContext(), READ_EXTERNAL_STORAGE);
        // One permission alone is not enough; a single denied result makes this false.
        return writeResult == PackageManager.PERMISSION_GRANTED && readResult == PackageManager.PERMISSION_GRANTED;
    }

    private void arePermissionDenied() {
        ActivityCompat.requestPermissions(this, new String[]{WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE}, PERMISSION_REQUEST_CODE);
    }
}
