/*
 * Fetches the given page URL, scans its HTML line by line for the first og:video:url value, and
 * queues that address with the system DownloadManager under Downloads/StatusSaver/VideoDownloader.
 * DownloadVideo starts the FetchVideoUrl task and shows its toast at once, before the fetch
 * finishes. The task returns either the found URL or the "No URL" sentinel, which onPostExecute
 * turns into an error toast. createDirectory separately creates a folder under
 * Downloads/StatusSaver and returns its path.
 */
package com.galdarix.freedownload.activity;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.util.Log;
import android.widget.Toast;

import com.galdarix.freedownload.interfaces.VideoDownloader;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

public class FbVideoDownloader implements VideoDownloader {
    private String VideoURL;
    private Context context;
    private long DownLoadID;
    private  String VideoTitle;
    public FbVideoDownloader(Context con, String videoURL) {
        this.context = con;
       this.VideoURL = videoURL;
    }

    @Override
    public String createDirectory() {

        // mkdirs also creates any missing parent folders under the public Downloads directory.
        File videoDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/StatusSaver/Facebook1");
        //If folder doesn't exists already
        if (!videoDir.exists()) {
            Log.d("ANJALII", "NOT EXIST");
            //Then create it
            videoDir.mkdirs();
        }
        else{
            Log.d("ANJALII", "ALREADYEXIST");
        }
        Log.d("ANJALII", "ALREADYEXIST " + videoDir.getPath());
        return videoDir.getPath();
    }

    @Override
    public void DownloadVideo() {
        // getVideoId returns the URL unchanged, so the full page address is what the task fetches.
        new FetchVideoUrl().execute(getVideoId(VideoURL));
        Toast.makeText(context, "Downloading Start", Toast.LENGTH_SHORT).show();
    }

    // Index of occurrence n (counted from 0) of substr in str, or -1
    private static int ordinalIndexOf(String str, String substr, int n) {
        // Example: for str a"b"c and n=1, the first search finds 1 and one more step finds 3. With
        // n=0 the first index, 1, is returned directly.
        int pos = str.indexOf(substr);
        while (n-- > 0 && pos != -1)
            pos = str.indexOf(substr, pos + 1);
        return pos;
    }

    @Override
    public String getVideoId(String url) {
        return url;
    }

    private class FetchVideoUrl extends AsyncTask<String, String, String> {

        @Override
        protected String doInBackground(String... uri) {
            URL url;
            HttpURLConnection urlConnection = null;
            InputStream inputStream;
            BufferedReader bufferedReader;
            String next;


            // This sentinel is returned when no line matches, when the quoted value does not close
            // on its line, or when the connection throws IOException.
            String VideoURL = "No URL";
            try {
                url = new URL(uri[0]);
                urlConnection = (HttpURLConnection) url.openConnection();
                urlConnection.connect();
                inputStream = urlConnection.getInputStream();
                bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
                // Only the first line containing og:video:url is used, because both branches below
                // end the loop.
                while ((next = bufferedReader.readLine()) != null) {
                    if (!next.contains("og:video:url")) {
                        continue;
                    }
                     String video = next.substring(next.indexOf("og:video:url"));

                    // The title is taken only when og:title comes after og:video:url on the same
                    // line, with its quoted value closed there.
                    if(video.contains("og:title")) {
                      VideoTitle = video.substring(video.indexOf("og:title"));
                      VideoTitle = ordinalIndexOf(VideoTitle, "\"", 2) < 0 ? null : VideoTitle.substring(ordinalIndexOf(VideoTitle, "\"", 1) + 1, ordinalIndexOf(VideoTitle, "\"", 2));
                    }
                    // A quoted value that does not close on this line gives no URL.
                    if (ordinalIndexOf(video, "\"", 2) < 0) {
                        break;
                    }
                     // Keeps the text between the first and second double quotes after the marker.
                     // For example, og:video:url x"abc"y yields abc.
                     video = video.substring(ordinalIndexOf(video, "\"", 1) + 1, ordinalIndexOf(video, "\"", 2));

                    // Removing "amp;" turns HTML-escaped "&amp;" separators back into "&".
                    if (video.contains("amp;")) {
                        video = video.replace("amp;", "");
                    }
                    // replace changes every occurrence of http in the value, not only the scheme.
                    if (!video.contains("https")) {
                        video = video.replace("http", "https");
                    }
                    VideoURL = video;
                    break;

                }
            } catch (IOException e) {
            } finally {
                if (urlConnection != null) {
                    urlConnection.disconnect();
                }
            }
            return VideoURL;
        }

        @Override
        protected void onPostExecute(String VideoURL) {
            // The test uses contains rather than equals, so a URL that itself holds "No URL" is
            // also treated as a failure.
            if (!VideoURL.contains("No URL")) {
                // The file is named after the current time in whole seconds since the epoch,
                // followed by .mp4.
                String allSecond = Long.toString(System.currentTimeMillis() / 1000);

                try {
                    DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
                    Uri uri = Uri.parse(VideoURL);

                    DownloadManager.Request request = new DownloadManager.Request(uri);
                    // Allows both Wi-Fi and mobile data, and keeps the notification visible after
                    // completion.
                    request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE);
                    request.setTitle("Video Download");
                    request.setDescription("Data download using.2131886109");
                    request.allowScanningByMediaScanner();
                    request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);

                    request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "StatusSaver" + "/" + "VideoDownloader" + "/" + allSecond + ".mp4");


                    request.setMimeType("video/mp4");
                    downloadManager.enqueue(request);

                } catch (Exception e) {
                    // Any exception from parsing the URI, building the request or enqueueing it
                    // ends in the retry toast.
                    Toast.makeText(context, "Video Can't be downloaded! Try Again", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(context, "Wrong Video URL or Check Internet Connection", Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
            Toast.makeText(context, "Video Can't be downloaded! Try Again", Toast.LENGTH_SHORT).show();
        }
    }
}
