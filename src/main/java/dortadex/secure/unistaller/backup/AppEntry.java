/*
 * Holds an installed app's ApplicationInfo together with a selected flag; the constructor sets
 * both, and both stay publicly writable.
 */
package dortadex.secure.unistaller.backup;

import android.content.pm.ApplicationInfo;

public final class AppEntry {
	/**
	 * ApplicationInfo for the app.
	 */
	public ApplicationInfo applicationInfo;
	public boolean selected;
	
	public AppEntry(final ApplicationInfo ai,
			final boolean selected) {
		this.applicationInfo = ai;
		this.selected = selected;
	}
}
