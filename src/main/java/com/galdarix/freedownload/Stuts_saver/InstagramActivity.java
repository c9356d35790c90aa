/*
 * Reuses the Moj screen's page fetch and download path, changing only the layout, the app the open
 * button launches, the save folder and the media lookup, which falls back to og:image.
 */
package com.galdarix.freedownload.Stuts_saver;

import com.galdarix.freedownload.R;
import com.galdarix.freedownload.activity.MojHomeActivity;

import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

/**
 * Screen for Instagram post links: the page's og:video, else its og:image, is downloaded.
 */
public class InstagramActivity extends MojHomeActivity {

    @Override
    protected int layout() {
        return R.layout.activity_instagram;
    }

    @Override
    protected String appPackage() {
        return "com.instagram.android";
    }

    @Override
    protected String mediaUrl(Document document) {
        // The inherited og:video lookup is tried first, so a page carrying both tags yields its
        // video.
        String video = super.mediaUrl(document);
        if (video != null) {
            return video;
        }
        Element image = document.selectFirst("meta[property=og:image]");
        return image == null ? null : image.attr("content");
    }

    @Override
    protected String folder() {
        return "/StatusSaver/Instagram/";
    }
}
