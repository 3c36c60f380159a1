/*
 * Handles backup progress messages on the thread that created it: what 0 sets the progress dialog
 * text to the String in obj, and what 1 closes that dialog and shows a completion toast.
 */
package dortadex.secure.unistaller.backup;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

final class BackupHandler extends Handler
{
     final UninstallActivity activity;
	
     BackupHandler(final UninstallActivity activity)
	{
		this.activity=activity;
	}
	
	@Override
	public final void handleMessage(final Message message) 
	{
         switch(message.what)
         {
         case 0:
        	 activity.progressDialog.setMessage((String)message.obj);
         break;
         case 1:
        	 activity.progressDialog.cancel();
        	 Toast.makeText(activity.getApplicationContext(), "Apps Apk have been Backup to Memory Card ", Toast.LENGTH_SHORT).show();
         // Any other what value is ignored.
         default:
         break;
         }
     }
}
