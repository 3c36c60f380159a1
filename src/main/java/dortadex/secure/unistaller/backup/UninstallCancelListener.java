/*
 * Cancel button of the uninstall dialog; cancel also fires any cancel listener set on the dialog
 * before closing it.
 */
package dortadex.secure.unistaller.backup;

import android.content.DialogInterface;

final  class UninstallCancelListener implements DialogInterface.OnClickListener
{
	final AppActionListener parent;
	
	UninstallCancelListener(final AppActionListener parent)
	{
		this.parent=parent;
	}
	
  @Override
  public final void onClick(final DialogInterface dialog,final int which) 
  {
	dialog.cancel();
  }
}
