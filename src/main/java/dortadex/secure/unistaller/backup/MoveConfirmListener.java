/*
 * Confirms the move action of a row menu: parent.parent leads from the AppActionListener back to
 * the UninstallActivity, whose applications list is indexed by the static selectedPosition.
 */
package dortadex.secure.unistaller.backup;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.provider.Settings;

final class MoveConfirmListener implements DialogInterface.OnClickListener
{
	final AppActionListener parent;
	
	MoveConfirmListener(final AppActionListener parent)
	{
		this.parent=parent;
	}
	
  /**
   * Opens the system's details page of the app in the row most recently tapped, where it can be
   * moved to the SD card.
   */
  @Override
  public final void onClick(final DialogInterface dialog,final int which) 
  {
	final UninstallActivity activity = parent.parent.activity;
	// The position is read when Yes is pressed, not when the menu was opened.
	final ApplicationInfo info = (ApplicationInfo) activity.applications.get(UninstallActivity.selectedPosition);
	activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + info.packageName)));
  }
}
