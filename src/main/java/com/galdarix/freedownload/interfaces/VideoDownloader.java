package com.galdarix.freedownload.interfaces;

/** A downloader for the video behind one shared link. */
public interface VideoDownloader {
    String createDirectory();

    void DownloadVideo();

    String getVideoId(String url);
}
