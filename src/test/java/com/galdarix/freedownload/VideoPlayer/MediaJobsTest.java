/*
 * Checks the media screens against files written to emulated storage: the status hub, the WhatsApp
 * status list, the folder grid, the per-folder video list, the player, My Creation and the size
 * and duration formats. Each test registers a content provider under the "media" authority and
 * clears the ad gate, then writes files with chosen sizes and modification times. For videos it
 * also registers duration and resolution with ShadowMediaMetadataRetriever, keyed by file path.
 * The rows helper turns laid-out list rows into plain strings so that orders and formats can be
 * compared as arrays.
 */
package com.galdarix.freedownload.VideoPlayer;

import static com.galdarix.freedownload.AppTest.app;
import static com.galdarix.freedownload.AppTest.assertShown;
import static com.galdarix.freedownload.AppTest.next;
import static com.galdarix.freedownload.AppTest.noAdGate;
import static com.galdarix.freedownload.AppTest.tap;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import com.galdarix.freedownload.Creation.Creation_Activity;
import com.galdarix.freedownload.R;
import com.galdarix.freedownload.Stuts_saver.Imagedisplay_Activity;
import com.galdarix.freedownload.Stuts_saver.InstagramActivity;
import com.galdarix.freedownload.Stuts_saver.Stuts_saver_Activity;
import com.galdarix.freedownload.VideoPlayer.Folder.AllFolderActivity;
import com.galdarix.freedownload.VideoPlayer.Folder.AllFolderVideoActivity;
import com.galdarix.freedownload.VideoPlayer.Folder.AllFolderVideoAdapter;
import com.galdarix.freedownload.VideoPlayer.Folder.GetVideoData;
import com.galdarix.freedownload.VideoPlayer.Folder.Statics;
import com.galdarix.freedownload.VideoPlayer.player.PlayerActivity;
import com.galdarix.freedownload.Video_MainActivity;
import com.galdarix.freedownload.newwp.activity.WhatsappActivty;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import stubs.mediastore.MediaStoreProvider;

@RunWith(RobolectricTestRunner.class)
public class MediaJobsTest {

    @Before
    public void mediaProviderAndNoAdGate() {
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        noAdGate();
    }

    /** A file of that many bytes on the emulated storage, modified at that time. */
    private static File file(String path, int bytes, long modified) throws IOException {
        return file(Environment.getExternalStorageDirectory(), path, bytes, modified);
    }

