/*
 * Downloads the media behind a pasted page link. download() starts a PageTask, which fetches the
 * page with Jsoup off the main thread and asks mediaUrl() for the media address. Back on the main
 * thread, the task queues that address with DownloadManager into Download plus folder().
 * Subclasses override mediaUrl() and folder() to reuse this path.
 */
package com.galdarix.freedownload.activity;

import android.net.Uri;
import android.os.AsyncTask;

import com.galdarix.freedownload.R;
import com.galdarix.freedownload.util.Utils;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

import java.io.IOException;

/**
 * Screen for Moj links: the page's og:video meta content is queued with Utils.startDownload.
 */
public class MojHomeActivity extends FacebookActivity {

    @Override
    protected int layout() {
        return R.layout.activity_sharechet;
    }

    @Override
    protected String appPackage() {
        return "in.mohalla.video";
    }

    /** The media URL of the page: its og:video meta content, or null. */
    protected String mediaUrl(Document document) {
        Element video = document.selectFirst("meta[property=og:video]");
        return video == null ? null : video.attr("content");
    }

    protected String folder() {
        return "/StatusSaver/Moj/";
    }

    @Override
    protected void download(String link) {
        // A new task for each tap, since an AsyncTask instance can execute only once.
        new PageTask().execute(link);
    }

    class PageTask extends AsyncTask<String, Void, String> {
        @Override
        protected String doInBackground(String... links) {
            try {
                // Jsoup throws IllegalArgumentException on a malformed link; it is caught with
                // IOException, and either case yields null, shown as the no-media toast.
                return mediaUrl(Jsoup.connect(links[0]).get());
            } catch (IOException | IllegalArgumentException e) {
                e.printStackTrace();
                return null;
            }
        }

        @Override
        protected void onPostExecute(String url) {
            if (url == null || url.equals("")) {
                Utils.setToast(MojHomeActivity.this, getString(R.string.no_media_found));
                return;
            }
            // The millisecond prefix keeps names apart: at 123 ms, a media path ending in clip.mp4
            // becomes "123_clip.mp4". A URL with no path segment gives "123_null".
            String fileName = System.currentTimeMillis() + "_" + Uri.parse(url).getLastPathSegment();
            Utils.startDownload(url, folder(), MojHomeActivity.this, fileName);
            etText.setText("");
        }
    }
}
