/*
 * On confirm, shows a non-cancelable progress dialog, stores it in activity.progressDialog and
 * starts a thread running BackupRunnable over activity.applications.
 */
package dortadex.secure.unistaller.backup;

import android.app.ProgressDialog;
import android.content.DialogInterface;

final class BackupConfirmListener implements DialogInterface.OnClickListener
{
	final UninstallActivity activity;
	
	BackupConfirmListener(final UninstallActivity activity)
	{
		this.activity=activity;
	}
	
	@Override
	public final void onClick(DialogInterface dialog,int which)
	{
		 activity.progressDialog = ProgressDialog.show(activity,"Backing up applications", "",true,false);
         // The dialog is stored before the thread starts, so it is set by the time the backup work
         // begins.
         final Thread thread = new Thread(new BackupRunnable(activity,activity.applications));
         thread.start();
	}
}
