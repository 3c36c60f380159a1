/*
 * Handles uninstall progress messages on the thread that created it: what 0 puts the String in obj
 * into the progress dialog, and what 1 closes that dialog and shows a completion toast.
 */
package dortadex.secure.unistaller.backup;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

final class UninstallHandler extends Handler
{
  final UninstallActivity activity;
	
	UninstallHandler(final UninstallActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public final void handleMessage(final Message msg) 
	{
         switch(msg.what)
         {
         case 0:
        	 activity.progressDialog.setMessage((String)msg.obj);
         break;
         case 1:
        	 activity.progressDialog.cancel();
        	 Toast.makeText(activity.getApplicationContext(), "Applications have been Uninstalled ", Toast.LENGTH_SHORT).show();
         default:
         // Any other what value is ignored.
         break;
         }
     }
}
