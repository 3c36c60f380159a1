/*
 * Dialog button listener that only dismisses its dialog; the stored activity is kept but not used
 * on click.
 */
package dortadex.secure.unistaller.backup;

import android.content.DialogInterface;

final class DeleteDismissListener implements DialogInterface.OnClickListener
{
	final UninstallActivity activity;
	
	DeleteDismissListener(final UninstallActivity activity)
	{
		this.activity=activity;
	}
	
	@Override
	public final void onClick(DialogInterface dialog,int which)
	{
	 	dialog.dismiss();
	}
	
}
