/*
 * Cancel button handler for the restore prompt: it only dismisses the dialog, leaving the parent
 * listener untouched and installing nothing.
 */
package dortadex.secure.unistaller.backup;

import android.app.Dialog;
import android.view.View;

final class RestoreCancelListener implements View.OnClickListener {
	private final Dialog dialog;
	
	final RestoreItemClickListener parent;
	
	RestoreCancelListener(final RestoreItemClickListener parent, final Dialog dialog) {
		this.parent = parent;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(final View v) {
		this.dialog.dismiss();
	}
	
}
