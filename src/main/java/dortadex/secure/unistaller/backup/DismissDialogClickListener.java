/*
 * Click listener that only dismisses its dialog; the BackupItemClickListener passed in is stored
 * but not read by onClick.
 */
package dortadex.secure.unistaller.backup;

import android.app.Dialog;
import android.view.View;

final class DismissDialogClickListener implements View.OnClickListener {
	final BackupItemClickListener listener;
	private final Dialog dialog;
	
	DismissDialogClickListener(final BackupItemClickListener listener, final Dialog dialog) {
		this.listener = listener;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(final View v) {
		this.dialog.dismiss();
	}
	
}
