/*
 * Reuses Creation_Activity's listing, sorting and opening for WhatsApp statuses, changing only the
 * layouts, the roots to walk and the save control. Each status row gets a save control that copies
 * the file into Download/StatusSaver/WhatsApp/ and toasts either the folder or the error message.
 */
package com.galdarix.freedownload.newwp.activity;

import android.os.Environment;
import android.view.View;

import com.galdarix.freedownload.Creation.Creation_Activity;
import com.galdarix.freedownload.R;
import com.galdarix.freedownload.util.Utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

/**
 * WhatsApp statuses: the files of the status folders, newest first. A tap opens one; the save
 * control copies it to Download/StatusSaver/WhatsApp/.
 */
public class WhatsappActivty extends Creation_Activity {

    @Override
    protected int layout() {
        return R.layout.activity_whatsapp;
    }

    @Override
    protected int itemLayout() {
        return R.layout.items_whatsapp_view;
    }

    @Override
    protected File[] folders() {
        File root = Environment.getExternalStorageDirectory();
        // Two roots are given, the storage-root path and the one under Android/media; collect
        // skips whichever is absent, and files from both are merged and sorted together.
        return new File[]{new File(root, "WhatsApp/Media/.Statuses"),
                new File(root, "Android/media/com.whatsapp/WhatsApp/Media/.Statuses")};
    }

    @Override
    protected void bindSave(View save, File file) {
        save.setOnClickListener(v -> {
            File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "StatusSaver/WhatsApp");
            // The mkdirs result is ignored; if the folder cannot be made, the copy below throws
            // IOException and that message is toasted.
            folder.mkdirs();
            try {
                // A file of the same name is overwritten, and copy closes the input stream as
                // well.
                Utils.copy(new FileInputStream(file), new File(folder, file.getName()));
                Utils.setToast(this, getString(R.string.saved_to) + " " + folder.getPath());
            } catch (IOException e) {
                Utils.setToast(this, e.getMessage());
            }
        });
    }
}
