/*
 * Lists every file found under the folders that folders() returns, newest first, in a
 * RecyclerView, and opens one on tap. onResume rebuilds the list each time the screen returns, so
 * a file saved meanwhile shows up without a restart. Subclasses reuse the whole path and change
 * only layout(), itemLayout(), folders() and bindSave(); WhatsappActivty does this for the status
 * folders. Opening a video passes its path through the static Statics.videopath, which
 * PlayerActivity reads, while an image path travels as the "Images" extra.
 */
package com.galdarix.freedownload.Creation;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.galdarix.freedownload.R;
import com.galdarix.freedownload.Stuts_saver.Imagedisplay_Activity;
import com.galdarix.freedownload.VideoPlayer.Folder.Statics;
import com.galdarix.freedownload.VideoPlayer.player.PlayerActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * My creation: every file the app saved under Download/StatusSaver/, newest first. A tap plays a
 * video or opens an image.
 */
public class Creation_Activity extends AppCompatActivity {
    /**
     * Both views come from layout(), so a subclass layout must hold rvFiles and tvEmpty too.
     */
    RecyclerView rvFiles;
    TextView tvEmpty;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layout());
        rvFiles = findViewById(R.id.rvFiles);
        tvEmpty = findViewById(R.id.tvEmpty);
        findViewById(R.id.imBack).setOnClickListener(v -> onBackPressed());
    }

    /**
     * The walk, sort and adapter run again on every resume, each time with a new layout manager
     * and a new adapter.
     */
    @Override
    protected void onResume() {
        super.onResume();
        List<File> files = new ArrayList<>();
        for (File folder : folders()) {
            collect(folder, files);
        }
        // Comparing b before a sorts descending: times 200 and 100 give 200 first. A file that
        // vanished reports 0 and sinks to the end.
        Collections.sort(files, (a, b) -> Long.compare(b.lastModified(), a.lastModified()));
        // The empty text shows only when no root yielded a single file, including when every root
        // is missing.
        tvEmpty.setVisibility(files.isEmpty() ? View.VISIBLE : View.GONE);
        rvFiles.setLayoutManager(new LinearLayoutManager(this));
        rvFiles.setAdapter(new FileAdapter(files));
    }

    protected int layout() {
        return R.layout.activity_creation;
    }

    protected int itemLayout() {
        return R.layout.items_file_view;
    }

    /**
     * Holds one root here; a subclass may return several, and each is walked in turn into the same
     * list.
     */
    protected File[] folders() {
        return new File[]{new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "StatusSaver")};
    }

    /** Binds the save control of an item; these files are saved already and have none. */
    protected void bindSave(View save, File file) {
    }

    /**
     * Walks depth-first. listFiles gives null for a missing or unreadable folder, which is skipped
     * rather than failing. The directory test comes before the dot test, so a folder such as ".x"
     * is still entered and only files starting with "." are left out.
     */
    private static void collect(File folder, List<File> files) {
        File[] children = folder.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                collect(child, files);
            } else if (!child.getName().startsWith(".")) {
                files.add(child);
            }
        }
    }

    /**
     * Lowercasing first makes the test case-blind: "CLIP.MP4" counts as video. Every other file,
     * ".gif" included, is opened as an image.
     */
    static boolean isVideo(File file) {
        String name = file.getName().toLowerCase();
        return name.endsWith(".mp4") || name.endsWith(".3gp") || name.endsWith(".mkv") || name.endsWith(".webm");
    }

    /** Plays a video in the player, or shows an image. */
    static void open(Context context, File file) {
        if (isVideo(file)) {
            // Set before startActivity because PlayerActivity reads it once, in its onCreate.
            Statics.videopath = file.getPath();
            context.startActivity(new Intent(context, PlayerActivity.class));
        } else {
            context.startActivity(new Intent(context, Imagedisplay_Activity.class).putExtra("Images", file.getPath()));
        }
    }

    /**
     * Keeps the list it is given, without copying it.
     */
    class FileAdapter extends RecyclerView.Adapter<FileAdapter.Holder> {
        private final List<File> files;

        FileAdapter(List<File> files) {
            this.files = files;
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Passing the parent with false takes layout params from it without attaching;
            // RecyclerView attaches the row. itemLayout() resolves to the outer activity's
            // override.
            return new Holder(LayoutInflater.from(parent.getContext()).inflate(itemLayout(), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            final File file = files.get(position);
            holder.tvName.setText(file.getName());
            Glide.with(holder.ivThumb).load(file).into(holder.ivThumb);
            // The listener is set again on each bind and captures this position's file, so a
            // recycled row opens the file it now shows.
            holder.itemView.setOnClickListener(v -> open(v.getContext(), file));
            // ivSave is null when the item layout has no ivSave view; the base bindSave ignores
            // it, but an override that uses it needs a layout that has one.
            bindSave(holder.ivSave, file);
        }

        @Override
        public int getItemCount() {
            return files.size();
        }

        class Holder extends RecyclerView.ViewHolder {
            final ImageView ivThumb;
            final TextView tvName;
            final View ivSave;

            Holder(View view) {
                super(view);
                ivThumb = view.findViewById(R.id.ivThumb);
                tvName = view.findViewById(R.id.tvName);
                ivSave = view.findViewById(R.id.ivSave);
            }
        }
    }
}
