/*
 * Robolectric tests for the start screen, with AsyncTasks run inline so the image fetch started in
 * onCreate has finished by the time start returns. One test serves the image from a local HTTP
 * server on the port and path of the configured URL; the others expect the fetch to fail and leave
 * bitmap null.
 */
package dortadex.secure.unistaller.backup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.widget.Button;
import android.widget.ImageView;

import com.google.android.gms.ads.AdListener;
import com.sun.net.httpserver.HttpServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.InlineExecutorService;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Before
    public void setUp() {
        ShadowPausedAsyncTask.overrideExecutor(new InlineExecutorService());
    }

    private static MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static Intent click(final MainActivity activity, final int button) {
        activity.findViewById(button).performClick();
        // Returns the next intent the activity started, or null if it started none.
        return shadowOf(activity).getNextStartedActivity();
    }

    private static AlertDialog openMoreApps(final MainActivity activity) {
        activity.findViewById(R.id.more_apps).performClick();
        return (AlertDialog) ShadowAlertDialog.getLatestDialog();
    }

    @Test
    public void startShowsTheButtonsLoadsAnAdAndGoesOnWithoutTheImage() {
        final MainActivity activity = start();
        assertEquals("Uninstall apps", ((Button) activity.findViewById(R.id.uninstall_apps)).getText().toString());
        assertEquals("Backup & restore", ((Button) activity.findViewById(R.id.backup_restore)).getText().toString());
        assertEquals("More apps", ((Button) activity.findViewById(R.id.more_apps)).getText().toString());
        assertEquals("Rate this app", ((Button) activity.findViewById(R.id.rate_app)).getText().toString());
        // adFlag is 1 because the ad request completed during setup.
        assertEquals(1, activity.adFlag);
        assertNull(activity.bitmap);
        // progressDialog was created during start and is already closed again when setup returns.
        assertFalse(activity.progressDialog.isShowing());
        final AlertDialog dialog = openMoreApps(activity);
        assertNull(((ImageView) dialog.findViewById(R.id.more_apps_image)).getDrawable());
    }

    @Test
    public void uninstallAppsOpensTheUninstaller() {
        final MainActivity activity = start();
        assertEquals(UninstallActivity.class.getName(), click(activity, R.id.uninstall_apps).getComponent().getClassName());
    }

    @Test
    public void backupOpensTheBackupScreenAndShowsTheAdEveryOtherTime() {
        final MainActivity activity = start();
        // An array, so the anonymous listener can change the count.
        final int[] shown = {0};
        final MainAdListener listener = new MainAdListener(activity, activity);
        // Wraps a real MainAdListener so its behaviour is kept while ad closes are counted.
        activity.interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                shown[0]++;
                listener.onAdClosed();
            }

            @Override
            public void onAdLoaded() {
                listener.onAdLoaded();
            }
        });
        // Each click must still open the backup screen, whether or not an ad is shown first.
        for (int i = 0; i < 3; i++) {
            assertEquals(BKAppBackupActivity.class.getName(), click(activity, R.id.backup_restore).getComponent().getClassName());
        }
        // Three visits with an ad on every other one give two showings, on the first and the
        // third.
        assertEquals(2, shown[0]);
    }

    @Test
    public void rateOpensThisAppsStorePage() {
        final MainActivity activity = start();
        final Intent intent = click(activity, R.id.rate_app);
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // The rate button opens this app's own store page, built from its package name.
        assertEquals(Uri.parse("market://details?id=dortadex.secure.unistaller.backup"), intent.getData());
    }

    @Test
    public void moreAppsShowsTheServedImageAndOpensTheApps() throws Exception {
        // The configured URL gives the port and path the local server must answer on.
        final Uri url = Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.more_apps_image_url));
        // Any PNG from the app's drawables will do as the served image.
        final byte[] png = Files.readAllBytes(new File("src/main/res/drawable/a114.png").toPath());
        final HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", url.getPort()), 0);
        server.createContext(url.getPath(), exchange -> {
            exchange.sendResponseHeaders(200, png.length);
            exchange.getResponseBody().write(png);
            exchange.close();
        });
        server.start();
        final MainActivity activity;
        try {
            activity = start();
        } finally {
            // The server can stop as soon as start returns, because the inline executor has
            // already fetched the image by then.
            server.stop(0);
        }
        assertNotNull(activity.bitmap);
        // Installs the package that the second button should launch, so openApp takes the launch
        // path instead of the store page.
        TestApps.install("com.example.mypdfscanner", "PDF scanner", 10);

        AlertDialog dialog = openMoreApps(activity);
        final BitmapDrawable image = (BitmapDrawable) ((ImageView) dialog.findViewById(R.id.more_apps_image)).getDrawable();
        assertSame(activity.bitmap, image.getBitmap());
        // The first button's package is not installed, so the click opens its store page and
        // closes the dialog.
        dialog.findViewById(R.id.first_app).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(Uri.parse("market://details?id=com.example.mycomputerthemefilemanager"),
                shadowOf(activity).getNextStartedActivity().getData());

        openMoreApps(activity).findViewById(R.id.second_app).performClick();
        // A launch intent rather than a store page, because that package is now installed.
        assertEquals("com.example.mypdfscanner", shadowOf(activity).getNextStartedActivity().getComponent().getPackageName());

        // Pointing the third button at this app itself makes the listener use fallbackAppPackage
        // instead.
        activity.thirdAppPackage = activity.getPackageName();
        openMoreApps(activity).findViewById(R.id.third_app).performClick();
        assertEquals(activity.fallbackAppPackage, shadowOf(activity).getNextStartedActivity().getComponent().getPackageName());
    }
}
