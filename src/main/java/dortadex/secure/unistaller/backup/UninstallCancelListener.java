package dortadex.secure.unistaller.backup;

import android.content.DialogInterface;

final  class UninstallCancelListener implements DialogInterface.OnClickListener
{
	final AppActionListener parent;
	
	UninstallCancelListener(final AppActionListener oncliclk)
	{
		parent=oncliclk;
	}
	
  @Override
  public final void onClick(final DialogInterface dialog,final int which) 
  {
	// Only closes the confirmation dialog; nothing is uninstalled.
	dialog.cancel();
  }
}
