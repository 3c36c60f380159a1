/*
 * Passes a dialog button click on to activity.refresh, ignoring which button was clicked and the
 * dialog itself.
 */
package dortadex.secure.unistaller.backup;

import android.content.DialogInterface;

final class RefreshClickListener implements DialogInterface.OnClickListener
{
	final UninstallActivity activity;
	
	RefreshClickListener(final UninstallActivity activity)
	{
		this.activity=activity;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) 
	{
	  activity.refresh();
	}
}
