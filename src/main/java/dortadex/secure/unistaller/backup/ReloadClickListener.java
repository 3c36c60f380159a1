/*
 * Calls activity.refresh on any button click of its dialog; neither which nor the dialog is used.
 */
package dortadex.secure.unistaller.backup;

import android.content.DialogInterface;

final class ReloadClickListener implements DialogInterface.OnClickListener
{
	final UninstallActivity activity;
	
	ReloadClickListener(final UninstallActivity activity)
	{
		this.activity=activity;
	}
	
	@Override
	public final void onClick(final DialogInterface dialog,final int which) 
	{
	  activity.refresh();
	}
}
