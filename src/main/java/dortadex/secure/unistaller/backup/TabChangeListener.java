/*
 * On every tab switch, calls the static BKAppBackupActivity.updateTabs with the activity's
 * TabHost, so the tabs are updated after each change.
 */
package dortadex.secure.unistaller.backup;

import android.widget.TabHost;

final class TabChangeListener implements TabHost.OnTabChangeListener
{
	final BKAppBackupActivity activity;
	
	TabChangeListener(final BKAppBackupActivity activity)
	{
		this.activity=activity;
	}
	
	@Override
	public final void onTabChanged(final String tabId)
	{
		BKAppBackupActivity.updateTabs(activity.getTabHost());
	}
}
