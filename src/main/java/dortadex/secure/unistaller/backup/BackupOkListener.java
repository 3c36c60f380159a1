/*
 * Copies an app's source APK to its backup path on the calling thread when OK is pressed. On
 * success the item is removed from activity.apps and the list is refreshed; on an IOException the
 * partial file is deleted. An existing file at the backup path skips the copy and shows a message
 * instead.
 */
package dortadex.secure.unistaller.backup;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

final class BackupOkListener implements View.OnClickListener
{
	final BackupItemClickListener parent;
	private final Dialog dialog;
	private final int index;
	
	BackupOkListener(final BackupItemClickListener parent, final Dialog dialog, final int position)
	{
		this.parent=parent;
		this.dialog=dialog;
		this.index=position;
	}
	
	@Override
	public final void onClick(View v) 
 	{
		dialog.dismiss();
  		FileInputStream instream = null;
  		FileOutputStream fileout = null;
  	    final File output =new File(((AppBackupInfo) parent.activity.apps.get(index)).backupPath);
  	    if(!output.exists())
  	    {
		   try
		   {
			fileout =new FileOutputStream(output);
			instream = new FileInputStream(new File(((AppBackupInfo) parent.activity.apps.get(index)).sourcePath));
			int n;
			final byte[] buf = new byte[1024];
			// read returns -1 at end of file; the last chunk may be shorter than 1024 bytes, so
			// only n bytes are written each time.
			while ((n = instream.read(buf)) != -1)
			{
				fileout.write(buf, 0, n);	
			}
			fileout.close();
			instream.close();
			Toast.makeText(parent.activity.getApplicationContext(), "App Backup Successfully done",Toast.LENGTH_LONG).show();
			// Removing by index shifts every later item down by one, so any other stored position
			// above it now points to the next app.
			parent.activity.apps.remove(index);
			parent.activity.refreshList();
		   }catch (IOException e) 
		    {
			  e.printStackTrace();
			  // Release both files and drop the partial copy, so that the backup can be taken again.
			  try { if (fileout != null) fileout.close(); if (instream != null) instream.close(); } catch (IOException closeError) { }
			  output.delete();
			  Toast.makeText(parent.activity.getApplicationContext(), "App Backup failed",Toast.LENGTH_LONG).show();
		     }
   		} 
  	    else
  	    {
		
		   parent.activity.showMessage("You already taken the backup for this application.",parent.activity);
	    }
	}
}
