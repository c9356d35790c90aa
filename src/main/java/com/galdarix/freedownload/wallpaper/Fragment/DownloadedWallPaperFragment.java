/*
 * Shows the files in the app's wallpaper folder under the public Downloads directory as a
 * three-column grid, or a no-data layout when the folder is empty or cannot be listed.
 * onCreateView binds the views first, then onViewCreated calls getFileListInFolder, which reads
 * the folder and swaps the visibility of the grid and the no-data view. The folder is created the
 * first time it is listed, and the context saved in onAttach is what the grid layout manager is
 * built with.
 */
package com.galdarix.freedownload.wallpaper.Fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galdarix.freedownload.R;
import com.galdarix.freedownload.wallpaper.adapter.WallpaperFileListAdapter;
import com.galdarix.freedownload.wallpaper.utils.Constants;

import java.io.File;
import java.util.ArrayList;

public class DownloadedWallPaperFragment extends Fragment {

    private ArrayList<File> fileArrayList;
    private WallpaperFileListAdapter fileListAdapter;
    public Context context;
    public Activity activity;
    RecyclerView rvFileList;
    RelativeLayout nodata;
    public GridLayoutManager gridlayoutManager;

    /**
     * Resolves to Downloads, then a folder named by Constants.APPNAME, then Wallpapers, as an
     * absolute path; it is computed once, when the fragment object is constructed.
     */
    File RootDirectoryTiktokShow = new File((Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
            + Constants.DIRECTORY_SEPARATOR + Constants.APPNAME + "/Wallpapers")).getAbsoluteFile();
    ImageView backImg;
    private FrameLayout native_detail;

    private LinearLayout banner_native;
    RelativeLayout addcontain;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Stored for getFileListInFolder, which passes it to the GridLayoutManager.
        this.context = getContext();
        activity = getActivity();
    }



    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView has assigned rvFileList and nodata, which the listing changes
        // right away.
        getFileListInFolder();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_downloaded_wall_paper, container, false);
        rvFileList = view.findViewById(R.id.rv_fileList);
        nodata = view.findViewById(R.id.nodata);
        native_detail = view.findViewById(R.id.native_detail);
        banner_native = view.findViewById(R.id.banner_native);
        addcontain = view.findViewById(R.id.addcontain);
        return view;
    }

    public void getFileListInFolder() {
        // lists the downloaded wallpapers, creating the folder if it is missing
        fileArrayList = new ArrayList<>();
        String lprDirectory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_RINGTONES).getAbsolutePath();
        Log.d("RingtoneList", "getFileListInFolder:path " + lprDirectory);
        File lprDirectoryFile = new File(lprDirectory);
        // mkdirs also creates missing parent folders; if creation fails, listFiles below returns
        // null and the no-data branch is taken.
        if (!RootDirectoryTiktokShow.exists()) {
            RootDirectoryTiktokShow.mkdirs();
        }


        // listFiles gives null when the path is not a readable directory and an empty array when
        // the folder exists but holds nothing; both cases end with only the no-data view visible.
        File[] files = RootDirectoryTiktokShow.listFiles();
        if (files != null) {
            if (files.length == 0) {
                nodata.setVisibility(View.VISIBLE);
                rvFileList.setVisibility(View.GONE);
            } else {
                nodata.setVisibility(View.GONE);
                rvFileList.setVisibility(View.VISIBLE);
            }
            Log.i("Fabric", "getFileListInFolder:files " + files);

            // Every entry is added, subfolders included, in whatever order listFiles returns them.
            for (File file : files) {
                fileArrayList.add(file);
                Log.d("Fabric", "getFileListInFolder: " + file.getName());
            }

            if (files != null) {
                for (int i = 0; i < files.length; i++) {
                    Log.i("Fabric", "FileName:" + files[i].getName());
                }
            }

            // A new layout manager and adapter are built on each call, so calling this method
            // again re-reads the folder from scratch.
            gridlayoutManager = new GridLayoutManager(context, 3);
            rvFileList.setLayoutManager(gridlayoutManager);
            fileListAdapter = new WallpaperFileListAdapter(getActivity(), fileArrayList);
            fileListAdapter.notifyDataSetChanged();
            rvFileList.setAdapter(fileListAdapter);
        } else {
            nodata.setVisibility(View.VISIBLE);
            rvFileList.setVisibility(View.GONE);
        }
    }
}
