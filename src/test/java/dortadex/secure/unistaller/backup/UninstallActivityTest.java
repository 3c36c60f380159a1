/*
 * Robolectric tests of UninstallActivity. Each test starts from three fake apps of different sizes
 * and waits for the activity's background load. It then drives the list rows, the per-row "Select"
 * dialog and the options menu, and checks started intents, toasts and the "Example Backup" folder
 * on external storage. Rows are fresh views from the adapter.
 */
package dortadex.secure.unistaller.backup;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class UninstallActivityTest {
    /**
     * The fake APK files, which backed-up copies are compared against.
     */
    private File beta;
    private File alpha;
    private File gamma;
    private UninstallActivity activity;
    /**
     * Read once the first load ends; the refresh test reads the static field again instead.
     */
    private ListView list;

    @Before
    public void setUp() throws Exception {
        // Sizes hit each unit shown: Mb, Kb and plain bytes. The lowercase "beta" shows that the
        // sort ignores case, since "b" would otherwise follow "G".
        beta = TestApps.install("com.test.beta", "beta", 3 * 1024 * 1024);
        alpha = TestApps.install("com.test.alpha", "Alpha", 2048);
        gamma = TestApps.install("com.test.gamma", "Gamma", 100);
        activity = Robolectric.buildActivity(UninstallActivity.class).setup().get();
        // The load runs on another thread and posts its results, so the list may be empty until
        // loaded turns true.
        TestApps.idleUntil(() -> activity.loaded);
        list = UninstallActivity.listView;
    }

    private View row(final int position) {
        // A null convertView makes the adapter build a new row, so the tests need no laid-out
        // list.
        return list.getAdapter().getView(position, null, list);
    }

    private String text(final int position, final int id) {
        return ((TextView) row(position).findViewById(id)).getText().toString();
    }

    /**
     * The backup and uninstall tests rely on this click marking the row's app as chosen.
     */
    private void check(final int position) {
        ((CheckBox) row(position).findViewById(R.id.checkBox1)).performClick();
    }

    private AlertDialog tapRowAndChoose(final int position, final int item) {
        list.performItemClick(row(position), position, position);
        final AlertDialog menu = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("Select", shadowOf(menu).getTitle().toString());
        shadowOf(menu).clickOnItem(item);
        // Clicking an item may open a second dialog, which is returned; if the item opens none,
        // the menu itself comes back.
        return (AlertDialog) ShadowAlertDialog.getLatestDialog();
    }

    private void chooseMenu(final int item) {
        // Robolectric passes the number as the item id to the activity's menu handler. The dialog
        // that follows is confirmed with its positive button.
        shadowOf(activity).clickMenuItem(item);
        click(((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /** A dialog's button posts its listener to the main looper. */
    private static void click(final View button) {
        button.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void listsNonSystemAppsSortedByLabelWithSizes() {
        // Three fake apps plus the app under test itself, labelled with its app_name.
        assertEquals(4, list.getAdapter().getCount());
        final List<String> labels = new ArrayList<>();
        for (int i = 0; i < 4; i++) labels.add(text(i, R.id.top_view));
        assertEquals(List.of("Alpha", "beta", "Gamma", activity.getString(R.string.app_name)), labels);
        // Two decimals in each unit: 2048 bytes is 2.00 Kb, 3*1024*1024 is 3.00 Mb, and 100 stays
        // in bytes.
        assertEquals("2.00 Kb", text(0, R.id.bottom_view));
        assertEquals("3.00 Mb", text(1, R.id.bottom_view));
        assertEquals("100.00 b", text(2, R.id.bottom_view));
        assertEquals(View.INVISIBLE, activity.loadingView.getVisibility());
    }

    @Test
    public void rowMenuUninstallsMovesAndLaunches() {
        // Row 1 is beta; item 0's confirmation proceeds on its negative button, which starts
        // ACTION_DELETE for the package.
        click(tapRowAndChoose(1, 0).getButton(DialogInterface.BUTTON_NEGATIVE));
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DELETE, intent.getAction());
        assertEquals(Uri.parse("package:com.test.beta"), intent.getData());

        click(tapRowAndChoose(0, 1).getButton(DialogInterface.BUTTON_NEGATIVE));
        intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, intent.getAction());
        assertEquals(Uri.parse("package:com.test.alpha"), intent.getData());

        // Item 2 asks nothing and starts gamma's launch intent at once.
        tapRowAndChoose(2, 2);
        assertEquals("com.test.gamma", shadowOf(activity).getNextStartedActivity().getComponent().getPackageName());
    }

    @Test
    public void refusesToUninstallItself() {
        // Row 3 is this app; no second dialog opens, so the menu itself is returned.
        final AlertDialog menu = tapRowAndChoose(3, 0);
        assertEquals("Select", shadowOf(menu).getTitle().toString());
        assertEquals("You Can't Uninstall this App,pls try another App", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void backsUpTheCheckedApps() throws Exception {
        check(0);
        check(2);
        chooseMenu(0);
        // The copy runs off the main thread, and its toast marks the end.
        TestApps.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Apps Apk have been Backup to Memory Card ", ShadowToast.getTextOfLatestToast());
        final File dir = new File(Environment.getExternalStorageDirectory(), "Example Backup");
        // Copies are named by label, and only checked apps are copied.
        assertEquals(Set.of("Alpha.apk", "Gamma.apk"), Set.of(dir.list()));
        assertArrayEquals(Files.readAllBytes(alpha.toPath()), Files.readAllBytes(new File(dir, "Alpha.apk").toPath()));
        assertArrayEquals(Files.readAllBytes(gamma.toPath()), Files.readAllBytes(new File(dir, "Gamma.apk").toPath()));
    }

    @Test
    public void uninstallsTheCheckedApps() throws Exception {
        check(1);
        check(2);
        chooseMenu(1);
        TestApps.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Applications have been Uninstalled ", ShadowToast.getTextOfLatestToast());
        final Set<Uri> deleted = new HashSet<>();
        // Drains every started intent into a set, since the order is not checked.
        for (Intent intent; (intent = shadowOf(activity).getNextStartedActivity()) != null; ) {
            assertEquals(Intent.ACTION_DELETE, intent.getAction());
            deleted.add(intent.getData());
        }
        assertEquals(Set.of(Uri.parse("package:com.test.beta"), Uri.parse("package:com.test.gamma")), deleted);
    }

    @Test
    public void refreshReloadsTheList() throws Exception {
        TestApps.install("com.test.delta", "delta", 10);
        // Reset so that the wait below sees the reload finish, not the first load.
        activity.loaded = false;
        chooseMenu(2);
        TestApps.idleUntil(() -> activity.loaded);
        assertEquals(5, UninstallActivity.listView.getAdapter().getCount());
        // "delta" sorts between "beta" and "Gamma", at index 2.
        assertEquals("delta", text(2, R.id.top_view));
    }

    @Test
    public void sharesTheBackedUpApks() throws Exception {
        final File dir = new File(Environment.getExternalStorageDirectory(), "Example Backup");
        dir.mkdirs();
        final File apk = new File(dir, "Alpha.apk");
        Files.write(apk.toPath(), new byte[] {1});
        // A file that is not an APK, which the share must leave out.
        Files.write(new File(dir, "notes.txt").toPath(), new byte[] {1});
        chooseMenu(3);
        final Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the real send intent as its extra.
        final Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, send.getAction());
        assertEquals(List.of(Uri.fromFile(apk)), send.getParcelableArrayListExtra(Intent.EXTRA_STREAM));
    }
}
