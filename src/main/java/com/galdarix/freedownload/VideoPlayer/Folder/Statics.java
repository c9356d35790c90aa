/*
 * Process-wide mutable state shared between screens through static fields; the folder adapter sets
 * videopath, positionCLicked and bucketAvailable whenever a video row is tapped.
 */
package com.galdarix.freedownload.VideoPlayer.Folder;

import java.util.ArrayList;

public class Statics {

    public static int selectedSortValue;
    public static int mCurrentlyWhere;
    public static boolean wasInVideos;
    public static boolean bucketAvailable;
    public static int positionCLicked;
    public static String videopath = "";
    public static ArrayList<VideoInfo> fileArrayList1 = new ArrayList<>();
    public static ArrayList<VideoInfo> fileArrayList2 = new ArrayList<>();
    public static String mBucketName = "";
}
