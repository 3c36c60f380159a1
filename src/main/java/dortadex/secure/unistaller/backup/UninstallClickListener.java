/*
 * Opens the uninstaller screen when the start screen's Uninstall apps button is clicked, using an
 * explicit intent from the MainActivity it holds.
 */
package dortadex.secure.unistaller.backup;

import android.content.Intent;
import android.view.View;

final class UninstallClickListener implements View.OnClickListener {
    final MainActivity activity;

    UninstallClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.startActivity(new Intent().setClass(activity, UninstallActivity.class));
    }
}
