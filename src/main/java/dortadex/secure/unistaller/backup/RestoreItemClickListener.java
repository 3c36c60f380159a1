/*
 * Handles a tap on a restore row by showing a titleless custom dialog that asks whether to restore
 * that app. Its OK button is wired to RestoreConfirmListener and its Cancel button to
 * RestoreCancelListener.
 */
package dortadex.secure.unistaller.backup;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.TextView;

final class RestoreItemClickListener implements AdapterView.OnItemClickListener {
	final BKRestoreActivity activity;
	
	RestoreItemClickListener(final BKRestoreActivity activity) {
		this.activity = activity;
    }
	
	@Override
	public final void onItemClick(final AdapterView adapterview, final View view, final int position, final long id) {
		
		// custom dialog
		final Dialog dialog = new Dialog(activity);
		
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.bkcustomdialoglayout);

		final TextView bodytext = (TextView) dialog.findViewById(R.id.dialogbody);
		final Button ok = (Button) dialog.findViewById(R.id.dialogok);
		final Button cancel = (Button) dialog.findViewById(R.id.dialogcancel);

		// The name comes from appNames at the tapped position; e.g. "Notes" shows "Do you want to
		// Restore Notes".
		bodytext.setText("Do you want to Restore "
				+ (String) activity.appNames.get(position));

		// The same position is passed on, so the confirm step picks the matching entry of
		// apkFiles.
		ok.setOnClickListener(new RestoreConfirmListener(this, dialog,
				position));
		cancel.setOnClickListener(new RestoreCancelListener(this,dialog));

		dialog.show();

	}
}
