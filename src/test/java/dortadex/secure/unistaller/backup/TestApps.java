/*
 * Fakes installed apps for the tests and waits for background work. install writes a temp file as
 * the APK and registers, in the shadow package manager, a package pointing at that file, with a
 * launcher activity.
 */
package dortadex.secure.unistaller.backup;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.function.BooleanSupplier;

/** Installs apps for the tests: a launcher activity each, and an APK file of the given size. */
final class TestApps {
    private TestApps() {
    }

    static File install(final String packageName, final String label, final int size) throws IOException {
        final File apk = File.createTempFile(packageName, ".apk");
        apk.deleteOnExit();
        final byte[] bytes = new byte[size];
        // Bytes vary with index and label length; for "Alpha" (length 5), byte 9 is 9*31+5=284,
        // which the cast wraps to 28.
        for (int i = 0; i < size; i++) bytes[i] = (byte) (i * 31 + label.length());
        try (FileOutputStream out = new FileOutputStream(apk)) {
            out.write(bytes);
        }
        final ApplicationInfo info = new ApplicationInfo();
        info.packageName = packageName;
        info.nonLocalizedLabel = label;
        // Both paths name the file, so either one gives the same bytes and length.
        info.sourceDir = info.publicSourceDir = apk.getPath();
        final PackageInfo packageInfo = new PackageInfo();
        packageInfo.packageName = packageName;
        packageInfo.applicationInfo = info;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(packageInfo);
        final ComponentName main = new ComponentName(packageName, packageName + ".Main");
        final IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        // The MAIN/LAUNCHER filter lets launcher intents resolve to the app.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(main);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(main, filter);
        return apk;
    }

    /** Runs the main looper until the condition holds, for work that a thread of the app posts. */
    static void idleUntil(final BooleanSupplier condition) throws InterruptedException {
        // At most 500 rounds of 10 ms, about five seconds; a condition that is already true costs
        // no sleep.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Checked again because the last idle may have made it true.
        if (!condition.getAsBoolean()) throw new AssertionError("timed out");
    }
}
