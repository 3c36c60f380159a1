/*
 * Hosts two child activities in a TabHost, the Backup list and the Restore list, and colours the
 * tab strip so the selected tab stands apart. updateTabs is static and takes the TabHost as an
 * argument, so the TabChangeListener set in onCreate can recolour the tabs after each switch
 * without holding the activity's fields.
 */
package dortadex.secure.unistaller.backup;

import android.app.TabActivity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TabHost;
import android.widget.TabWidget;

/**
 * The backup screen: a "Backup" tab and a "Restore" tab.
 */
public final class BKAppBackupActivity extends TabActivity
{
	static final int CURRENT_TAB_COLOR = 0xFF90CAF9;
	static final int OTHER_TAB_COLOR = 0xFFE0E0E0;

	@Override
	protected final void onCreate(final Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		final TabHost tabHost = getTabHost();
		tabHost.addTab(tabHost.newTabSpec("backup").setIndicator("Backup")
				.setContent(new Intent(this, BKBackUpActivity.class)));
		// Cleared each time, so the tab reloads and lists a backup made a moment ago.
		tabHost.addTab(tabHost.newTabSpec("restore").setIndicator("Restore")
				.setContent(new Intent(this, BKRestoreActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)));
		tabHost.setOnTabChangedListener(new TabChangeListener(this));
		// The first tab was selected by addTab before the change listener was set, so the starting
		// colours are applied here.
		updateTabs(tabHost);
	}

	/**
	 * Colours the current tab apart from the others.
	 */
	static void updateTabs(final TabHost tabHost)
	{
		final TabWidget tabs = tabHost.getTabWidget();
		for (int i = 0; i < tabs.getChildCount(); i++)
		{
			tabs.getChildAt(i).setBackgroundColor(i == tabHost.getCurrentTab() ? CURRENT_TAB_COLOR : OTHER_TAB_COLOR);
		}
	}
}
