/*
 * Starts the bulk uninstall when Yes is pressed in the confirm dialog: shows a blocking progress
 * dialog, stored in the activity's progressDialog field, and hands the work to UninstallRunnable
 * on a new thread.
 */
package dortadex.secure.unistaller.backup;

import android.app.ProgressDialog;
import android.content.DialogInterface;

final class UninstallStartListener implements DialogInterface.OnClickListener
{
	final UninstallActivity activity;
	
	UninstallStartListener(final UninstallActivity activity)
	{
		this.activity=activity;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) 
	{
		 // The dialog is indeterminate and cannot be cancelled by the user, so the uninstall side
		 // must close it.
		 activity.progressDialog = ProgressDialog.show(activity,"Uninstalling applications", "",true,false);
         // Built here on the main thread, where onClick runs, so the handler it creates posts back
         // to this thread.
         final Thread thread = new Thread(new UninstallRunnable(activity,activity.applications));
         thread.start();
	}
}
