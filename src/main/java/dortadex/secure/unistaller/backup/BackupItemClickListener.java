/*
 * Shows an untitled custom confirmation dialog when a backup list row is tapped, naming the app by
 * its AppBackupInfo label. OK passes the dialog and position to BackupOkListener, which does the
 * copy; Cancel goes to DismissDialogClickListener.
 */
package dortadex.secure.unistaller.backup;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.TextView;

final class BackupItemClickListener implements AdapterView.OnItemClickListener
{
	final BKBackUpActivity activity;
	
	BackupItemClickListener(final BKBackUpActivity backupactivity)
	{
		activity=backupactivity;
	}
	
    /**
     * Asks for confirmation before backing up the tapped item; position indexes
     * activity.apps and is passed on to BackupOkListener.
     */
    @Override
    public final void onItemClick(final AdapterView adapterView,final View v,final int position,final long id)
    {
    	final Dialog dialog = new Dialog(activity);
		// requestWindowFeature has to be called before setContentView, otherwise the feature
		// request fails.
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
	    dialog.setContentView(R.layout.bkcustomdialoglayout);
		final TextView body = (TextView)dialog.findViewById(R.id.dialogbody);
		final Button ok = (Button)dialog.findViewById(R.id.dialogok);
		final Button cancel = (Button)dialog.findViewById(R.id.dialogcancel);
		// position must still index activity.apps when OK is pressed, since BackupOkListener looks
		// the item up again by that index.
		body.setText("Do you want to Backup "+((AppBackupInfo) activity.apps.get(position)).label);
		ok.setOnClickListener(new BackupOkListener(this,dialog,position));
		cancel.setOnClickListener(new DismissDialogClickListener(this,dialog));
		dialog.show();
    }
}
