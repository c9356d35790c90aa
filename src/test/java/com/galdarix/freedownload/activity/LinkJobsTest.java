/*
 * Checks the link download screens: a link typed into et_text and confirmed with login_btn1 must
 * queue a DownloadManager request with the expected media URL and a destination under Download, or
 * else show a toast. AppTest.download runs the looper and real time until any request exists, so
 * the screens' fetches can finish. Because it returns as soon as one request exists, a second link
 * in one test is followed by run(1500) first, so that its request is the last one read. Clipboard
 * paste, back navigation, Twitter file names and Utils.OpenApp are covered too.
 */
package com.galdarix.freedownload.activity;

import static com.galdarix.freedownload.AppTest.app;
import static com.galdarix.freedownload.AppTest.download;
import static com.galdarix.freedownload.AppTest.next;
import static com.galdarix.freedownload.AppTest.noAdGate;
import static com.galdarix.freedownload.AppTest.run;
import static com.galdarix.freedownload.AppTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

import com.galdarix.freedownload.R;
import com.galdarix.freedownload.Stuts_saver.FacebookstutsActivity;
import com.galdarix.freedownload.Stuts_saver.InstagramActivity;
import com.galdarix.freedownload.Stuts_saver.Stuts_saver_Activity;
import com.galdarix.freedownload.Video_MainActivity;
import com.galdarix.freedownload.util.Utils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LinkJobsTest {

    @Before
    public void belowAdLimits() {
        // Every paste ends in a tap, so the ad counters are cleared before each test for the tap
        // to act at once.
        noAdGate();
    }

    /** Opens the screen, types the text in its link field and taps download. */
    private static <T extends Activity> T paste(Class<T> screen, String text) {
        T activity = Robolectric.buildActivity(screen).setup().get();
        ((EditText) activity.findViewById(R.id.et_text)).setText(text);
        // tap asserts the button is shown with a size first, so a hidden download button fails the
        // test instead of being clicked.
        tap(activity.findViewById(R.id.login_btn1));
        return activity;
    }

    private static void assertDownload(String url, String destination, ShadowDownloadManager.ShadowRequest request) {
        assertEquals(url, request.getUri().toString());
        // The pattern allows one or more slashes after Download and then the expected relative
        // name, where \\d+ matches any run of digits in the generated name.
        String path = request.getDestination().getPath();
        assertTrue(path, path.matches(".*/Download/+" + destination));
    }

    @Test
    public void chingari() {
        paste(ChingariActivity.class, "https://chingari.io/post/ch101");
        // The post id ch101 reappears in the media URL, and the file goes under
        // StatusSaver/VideoDownloader as chingari_ plus digits.
        assertDownload("https://chingari.io/media/chingari-ch101.mp4", "StatusSaver/VideoDownloader/chingari_\\d+\\.mp4", download(5000));
    }

    @Test
    public void mitron() {
        paste(MitronActivity.class, "https://mitron.tv/share?id=mt201");
        assertDownload("https://web.mitron.tv/media/mitron-mt201.mp4", "StatusSaver/VideoDownloader/mitron_\\d+\\.mp4", download(5000));
    }

    @Test
    public void rizzleDownloadsAndSaysWhenComplete() {
        RizzleHomeActivity rizzle = paste(RizzleHomeActivity.class, "https://rizzle.tv/videos/rz301");
        ShadowDownloadManager.ShadowRequest request = download(5000);
        assertDownload("https://rizzle.tv/media/rizzle-rz301.mp4", "StatusSaver/Rizzle/rizzle_\\d+\\.mp4", request);

        // A second download on the same screen: each completion is told once.
        ((EditText) rizzle.findViewById(R.id.et_text)).setText("https://rizzle.tv/videos/rz301");
        tap(rizzle.findViewById(R.id.login_btn1));
        // The loop waits in 100 ms steps, up to 5000 ms, until the last queued request has a new
        // id; download(0) reads the last request without running the looper.
        ShadowDownloadManager.ShadowRequest second = request;
        for (int waited = 0; waited < 5000 && second.getId() == request.getId(); waited += 100) {
            run(100);
            second = download(0);
        }
        // Toasts are cleared so only completion messages count. Broadcasting second, first, second
        // gives two toasts: each id is told once and the repeated id stays silent.
        ShadowToast.reset();
        for (ShadowDownloadManager.ShadowRequest done : new ShadowDownloadManager.ShadowRequest[]{second, request, second}) {
            rizzle.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, done.getId()));
            run(100);
        }
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals("Download completed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void twitterDownloadsTheTweetsImageOrItsLastVideo() {
        TwitterActivity twitter = paste(TwitterActivity.class, "https://twitter.com/someone/status/1790000000000000002?s=20");
        // The file name keeps the media URL's last path segment: tweet-720.mp4 for this tweet,
        // tweet-photo.jpg for the next.
        assertDownload("https://downloader.example/media/tweet-720.mp4", "StatusSaver/Twitter/tweet-720\\.mp4", download(5000));

        // A second tweet on the same screen.
        ((EditText) twitter.findViewById(R.id.et_text)).setText("https://twitter.com/someone/status/1790000000000000001");
        tap(twitter.findViewById(R.id.login_btn1));
        // The first request already exists, so download would return it at once; running 1500 ms
        // first lets the second request become the last.
        run(1500);
        assertDownload("https://downloader.example/media/tweet-photo.jpg", "StatusSaver/Twitter/tweet-photo\\.jpg", download(5000));
    }

    @Test
    public void facebookFromHomeAndFromTheStatusHub() {
        paste(FacebookActivity.class, "https://www.facebook.com/watch/fb401");
        assertDownload("https://facebook.com/media/facebook-fb401.mp4", "StatusSaver/VideoDownloader/\\d+\\.mp4", download(5000));
        // A title whose quoted value does not close on the video's line still downloads the video.
        paste(FacebookActivity.class, "https://www.facebook.com/watch/title.html");
        run(1500);
        assertEquals("https://facebook.com/media/facebook-fb402.mp4", download(5000).getUri().toString());
        // A video URL whose quote does not close on its line is no URL.
        paste(FacebookActivity.class, "https://www.facebook.com/watch/split.html");
        run(1500);
        assertEquals("Wrong Video URL or Check Internet Connection", ShadowToast.getTextOfLatestToast());

        Stuts_saver_Activity hub = Robolectric.buildActivity(Stuts_saver_Activity.class).setup().get();
        hub.findViewById(R.id.facebook).performClick();
        assertEquals(FacebookstutsActivity.class.getName(), next(hub));
    }

    @Test
    public void mojDownloadsAndALinkWithoutSchemeFindsNoMedia() {
        // Without the https scheme the screen shows no_media_found after the fetch time, and
        // download(100) is null because this test has queued nothing yet.
        paste(MojHomeActivity.class, "mojapp.in/video/mj501");
        run(1500);
        assertEquals(app().getString(R.string.no_media_found), ShadowToast.getTextOfLatestToast());
        assertNull(download(100));
        paste(MojHomeActivity.class, "https://mojapp.in/video/mj501");
        // Moj names are digits, an underscore and the media URL's file name; Instagram below
        // follows the same form.
        assertDownload("https://mojapp.in/media/moj-mj501.mp4", "StatusSaver/Moj/\\d+_moj-mj501\\.mp4", download(5000));
    }

    @Test
    public void instagramTakesTheVideoElseTheImage() {
        paste(InstagramActivity.class, "https://www.instagram.com/p/ig601/");
        assertDownload("https://instagram.com/media/instagram-ig601.mp4", "StatusSaver/Instagram/\\d+_instagram-ig601\\.mp4", download(5000));
        // ig602 offers no video, so its image is queued; run(1500) again lets this request replace
        // ig601's as the last one.
        paste(InstagramActivity.class, "https://www.instagram.com/p/ig602/");
        run(1500);
        assertDownload("https://instagram.com/media/instagram-ig602.jpg", "StatusSaver/Instagram/\\d+_instagram-ig602\\.jpg", download(5000));
    }

    @Test
    public void emptyTextAndTextThatIsNotALinkAreRefused() {
        // These five screens share the enter_url and enter_valid_url strings, with the screen's
        // name as the failure message; Rizzle is checked only for empty text, with its own literal
        // toast.
        Class<?>[] screens = {ChingariActivity.class, MitronActivity.class, TwitterActivity.class, FacebookActivity.class, MojHomeActivity.class};
        for (Class<?> screen : screens) {
            paste(screen.asSubclass(Activity.class), "");
            assertEquals(screen.getName(), app().getString(R.string.enter_url), ShadowToast.getTextOfLatestToast());
            paste(screen.asSubclass(Activity.class), "not a link");
            assertEquals(screen.getName(), app().getString(R.string.enter_valid_url), ShadowToast.getTextOfLatestToast());
        }
        paste(RizzleHomeActivity.class, "");
        assertEquals("Please enter link", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void linksOfOtherSitesOrUnknownVideosQueueNothing() {
        // A link of another site counts as no link on Chingari and Twitter (enter_url, not
        // enter_valid_url). This and the next four pastes, including a non-Rizzle link, a
        // non-numeric tweet id and an unknown Chingari post, must queue nothing within 2000 ms.
        paste(ChingariActivity.class, "https://mojapp.in/video/mj501");
        assertEquals(app().getString(R.string.enter_url), ShadowToast.getTextOfLatestToast());
        paste(TwitterActivity.class, "https://example.com/someone/status/1790000000000000002");
        assertEquals(app().getString(R.string.enter_url), ShadowToast.getTextOfLatestToast());
        paste(RizzleHomeActivity.class, "https://youtu.be/abc");
        paste(TwitterActivity.class, "https://twitter.com/someone/status/notanumber");
        paste(ChingariActivity.class, "https://chingari.io/post/unknown");
        assertNull(download(2000));

        // Unknown Moj and Facebook videos end in each screen's not-found toast after the fetch
        // time, and nothing is queued.
        paste(MojHomeActivity.class, "https://mojapp.in/video/unknown");
        run(1500);
        assertEquals(app().getString(R.string.no_media_found), ShadowToast.getTextOfLatestToast());
        paste(FacebookActivity.class, "https://facebook.com/watch/unknown");
        run(1500);
        assertEquals("Wrong Video URL or Check Internet Connection", ShadowToast.getTextOfLatestToast());
        assertNull(download(100));
    }

    @Test
    public void pasteTakesTheClipboardsLinkAndBackGoesHome() {
        ClipboardManager clipboard = (ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip is set before the screens are built: Chingari fills its field from the
        // clipboard when it opens, while Moj fills it only when tv_paste is tapped.
        clipboard.setPrimaryClip(ClipData.newPlainText("link", "https://chingari.io/post/ch101"));
        ChingariActivity chingari = Robolectric.buildActivity(ChingariActivity.class).setup().get();
        assertEquals("https://chingari.io/post/ch101", ((EditText) chingari.findViewById(R.id.et_text)).getText().toString());
        chingari.onBackPressed();
        assertEquals(Video_MainActivity.class.getName(), next(chingari));

        MojHomeActivity moj = Robolectric.buildActivity(MojHomeActivity.class).setup().get();
        moj.findViewById(R.id.tv_paste).performClick();
        assertEquals("https://chingari.io/post/ch101", ((EditText) moj.findViewById(R.id.et_text)).getText().toString());
        moj.findViewById(R.id.imBack).performClick();
        assertEquals(Video_MainActivity.class.getName(), next(moj));
    }

    @Test
    public void twitterFileNamesComeFromTheUrlsPath() {
        TwitterActivity twitter = Robolectric.buildActivity(TwitterActivity.class).setup().get();
        // The name is the URL path's last segment without its query; text that is no URL gives
        // digits plus .jpg for "image" and .mp4 for "mp4".
        assertEquals("clip.mp4", twitter.getFilenameFromURL("https://video.example/a/b/clip.mp4?tag=12", "mp4"));
        assertEquals("photo.jpg", twitter.getFilenameFromURL("https://pbs.example/media/photo.jpg", "image"));
        assertTrue(twitter.getFilenameFromURL("not a url", "image").matches("\\d+\\.jpg"));
        assertTrue(twitter.getFilenameFromURL("not a url", "mp4").matches("\\d+\\.mp4"));
    }

    @Test
    public void utilsOpenAppSaysWhenTheAppIsMissing() {
        // No package of that name is installed in the test, so OpenApp shows app_not_available.
        Utils.OpenApp(app(), "com.example.absent");
        assertEquals(app().getString(R.string.app_not_available), ShadowToast.getTextOfLatestToast());
    }
}
