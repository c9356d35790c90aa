package com.galdarix.freedownload.VideoPlayer.Folder;

/**
 * One video as MediaStore lists it. Every field is kept as the String the cursor or the list gave.
 */
public class VideoInfo {
    private final String id;
    private final String title;
    private final String filePath;
    private final String bucketName;
    private final String date;
    private final String duration;
    private final String resolution;
    private final String size;

    public VideoInfo(String id, String title, String filePath, String bucketName, String date, String duration, String resolution, String size) {
        this.id = id;
        this.title = title;
        this.filePath = filePath;
        this.bucketName = bucketName;
        this.date = date;
        this.duration = duration;
        this.resolution = resolution;
        this.size = size;
    }

    /** The adapter's form: no date, the folder standing as the bucket. */
    public VideoInfo(String id, String title, String filePath, String duration, String bucketName, String resolution, String size) {
        this(id, title, filePath, bucketName, null, duration, resolution, size);
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getFilePath() {
        return filePath;
    }

    public String getBucketName() {
        return bucketName;
    }

    public String getDuration() {
        return duration;
    }

    public String getResolution() {
        return resolution;
    }

    public String getSize() {
        return size;
    }
}
