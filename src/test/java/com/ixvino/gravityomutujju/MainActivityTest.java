/*
 * Robolectric tests that serve a fixed two-row JSON array from a local HTTP server on port 8000
 * and launch MainActivity through StartMain.launch. They check the rows and thumbnail shown, the
 * toast when the server is down, the intent a row click starts, the share intent and when an
 * interstitial ad appears. Rows appear only if videos_url points at this server. Each test starts
 * its own server through serveAndLaunch, and stopServer frees the port after each test.
 */
package com.ixvino.gravityomutujju;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.net.InetSocketAddress;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private HttpServer server;

    private ViewGroup serveAndLaunch() throws Exception {
        // Backlog 0 leaves the queue length to the system default.
        server = HttpServer.create(new InetSocketAddress(8000), 0);
        server.createContext("/", exchange -> {
            // The first row's id is padded with spaces to check trimming, and neither row has an
            // "id" field.
            byte[] body = ("[{\"video_title\":\"One\",\"video_id\":\" id1 \",\"duration\":\"1:00\"},"
                    + "{\"video_title\":\"Two\",\"video_id\":\"id2\",\"duration\":\"2:00\"}]").getBytes();
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        // launch idles the main looper for up to 250 rounds of 20 ms, that is 5 s, until rows or a
        // toast appear.
        return StartMain.launch().findViewById(R.id.videos);
    }

    @After
    public void stopServer() {
        // Null when serveAndLaunch failed before creating a server.
        if (server != null) server.stop(0);
    }

    private static String text(ViewGroup rows, int row, int id) {
        // Child order matches adapter position because the RecyclerView stub adds one child per
        // item in order.
        return ((TextView) rows.getChildAt(row).findViewById(id)).getText().toString();
    }

    private static Intent nextStarted() {
        // Takes the intent off the shadow's queue, so each started activity is returned only once.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void listsRowsWithTrimmedThumbnailOrToastsWithoutServer() throws Exception {
        ViewGroup rows = serveAndLaunch();
        assertEquals(2, rows.getChildCount());
        assertEquals("Two 2:00", text(rows, 1, R.id.video_title) + " " + text(rows, 1, R.id.duration));
        String uri = ImageLoader.getInstance().getLoadingUriForView((ImageView) rows.getChildAt(0).findViewById(R.id.video_image));
        // Matched by prefix because the loader's key continues past the URI after an underscore;
        // "id1" without spaces shows the id was trimmed before the URL was built.
        assertTrue(uri, uri.startsWith("http://img.youtube.com/vi/id1/0.jpg_"));
        // With the server stopped, the second launch fails and its error toast becomes the latest
        // one.
        server.stop(0);
        StartMain.launch();
        assertEquals("Could NOT Load Videos", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void rowClickPlaysItsVideo() throws Exception {
        serveAndLaunch().getChildAt(1).performClick();
        Intent intent = nextStarted();
        assertEquals(YouTubePlayerActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("id2", intent.getStringExtra("video"));
        // The stub player view shows the loaded id as text, so this checks the extra reaches
        // loadVideo.
        TextView player = Robolectric.buildActivity(YouTubePlayerActivity.class, intent).setup().get().findViewById(R.id.player);
        assertEquals("id2", player.getText().toString());
    }

    @Test
    public void shareClickSendsTitleAndLink() throws Exception {
        serveAndLaunch().getChildAt(0).findViewById(R.id.share).performClick();
        // The started intent wraps the actual send intent in EXTRA_INTENT, as a chooser does.
        Intent send = nextStarted().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND + " text/plain", send.getAction() + " " + send.getType());
        assertEquals("One\nhttps://www.youtube.com/watch?v=id1", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void everyThirdClickShowsInterstitial() throws Exception {
        ViewGroup rows = serveAndLaunch();
        rows.getChildAt(0).performClick();
        rows.getChildAt(1).findViewById(R.id.share).performClick();
        // Idling runs the stub ad's posted onAdLoaded, so anything it triggers is logged before
        // the check.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowLog.getLogsForTag("InterstitialAd").isEmpty());
        // Third counted click: one row click, one share click, then this one.
        rows.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ShadowLog.getLogsForTag("InterstitialAd").size());
        // The -1 default tells a missing key apart from a counter reset to 0 after the ad.
        assertEquals(0, PreferenceManager.getDefaultSharedPreferences(rows.getContext()).getInt("counter_videos_clicked", -1));
    }
}
