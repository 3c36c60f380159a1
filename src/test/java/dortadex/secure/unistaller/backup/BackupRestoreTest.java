/*
 * Robolectric tests for the backup screen, with AsyncTasks executed inline so each load has
 * finished before the next assertion. setUp installs two fake apps through TestApps and keeps the
 * backup folder on the emulated external storage. The helpers open the screen, read tab colours,
 * map rows by app name, tap a named row and switch to the Restore tab. The tests check listing,
 * backing up, refusing a repeat, handling a failure and restoring.
 */
package dortadex.secure.unistaller.backup;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.InlineExecutorService;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class BackupRestoreTest {
    private File alpha;
    private File dir;

    @Before
    public void setUp() throws Exception {
        // Makes execute() run the background step at once on the test thread; results posted to
        // the main looper still need idle(), which the helpers call.
        ShadowPausedAsyncTask.overrideExecutor(new InlineExecutorService());
        // beta is installed first and has a lower-case label; the tests compare sets of labels, so
        // neither install order nor sort order matters.
        TestApps.install("com.test.beta", "beta", 3000);
        // alpha's APK file is kept so that the backup copy can be compared with it byte for byte.
        alpha = TestApps.install("com.test.alpha", "Alpha", 2048);
        // The same folder path that BackupRunnable and the Share action build.
        dir = new File(Environment.getExternalStorageDirectory(), "Example Backup");
    }

    private static BKAppBackupActivity open() {
        final BKAppBackupActivity activity = Robolectric.buildActivity(BKAppBackupActivity.class).setup().get();
        // Idling lets the load tasks' posted results reach the list before the activity is
        // returned.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static int color(final TabHost tabs, final int tab) {
        // setBackgroundColor stores the colour that updateTabs set as a ColorDrawable, which is
        // read back here.
        return ((ColorDrawable) tabs.getTabWidget().getChildAt(tab).getBackground()).getColor();
    }

    /** The text of each row's view with this id, by the text of its appName view. */
    private static Map<String, String> rows(final ListView list, final int id) {
        final Map<String, String> rows = new HashMap<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Passing no recycled view builds a fresh row on each call, so rows never share views.
            final View row = list.getAdapter().getView(i, null, list);
            // Rows with the same appName text would overwrite each other; the labels in these
            // tests are distinct.
            rows.put(((TextView) row.findViewById(R.id.appName)).getText().toString(),
                    ((TextView) row.findViewById(id)).getText().toString());
        }
        return rows;
    }

    /** Taps the row named label and returns the dialog that the tap opens. */
    private static Dialog tap(final ListView list, final String label) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            final View row = list.getAdapter().getView(i, null, list);
            if (((TextView) row.findViewById(R.id.appName)).getText().toString().equals(label)) {
                // performItemClick calls the list's item click listener with position i, as a real
                // tap would.
                list.performItemClick(row, i, i);
                // Relies on the click listener showing its dialog before it returns.
                return ShadowDialog.getLatestDialog();
            }
        }
        throw new AssertionError("no row " + label);
    }

    private static BKRestoreActivity restoreTab(final BKAppBackupActivity activity) {
        // Switching to tab 1 starts the Restore activity and fires the tab-change listener; idling
        // delivers its load result.
        activity.getTabHost().setCurrentTab(1);
        shadowOf(Looper.getMainLooper()).idle();
        return (BKRestoreActivity) activity.getCurrentActivity();
    }

    private static String body(final Dialog dialog) {
        return ((TextView) dialog.findViewById(R.id.dialogbody)).getText().toString();
    }

    @Test
    public void tabsSwitchAndRecolour() {
        final BKAppBackupActivity activity = open();
        final TabHost tabs = activity.getTabHost();
        assertTrue(activity.getCurrentActivity() instanceof BKBackUpActivity);
        // Checked right after opening, so these colours come from the updateTabs call in onCreate.
        assertEquals(BKAppBackupActivity.CURRENT_TAB_COLOR, color(tabs, 0));
        assertEquals(BKAppBackupActivity.OTHER_TAB_COLOR, color(tabs, 1));
        restoreTab(activity);
        assertEquals(BKAppBackupActivity.OTHER_TAB_COLOR, color(tabs, 0));
        assertEquals(BKAppBackupActivity.CURRENT_TAB_COLOR, color(tabs, 1));
        // With no backup files yet, opening the Restore tab ends in this toast.
        assertEquals("No application Taken as Backup", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backupTabListsInstalledAndRememberedApps() throws Exception {
        // A preference entry for an app that is not installed, with a path that leads nowhere.
        RuntimeEnvironment.getApplication().getSharedPreferences("RestoreAppPreferences", 0).edit()
                .putString("Gone", "/nowhere/Gone.jpeg").commit();
        final BKBackUpActivity backup = (BKBackUpActivity) open().getCurrentActivity();
        final String self = backup.getString(R.string.app_name);
        assertEquals(Set.of("Alpha", "beta", self, "Gone"), rows(backup.listView, R.id.appName).keySet());
        for (Object app : backup.apps) {
            assertEquals(!((AppBackupInfo) app).label.equals("Gone"), ((AppBackupInfo) app).installed);
        }
        // Loading also writes each installed app's icon under AppIcons in the backup folder.
        assertTrue(new File(dir, "AppIcons/Alpha.jpeg").length() > 0);

        // A file named after beta's label is enough for a fresh load to leave beta out.
        Files.write(new File(dir, "beta.apk").toPath(), new byte[] {1});
        // A second screen is opened because the first list was loaded before the file existed.
        final BKBackUpActivity reopened = (BKBackUpActivity) open().getCurrentActivity();
        assertEquals(Set.of("Alpha", self, "Gone"), rows(reopened.listView, R.id.appName).keySet());
    }

    @Test
    public void aFailedBackupSaysSoAndLeavesNoFile() {
        RuntimeEnvironment.getApplication().getSharedPreferences("RestoreAppPreferences", 0).edit()
                .putString("Gone", "/nowhere/Gone.jpeg").commit();
        final BKBackUpActivity backup = (BKBackUpActivity) open().getCurrentActivity();
        tap(backup.listView, "Gone").findViewById(R.id.dialogok).performClick();
        assertEquals("App Backup failed", ShadowToast.getTextOfLatestToast());
        // A failed copy leaves no partial Gone.apk, and the row stays, so all four rows remain.
        assertFalse(new File(dir, "Gone.apk").exists());
        assertEquals(4, backup.listView.getAdapter().getCount());
    }

    @Test
    public void backingUpCopiesTheApkDropsTheRowAndIsNotOfferedAgain() throws Exception {
        final BKAppBackupActivity activity = open();
        final BKBackUpActivity backup = (BKBackUpActivity) activity.getCurrentActivity();
        final Dialog dialog = tap(backup.listView, "Alpha");
        assertEquals("Do you want to Backup Alpha", body(dialog));
        dialog.findViewById(R.id.dialogok).performClick();
        // The copy must match the installed APK byte for byte.
        assertArrayEquals(Files.readAllBytes(alpha.toPath()), Files.readAllBytes(new File(dir, "Alpha.apk").toPath()));
        assertEquals("App Backup Successfully done", ShadowToast.getTextOfLatestToast());
        // The backed-up app leaves the Backup list at once, without reopening the screen.
        assertEquals(Set.of("beta", backup.getString(R.string.app_name)), rows(backup.listView, R.id.appName).keySet());
        // The Restore tab shows the new backup because its activity is cleared and reloaded on
        // each switch.
        assertEquals(Set.of("Alpha"), rows(restoreTab(activity).listView, R.id.bottom_view).keySet());

        // A fresh load finds Alpha.apk and leaves Alpha out.
        final BKBackUpActivity reopened = (BKBackUpActivity) open().getCurrentActivity();
        assertEquals(Set.of("beta", backup.getString(R.string.app_name)), rows(reopened.listView, R.id.appName).keySet());
    }

    @Test
    public void anExistingBackupShowsTheMessage() throws Exception {
        final BKBackUpActivity backup = (BKBackUpActivity) open().getCurrentActivity();
        // The file is written after the list has loaded, so beta is still listed and the tap
        // reaches the already-backed-up check.
        Files.write(new File(dir, "beta.apk").toPath(), new byte[] {1});
        tap(backup.listView, "beta").findViewById(R.id.dialogok).performClick();
        final Dialog message = ShadowDialog.getLatestDialog();
        assertEquals("You already taken the backup for this application.", body(message));
        message.findViewById(R.id.dialogok).performClick();
        assertFalse(message.isShowing());
        // beta's row is gone after the message, leaving three, and the existing file still has its
        // single byte, so it was not overwritten.
        assertEquals(3, backup.listView.getAdapter().getCount());
        assertEquals(1, new File(dir, "beta.apk").length());
    }

    @Test
    public void restoreTabListsBackupsWithNameAndSizeUnreadableOnesByFileName() throws Exception {
        dir.mkdirs();
        final File apk = new File(dir, "Mine.apk");
        // A real package file that the package manager can parse, so its label and size are shown.
        Files.copy(new File("target/resources.ap_").toPath(), apk.toPath());
        // Five bytes that do not form a valid package, so the row falls back to the file name
        // without its extension.
        Files.write(new File(dir, "Broken.apk").toPath(), new byte[] {1, 2, 3, 4, 5});
        // Not an .apk, so the filter keeps it out of the list.
        Files.write(new File(dir, "notes.txt").toPath(), new byte[] {1});
        final BKRestoreActivity restore = restoreTab(open());
        final Map<String, String> rows = rows(restore.listView, R.id.bottom_view);
        // The real package's size is shown in kilobytes, its length divided by 1024 to two
        // decimals, while the 5-byte file is shown in bytes as 5.00 b.
        assertEquals(Map.of(restore.getString(R.string.app_name), String.format("App Size : %.2f Kb", apk.length() / 1024.0),
                "Broken", "App Size : 5.00 b"), rows);
    }

    @Test
    public void restoreHandsTheApkToTheInstaller() throws Exception {
        dir.mkdirs();
        final File apk = new File(dir, "Alpha.apk");
        Files.copy(alpha.toPath(), apk.toPath());
        final BKRestoreActivity restore = restoreTab(open());
        final Dialog dialog = tap(restore.listView, "Alpha");
        assertEquals("Do you want to Restore Alpha", body(dialog));
        dialog.findViewById(R.id.dialogok).performClick();
        // The OK click starts the install intent from the Restore activity itself, so that
        // activity's shadow records it.
        final Intent intent = shadowOf(restore).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(Uri.fromFile(apk), intent.getData());
        assertEquals("application/vnd.android.package-archive", intent.getType());
    }
}
