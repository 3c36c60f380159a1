/*
 * Hides the platform's title divider in an AlertDialog once the dialog is shown, finding it by the
 * Android resource id name titleDivider.
 */
package dortadex.secure.unistaller.backup;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;

final class TitleDividerRemover implements DialogInterface.OnShowListener {
    final MainActivity activity;
    private final AlertDialog dialog;

    TitleDividerRemover(MainActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        // Makes the platform's title divider invisible, if the dialog has one
        int dividerId = activity.getResources().getIdentifier("titleDivider", "id", "android");
        // The lookup runs in onShow because the dialog's views are only built by then;
        // getIdentifier returns 0 when the platform defines no such id.
        View divider = dialog.findViewById(dividerId);
        // Dialog styles without this divider give null here, so nothing is changed.
        if (divider != null) divider.setBackgroundColor(Color.TRANSPARENT);
    }
}
