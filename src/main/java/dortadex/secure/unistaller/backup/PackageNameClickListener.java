/*
 * Opens the details view for this app's own package on click, through the activity's
 * openAppDetails.
 */
package dortadex.secure.unistaller.backup;

import android.view.View;

final class PackageNameClickListener implements View.OnClickListener {
    final MainActivity activity;

    PackageNameClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.openAppDetails(activity.getPackageName());
    }
}
