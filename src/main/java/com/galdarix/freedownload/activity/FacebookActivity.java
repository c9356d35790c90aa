/*
 * Hosts the link-paste screen shared by the Facebook, Moj and Instagram downloaders; subclasses
 * change layout(), appPackage() and download(), and onCreate wires the same views for all of them.
 * The download button trims the field and rejects empty text, then text that Patterns.WEB_URL does
 * not match whole; only after both checks does it call download(link). The paste control copies
 * clipboard text into the field, and the app button launches appPackage() or shows a toast. Back
 * starts Video_MainActivity through Constant.CallIntent instead of popping this screen.
 */
package com.galdarix.freedownload.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.os.Bundle;
import android.util.Patterns;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.galdarix.freedownload.R;
import com.galdarix.freedownload.Video_MainActivity;
import com.galdarix.freedownload.ads.Constant;
import com.galdarix.freedownload.util.Utils;

/**
 * Screen for Facebook links: the pasted page is handed to FbVideoDownloader. Moj and Instagram
 * reuse this screen with their own layout, app and download.
 */
public class FacebookActivity extends AppCompatActivity {
    ImageView imBack;
    LinearLayout LLOpenApp;
    RelativeLayout loginBtn1, tv_paste;
    EditText etText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // layout() comes before every findViewById, so each subclass layout must hold imBack,
        // LLOpenApp, login_btn1, tv_paste and et_text, or wiring a listener below fails on null.
        setContentView(layout());
        // Creates the VideoDownloader and Twitter folders each time the screen is created; mkdirs
        // leaves existing ones alone.
        Utils.createFileFolder();
        imBack = findViewById(R.id.imBack);
        LLOpenApp = findViewById(R.id.LLOpenApp);
        loginBtn1 = findViewById(R.id.login_btn1);
        tv_paste = findViewById(R.id.tv_paste);
        etText = findViewById(R.id.et_text);

        imBack.setOnClickListener(v -> onBackPressed());
        tv_paste.setOnClickListener(v -> PasteText());
        LLOpenApp.setOnClickListener(v -> Utils.OpenApp(this, appPackage()));
        loginBtn1.setOnClickListener(v -> {
            String link = etText.getText().toString().trim();
            if (link.equals("")) {
                Utils.setToast(this, getString(R.string.enter_url));
            } else if (!Patterns.WEB_URL.matcher(link).matches()) {
                Utils.setToast(this, getString(R.string.enter_valid_url));
            } else {
                download(link);
            }
        });
    }

    protected int layout() {
        return R.layout.activity_fb_;
    }

    protected String appPackage() {
        return "com.facebook.katana";
    }

    protected void download(String link) {
        new FbVideoDownloader(this, link).DownloadVideo();
        // The field is cleared as soon as DownloadVideo returns.
        etText.setText("");
    }

    /** Puts the clipboard's text in the link field. */
    private void PasteText() {
        ClipboardManager clipBoard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        ClipData clip = clipBoard.getPrimaryClip();
        // A clip that is absent, empty or textless, such as a bare URI, leaves the field
        // unchanged.
        if (clip != null && clip.getItemCount() > 0 && clip.getItemAt(0).getText() != null) {
            etText.setText(clip.getItemAt(0).getText().toString());
        }
    }

    @Override
    public void onBackPressed() {
        Constant.CallIntent(this, Video_MainActivity.class);
    }
}
