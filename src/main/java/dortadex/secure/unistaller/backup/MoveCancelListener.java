/*
 * Cancel button of the move dialog; cancel also runs any cancel listener set on the dialog, which
 * dismiss alone does not.
 */
package dortadex.secure.unistaller.backup;

import android.content.DialogInterface;

final class MoveCancelListener implements DialogInterface.OnClickListener
{
	final AppActionListener parent;
	
	MoveCancelListener(final AppActionListener parent)
	{
		this.parent=parent;
	}
	
  @Override
  public final void onClick(final DialogInterface dialog,final int which) 
  {
	dialog.cancel();
  }
}
