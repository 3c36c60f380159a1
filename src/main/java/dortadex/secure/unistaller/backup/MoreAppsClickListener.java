/*
 * Builds the More apps dialog from a freshly inflated layout on each click, so every dialog gets
 * its own views and listeners. The three app buttons get listeners that hold both the activity and
 * the dialog, so each can open an app and also close the dialog.
 */
package dortadex.secure.unistaller.backup;

import android.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;

/**
 * Opens the "More apps" dialog: the promoted image, when it loaded, and a button for each app.
 */
final class MoreAppsClickListener implements View.OnClickListener {
    final MainActivity activity;

    MoreAppsClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        final View layout = activity.getLayoutInflater().inflate(R.layout.more_apps, null);
        // While the download is unfinished, or after it failed, the image view keeps whatever the
        // layout gives it.
        if (activity.bitmap != null) {
            ((ImageView) layout.findViewById(R.id.more_apps_image)).setImageBitmap(activity.bitmap);
        }
        final AlertDialog dialog = new AlertDialog.Builder(activity).setTitle(R.string.more_apps).setView(layout).create();
        layout.findViewById(R.id.first_app).setOnClickListener(new FirstAppLaunchListener(activity, dialog));
        layout.findViewById(R.id.second_app).setOnClickListener(new SecondAppLaunchListener(activity, dialog));
        layout.findViewById(R.id.third_app).setOnClickListener(new ThirdAppLaunchListener(activity, dialog));
        dialog.setOnShowListener(new TitleDividerRemover(activity, dialog));
        dialog.show();
    }
}
