/*
 * Closes its dialog when a button is clicked; the activity passed to the constructor is kept but
 * not used here.
 */
package dortadex.secure.unistaller.backup;

import android.content.DialogInterface;

final class MoveDismissListener implements DialogInterface.OnClickListener
{
	final UninstallActivity activity;
	
	MoveDismissListener(final UninstallActivity activity)
	{
		this.activity=activity;
	}
	
  @Override
  public final void onClick(DialogInterface dialog, int which) 
  {
	dialog.dismiss();
  }
}
