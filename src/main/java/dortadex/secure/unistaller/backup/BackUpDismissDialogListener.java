/*
 * Click listener that only dismisses the dialog it was built with; the activity reference is
 * stored but onClick never reads it.
 */
package dortadex.secure.unistaller.backup;

import android.app.Dialog;
import android.view.View;

final class BackUpDismissDialogListener implements View.OnClickListener {
	final BKBackUpActivity activity;
	private final Dialog dialog;
	
	BackUpDismissDialogListener(final BKBackUpActivity activity, final Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(final View v) {
		this.dialog.dismiss();
	}
}
