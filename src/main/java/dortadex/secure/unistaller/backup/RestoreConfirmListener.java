/*
 * Confirm button handler for the restore prompt: it closes the dialog and asks the system to open
 * the chosen backed-up APK.
 */
package dortadex.secure.unistaller.backup;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import java.io.File;

final class RestoreConfirmListener implements View.OnClickListener {
	private final Dialog dialog;
	private final int position;
	
	final RestoreItemClickListener parent;
	
	RestoreConfirmListener(final RestoreItemClickListener parent, final Dialog dialog, final int position) {
		this.parent = parent;
		this.dialog = dialog;
		this.position = position;
	}

	@Override
	public final void onClick(final View v) {
		this.dialog.dismiss();
		
		// Hand the backed-up APK to the package installer
		final Intent intent = new Intent(Intent.ACTION_VIEW);
        // position indexes apkFiles, which RestoreLoadTask fills in the same order as appNames, so
        // the file opened matches the name shown in the prompt.
        intent.setDataAndType(Uri.fromFile((File) this.parent.activity.apkFiles.get(this.position)), "application/vnd.android.package-archive");
        parent.activity.startActivity(intent);
	}
	
}