    /**
     * Creates missing parent folders, fills the file with the given count of zero bytes and sets
     * its modification time; the newest-first orders checked below depend on that time.
     */
    private static File file(File folder, String path, int bytes, long modified) throws IOException {
        File file = new File(folder, path);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), new byte[bytes]);
        file.setLastModified(modified);
        return file;
    }

    /**
     * The metadata is keyed by the file's path, so it applies only to a retriever opened on that
     * same path; every video gets 1280 by 720, which the details dialog shows as 1280x720.
     */
    private static File video(String path, int bytes, long modified, String millis) throws IOException {
        File file = file(path, bytes, modified);
        ShadowMediaMetadataRetriever.addMetadata(file.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, millis);
        ShadowMediaMetadataRetriever.addMetadata(file.getPath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "1280");
        ShadowMediaMetadataRetriever.addMetadata(file.getPath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "720");
        return file;
    }

    /** The texts of the list's rows, each row's texts joined by "|"; each text must be shown. */
    private static String[] rows(RecyclerView list, int... textIds) {
        // Only rows the RecyclerView has laid out as children are read. Each text also passes
        // assertShown, so a hidden or zero-size field fails the test.
        String[] rows = new String[list.getChildCount()];
        for (int i = 0; i < rows.length; i++) {
            StringBuilder row = new StringBuilder();
            for (int id : textIds) {
                TextView text = list.getChildAt(i).findViewById(id);
                assertShown(text);
                row.append(row.length() == 0 ? "" : "|").append(text.getText());
            }
            rows[i] = row.toString();
        }
        return rows;
    }

    @Test
    public void statusHubOpensItsScreensAndBackGoesHome() {
        Stuts_saver_Activity hub = Robolectric.buildActivity(Stuts_saver_Activity.class).setup().get();
        hub.findViewById(R.id.whatsapp).performClick();
        assertEquals(WhatsappActivty.class.getName(), next(hub));
        hub.findViewById(R.id.insta).performClick();
        assertEquals(InstagramActivity.class.getName(), next(hub));
        // Back on the status hub starts the home hub, Video_MainActivity.
        hub.onBackPressed();
        assertEquals(Video_MainActivity.class.getName(), next(hub));
    }

    @Test
    public void whatsappListsStatusesNewestFirstOpensAndSavesThem() throws IOException {
        // Times of 1,000,000, 3,000,000 and 2,000,000 give the expected order second, third,
        // first; second.mp4 lies under Android/media/com.whatsapp, so both status folders feed one
        // list.
        File image = file("WhatsApp/Media/.Statuses/first.jpg", 300, 1_000_000);
        file("Android/media/com.whatsapp/WhatsApp/Media/.Statuses/second.mp4", 500, 3_000_000);
        file("WhatsApp/Media/.Statuses/third.jpg", 400, 2_000_000);
        WhatsappActivty statuses = Robolectric.buildActivity(WhatsappActivty.class).setup().get();
        RecyclerView list = statuses.findViewById(R.id.rvFiles);
        assertArrayEquals(new String[]{"second.mp4", "third.jpg", "first.jpg"}, rows(list, R.id.tvName));
        assertFalse(statuses.findViewById(R.id.tvEmpty).isShown());

        // Row 2 is first.jpg: an image row starts Imagedisplay_Activity with its path in the
        // "Images" extra, while video row 0 starts PlayerActivity and leaves its path in
        // Statics.videopath.
        list.getChildAt(2).performClick();
        Intent open = shadowOf(statuses).getNextStartedActivity();
        assertEquals(Imagedisplay_Activity.class.getName(), open.getComponent().getClassName());
        assertEquals(image.getPath(), open.getStringExtra("Images"));

        list.getChildAt(0).performClick();
        assertEquals(PlayerActivity.class.getName(), next(statuses));
        assertTrue(Statics.videopath.endsWith("/second.mp4"));

        // The copy lands under Download/StatusSaver/WhatsApp and keeps the original's 300 bytes.
        tap(list.getChildAt(2).findViewById(R.id.ivSave));
        File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "StatusSaver/WhatsApp/first.jpg");
        assertEquals(300, saved.length());
    }

    @Test
    public void emptyFoldersShowTheEmptyViews() {
        // No files are written in this test, so each screen must show its empty view: tvEmpty on
        // both lists, emptyhidden on the folder grid.
        assertTrue(Robolectric.buildActivity(WhatsappActivty.class).setup().get().findViewById(R.id.tvEmpty).isShown());
        assertTrue(Robolectric.buildActivity(Creation_Activity.class).setup().get().findViewById(R.id.tvEmpty).isShown());
        assertTrue(Robolectric.buildActivity(AllFolderActivity.class).setup().get().findViewById(R.id.emptyhidden).isShown());
    }

    @Test
    public void folderGridShowsEachBucketWithItsCountEvenAfterAVideoWithoutBucket() throws IOException {
        // loose.mp4 is the newest video but sits at the storage root in no folder; the grid must
        // still list the folders that follow it.
        video("loose.mp4", 100, 9_000_000, "1000");
        video("Movies/a.mp4", 100, 5_000_000, "1000");
        video("Camera/c.mp4", 100, 4_000_000, "1000");
        video("Movies/b.mp4", 100, 3_000_000, "1000");
        // A status saved to Download shows; hidden folders and folders with .nomedia do not.
        file(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "StatusSaver/WhatsApp/status.mp4", 100, 2_000_000);
        // The .Statuses copy lies in a hidden folder and Private holds a .nomedia file, so neither
        // counts; WhatsApp counts only the copy saved under Download.
        video("WhatsApp/Media/.Statuses/status.mp4", 100, 8_000_000, "1000");
        video("Private/clip.mp4", 100, 7_000_000, "1000");
        file("Private/.nomedia", 0, 7_000_000);
        AllFolderActivity folders = Robolectric.buildActivity(AllFolderActivity.class).setup().get();
        RecyclerView grid = folders.findViewById(R.id.rec_AllFolder);
        // The expected order follows each folder's newest file time: Movies 5,000,000, Camera
        // 4,000,000, WhatsApp 2,000,000. The count is singular for one video and plural for two.
        assertArrayEquals(new String[]{"Movies|2 Videos", "Camera|1 Video", "WhatsApp|1 Video"}, rows(grid, R.id.textView, R.id.videosize));

        // Child 1 is Camera; its name reaches AllFolderVideoActivity in the "folderName" extra,
        // which the next test supplies by hand.
        grid.getChildAt(1).findViewById(R.id.mainrelative).performClick();
        Intent open = shadowOf(folders).getNextStartedActivity();
        assertEquals(AllFolderVideoActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("Camera", open.getStringExtra("folderName"));
    }

    @Test
    public void folderListsItsVideosWithActionsAndPlaysTheTappedOne() throws IOException {
        // b (6,000,000) is newer than a (5,000,000) and comes first. Worked values: 1536 bytes
        // shows "1.50 Kb", 3*1024*1024 bytes "3.00 Mb"; 65,000 ms shows 01:05 and 3,725,000 ms (62
        // min 5 s) shows 62:05, so the list keeps counting minutes past an hour, unlike
        // milliSecondsToTimer below.
        video("Movies/a.mp4", 1536, 5_000_000, "65000");
        File b = video("Movies/b.mp4", 3 * 1024 * 1024, 6_000_000, "3725000");
        video("Camera/c.mp4", 100, 4_000_000, "1000");
        Activity folder = Robolectric.buildActivity(AllFolderVideoActivity.class,
                new Intent(app(), AllFolderVideoActivity.class).putExtra("folderName", "Movies")).setup().get();
        RecyclerView list = folder.findViewById(R.id.gridView);
        assertArrayEquals(new String[]{"b.mp4|62:05|3.00 Mb", "a.mp4|01:05|1.50 Kb"}, rows(list, R.id.textView, R.id.duration, R.id.videosize));

        list.getChildAt(0).findViewById(R.id.btnaction).performClick();
        // The action button opens a dialog; action_sendto starts a chooser wrapping ACTION_SEND,
        // whose EXTRA_STREAM prints as the file's plain path.
        ShadowDialog.getLatestDialog().findViewById(R.id.action_sendto).performClick();
        Intent share = shadowOf(folder).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(b.getPath(), share.getParcelableExtra(Intent.EXTRA_STREAM).toString());

        list.getChildAt(0).findViewById(R.id.btnaction).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.action_details).performClick();
        // Details replaces the action dialog as the latest dialog; all five fields must be shown
        // with a size, and the folder field holds the folder name, not its path.
        Dialog details = ShadowDialog.getLatestDialog();
        for (int value : new int[]{R.id.txtpath, R.id.txtf, R.id.txtsize, R.id.txtres, R.id.txtdur}) {
            assertShown(details.findViewById(value));
        }
        assertEquals(b.getPath(), ((TextView) details.findViewById(R.id.txtpath)).getText().toString());
        assertEquals("Movies", ((TextView) details.findViewById(R.id.txtf)).getText().toString());
        assertEquals("1280x720", ((TextView) details.findViewById(R.id.txtres)).getText().toString());

        list.getChildAt(0).findViewById(R.id.mainrelative).performClick();
        assertEquals(PlayerActivity.class.getName(), next(folder));
        // The player is built without extras yet plays b, so the path comes from state the tap
        // left behind, not from a starting intent.
        PlayerActivity player = Robolectric.buildActivity(PlayerActivity.class).setup().get();
        assertEquals(b.getPath(), shadowOf((VideoView) player.findViewById(R.id.videoView)).getVideoPath());
        player.onBackPressed();
        assertTrue(player.isFinishing());

        // A video whose duration cannot be read still shows its name and plays when tapped.
        file("Clips/unread.mp4", 100, 7_000_000);
        // unread.mp4 has no registered metadata, so only its name column is compared; a tap must
        // still start the player and set Statics.videopath.
        Activity clips = Robolectric.buildActivity(AllFolderVideoActivity.class,
                new Intent(app(), AllFolderVideoActivity.class).putExtra("folderName", "Clips")).setup().get();
        list = clips.findViewById(R.id.gridView);
        assertArrayEquals(new String[]{"unread.mp4"}, rows(list, R.id.textView));
        list.getChildAt(0).findViewById(R.id.mainrelative).performClick();
        assertEquals(PlayerActivity.class.getName(), next(clips));
        assertTrue(Statics.videopath.endsWith("/Clips/unread.mp4"));
    }

    @Test
    public void sizeAndDurationFormats() {
        // Sizes step by 1024: 512 bytes is half a KiB and shows "0.50 Kb", 2 GiB shows "2.00 Gb",
        // and 2 TiB lies beyond the largest unit and gives an empty string.
        assertEquals("0.50 Kb", AllFolderVideoAdapter.getStringSizeLengthFile(512));
        assertEquals("1.00 Mb", AllFolderVideoAdapter.getStringSizeLengthFile(1024 * 1024));
        assertEquals("2.00 Gb", AllFolderVideoAdapter.getStringSizeLengthFile(2L * 1024 * 1024 * 1024));
        assertEquals("", AllFolderVideoAdapter.getStringSizeLengthFile(2L * 1024 * 1024 * 1024 * 1024));
        GetVideoData data = new GetVideoData();
        // Under an hour the timer is mm:ss (65,000 ms is 1 min 5 s); from an hour on it adds
        // hours, so 3,725,000 ms is 1 h 2 min 5 s and 36,000,000 ms is 10 h.
        assertEquals("01:05", data.milliSecondsToTimer(65_000));
        assertEquals("01:02:05", data.milliSecondsToTimer(3_725_000));
        assertEquals("10:00:00", data.milliSecondsToTimer(36_000_000));
    }

    @Test
    public void myCreationListsSavedFilesNewestFirstAndOpensThem() throws IOException {
        File downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        // Files under StatusSaver/VideoDownloader and StatusSaver/WhatsApp are listed together;
        // picture.jpg at 3,000,000 is newer than clip.mp4 at 2,000,000 and comes first.
        file(downloads, "StatusSaver/VideoDownloader/clip.mp4", 10, 2_000_000);
        File picture = file(downloads, "StatusSaver/WhatsApp/picture.jpg", 10, 3_000_000);
        Creation_Activity creation = Robolectric.buildActivity(Creation_Activity.class).setup().get();
        RecyclerView list = creation.findViewById(R.id.rvFiles);
        assertArrayEquals(new String[]{"picture.jpg", "clip.mp4"}, rows(list, R.id.tvName));

        // As on the WhatsApp screen, an image row passes its path in "Images" and a video row
        // starts PlayerActivity.
        list.getChildAt(0).performClick();
        assertEquals(picture.getPath(), shadowOf(creation).getNextStartedActivity().getStringExtra("Images"));
        list.getChildAt(1).performClick();
        assertEquals(PlayerActivity.class.getName(), next(creation));
    }
}
