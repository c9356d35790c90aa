/*
 * Stand-in for Android's media provider, which Robolectric does not hold: answers the external
 * video table (MediaStore.Video.Media.EXTERNAL_CONTENT_URI) from the video files on the emulated
 * external storage and in the public Download folder, which Robolectric puts outside it. Like
 * Android's media index, it leaves out hidden folders and folders that hold a .nomedia file,
 * with all below them. The tests and the start command register it for the authority "media";
 * the app's manifest does not.
 */
package stubs.mediastore;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MediaStoreProvider extends ContentProvider {
    private static final String[] COLUMNS = {MediaStore.Video.Media._ID, MediaStore.Video.Media.TITLE, MediaStore.Video.Media.DATA,
            MediaStore.Video.Media.BUCKET_DISPLAY_NAME, MediaStore.Video.Media.DATE_TAKEN, MediaStore.Video.Media.DURATION,
            MediaStore.Video.Media.RESOLUTION, MediaStore.Video.Media.SIZE};

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // Only the external video table is answered; the real media provider also serves images,
        // audio and other tables.
        if (!uri.equals(MediaStore.Video.Media.EXTERNAL_CONTENT_URI)) {
            return null;
        }
        File root = Environment.getExternalStorageDirectory();
        File downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        List<File> videos = new ArrayList<>();
        collect(root, videos);
        if (!downloads.getPath().startsWith(root.getPath() + File.separator)) {
            collect(downloads, videos);
        }
        videos.sort(Comparator.comparing(File::getPath));
        List<Map<String, Object>> rows = new ArrayList<>();
        // Ids are handed out 1, 2, 3 by path order on each query, so a file's id can change when
        // files are added, unlike the real provider's stored row ids.
        for (int i = 0; i < videos.size(); i++) {
            rows.add(row(i + 1, videos.get(i), root));
        }
        // Selection and its arguments are ignored, unlike the real provider, and of sortOrder only
        // the first word (as a column) and an optional DESC are honoured.
        if (sortOrder != null && !sortOrder.isEmpty()) {
            String[] order = sortOrder.trim().split("\\s+");
            Comparator<Map<String, Object>> comparator = Comparator.comparing(row -> (Comparable) row.get(order[0]),
                    Comparator.nullsFirst(Comparator.naturalOrder()));
            rows.sort(order.length > 1 && order[1].equalsIgnoreCase("DESC") ? comparator.reversed() : comparator);
        }
        String[] columns = projection == null ? COLUMNS : projection;
        MatrixCursor cursor = new MatrixCursor(columns);
        for (Map<String, Object> row : rows) {
            Object[] values = new Object[columns.length];
            for (int c = 0; c < columns.length; c++) {
                values[c] = row.get(columns[c]);
            }
            cursor.addRow(values);
        }
        return cursor;
    }

    private static void collect(File folder, List<File> videos) {
        File[] children = folder.listFiles();
        if (children == null || new File(folder, ".nomedia").exists()) {
            return;
        }
        for (File child : children) {
            String name = child.getName().toLowerCase();
            if (child.isDirectory()) {
                if (!name.startsWith(".")) {
                    collect(child, videos);
                }
            } else if (name.endsWith(".mp4") || name.endsWith(".3gp") || name.endsWith(".mkv") || name.endsWith(".webm")) {
                videos.add(child);
            }
        }
    }

    /** A file's row; a file directly in the storage root has no bucket. */
    private static Map<String, Object> row(long id, File file, File root) {
        Map<String, Object> row = new HashMap<>();
        row.put(MediaStore.Video.Media._ID, id);
        row.put(MediaStore.Video.Media.TITLE, file.getName().replaceFirst("\\.[^.]*$", ""));
        row.put(MediaStore.Video.Media.DATA, file.getPath());
        row.put(MediaStore.Video.Media.BUCKET_DISPLAY_NAME, file.getParentFile().equals(root) ? null : file.getParentFile().getName());
        row.put(MediaStore.Video.Media.DATE_TAKEN, file.lastModified());
        row.put(MediaStore.Video.Media.SIZE, file.length());
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(file.getPath());
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            row.put(MediaStore.Video.Media.DURATION, duration == null ? null : Long.parseLong(duration));
            String width = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
            String height = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
            row.put(MediaStore.Video.Media.RESOLUTION, width == null || height == null ? null : width + "x" + height);
        } catch (RuntimeException unreadable) {
            row.put(MediaStore.Video.Media.DURATION, null);
        }
        return row;
    }

    @Override
    public String getType(Uri uri) {
        // Gives null for every uri, whereas the real provider names a MIME type for its tables.
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException("the stand-in media provider only answers queries");
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("the stand-in media provider only answers queries");
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("the stand-in media provider only answers queries");
    }
}
