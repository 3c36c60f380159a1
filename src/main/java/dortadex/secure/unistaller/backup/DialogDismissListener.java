/*
 * Dismisses the dialog whose button was clicked; the stored activity is never read by the click
 * handler.
 */
package dortadex.secure.unistaller.backup;

import android.content.DialogInterface;

final class DialogDismissListener implements DialogInterface.OnClickListener
{
	final UninstallActivity activity;
	
	DialogDismissListener(final UninstallActivity activity)
	{
		this.activity=activity;
	}
	
	@Override
	public final void onClick(final DialogInterface dialog,final int which)
	{
	 	dialog.dismiss();
	}
	
}
