package com.galdarix.freedownload.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/** The downloader API's answer for one tweet: its media, each with a URL and a type. */
public class TwitterResponse {
    @SerializedName("videos")
    private List<Video> videos;

    public List<Video> getVideos() {
        return videos;
    }

    public static class Video {
        @SerializedName("url")
        private String url;
        @SerializedName("type")
        private String type;

        public String getUrl() {
            return url;
        }

        public String getType() {
            return type;
        }
    }
}
