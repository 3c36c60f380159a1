/*
 * Starts MainActivity under Robolectric and prints the text of every shown TextView, depth-first
 * from the decor view, one bracketed line each.
 */
package dortadex.secure.unistaller.backup;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.util.concurrent.InlineExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/**
 * The app's start: builds MainActivity in Robolectric and prints the texts on its screen.
 * Surefire's patterns skip it; run it with mvn -q test -Dtest=StartMain.
 */
@RunWith(RobolectricTestRunner.class)
public class StartMain {
    @Test
    public void start() {
        // The background part of each AsyncTask then runs on the calling thread and finishes
        // before the views are read.
        ShadowPausedAsyncTask.overrideExecutor(new InlineExecutorService());
        final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        print(activity.getWindow().getDecorView());
    }

    private static void print(final View view) {
        // isShown is also false under any hidden ancestor; buttons are TextViews, so they print as
        // well.
        if (view instanceof TextView && view.isShown()) {
            System.out.println("[" + ((TextView) view).getText() + "]");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
