package com.galdarix.freedownload.ads;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.galdarix.freedownload.R;

/**
 * Shows the privacy policy page whose URL the config server sent and the splash stored.
 */
public class ActivityPrivacyPolicy extends AppCompatActivity {
    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ads_privacy_policy);
        webView = findViewById(R.id.webView);
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(Ads_constant.get_aa_privacy_policy(this));
    }
}
