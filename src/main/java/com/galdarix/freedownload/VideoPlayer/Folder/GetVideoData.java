/*
 * Reads video entries from the device's MediaStore and formats durations. getAllVideosData queries
 * external video entries, newest DATE_TAKEN first, and appends a VideoInfo to the caller's list
 * for each row whose file still exists on disk. milliSecondsToTimer turns a millisecond count into
 * a clock string.
 */
package com.galdarix.freedownload.VideoPlayer.Folder;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.util.ArrayList;

public class GetVideoData {
    /**
     * The caller's list is appended to and never cleared, so calling twice with the same list adds
     * every video again.
     */
    public void getAllVideosData(Context context, ArrayList<VideoInfo> arrayList) {
        String[] projection = {MediaStore.Video.Media._ID, MediaStore.Video.Media.TITLE, MediaStore.Video.Media.DATA, MediaStore.Video.Media.BUCKET_DISPLAY_NAME
                ,MediaStore.Video.Media.DATE_TAKEN, MediaStore.Video.Media.DURATION, MediaStore.Video.Media.RESOLUTION, MediaStore.Video.Media.SIZE};
        Uri uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;

        ContentResolver contentResolver = context.getContentResolver();
        String sortorder = MediaStore.Video.Media.DATE_TAKEN + " DESC";
        Cursor cursor = contentResolver.query(uri, projection, null, null, sortorder);

        // An empty result skips the loop, and the cursor is closed after the loop ends or an
        // IllegalArgumentException stops it.
        if (cursor.moveToFirst()) {

            try {
                do {

                    String videoId = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media._ID));
                    String videoPath = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.DATA));
                    String bucket = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.BUCKET_DISPLAY_NAME));
                    String dateTaken = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.DATE_TAKEN));
                    String duration =cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.DURATION));
                    String resolution =cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.RESOLUTION));
                    String size =cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.SIZE));

                    File file = new File(videoPath);
                    // The shown name is the file's last path segment, not the TITLE column.
                    String videoname = file.getName();


                    // Rows whose DATA path no longer exists on disk are skipped.
                    if (file.exists()) {
                        arrayList.add(new VideoInfo(videoId, videoname, videoPath, bucket, dateTaken,duration,resolution,size));
                    }

                } while (cursor.moveToNext());
            } catch (IllegalArgumentException e) {
                // An IllegalArgumentException ends the scan early; rows already added stay in the
                // list.
                e.getCause();
            }
        }
        cursor.close();
    }

    public String milliSecondsToTimer(long milliseconds) {
        String finalTimerString = "";
        String secondsString = "";

        // Example: 3725000 ms is 1 h, 2 min, 5 s and gives "01:02:05", while 65000 ms has no hour
        // part and gives "01:05"; hours of 10 or more are printed without padding.
        int hours = (int) (milliseconds / (1000 * 60 * 60));
        int minutes = (int) (milliseconds % (1000 * 60 * 60)) / (1000 * 60);
        int seconds = (int) ((milliseconds % (1000 * 60 * 60)) % (1000 * 60) / 1000);


        if (hours != 0) {
            if (hours >= 10) {
                finalTimerString = hours + ":";
            } else {
                finalTimerString = "0" + hours + ":";
            }
        }  else {
            finalTimerString = "";
        }

        if (seconds >= 10) {
            secondsString = "" + seconds;
        } else {
            secondsString = "0" + seconds;
        }

        finalTimerString = finalTimerString + (minutes >= 10 ? "" + minutes : "0" + minutes) + ":" + secondsString;

        return finalTimerString;
    }
}
