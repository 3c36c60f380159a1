/*
 * Confirms the uninstall action of a row menu. It reaches the UninstallActivity through
 * parent.parent and picks the app by the static selectedPosition as it stands when Yes is pressed.
 */
package dortadex.secure.unistaller.backup;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;

final class UninstallConfirmListener implements DialogInterface.OnClickListener
{
	final AppActionListener parent;
	
	UninstallConfirmListener(final AppActionListener parent)
	{
		this.parent=parent;
	}
	
  /**
   * Asks the system to uninstall the app in the row most recently tapped.
   */
  @Override
  public final void onClick(final DialogInterface dialog,final int which) 
  {
	final UninstallActivity activity = parent.parent.activity;
	final ApplicationInfo info = (ApplicationInfo) activity.applications.get(UninstallActivity.selectedPosition);
	// ACTION_DELETE with a package URI opens the system's own uninstall prompt, so the user
	// confirms a second time there.
	activity.startActivity(new Intent(Intent.ACTION_DELETE, Uri.parse("package:" + info.packageName)));
  }
}
