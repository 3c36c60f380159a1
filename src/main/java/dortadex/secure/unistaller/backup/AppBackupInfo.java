/*
 * Holds, as plain public mutable fields, what one Backup-tab row needs: the icon and label shown,
 * the APK to copy from, the file to copy to, and whether the app is still installed.
 */
package dortadex.secure.unistaller.backup;

import android.graphics.drawable.Drawable;

/**
 * One row of the Backup tab: an app that can be backed up from sourcePath to backupPath.
 */
public final class AppBackupInfo {
	public Drawable icon;
	public String label;
	public String sourcePath;
	public String backupPath;
	// false for an app remembered in the preferences that is no longer installed.
	public boolean installed;

	public AppBackupInfo(final Drawable icon, final String label, final String sourcePath,
			final String backupPath, final boolean installed) {
		this.icon = icon;
		this.label = label;
		this.sourcePath = sourcePath;
		this.backupPath = backupPath;
		this.installed = installed;
	}
}
