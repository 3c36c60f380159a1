/*
 * Filename filter for the restore screen that accepts names ending in ".apk", case-sensitively,
 * ignoring both the directory and the stored activity.
 */
package dortadex.secure.unistaller.backup;

import java.io.File;
import java.io.FilenameFilter;

final class RestoreApkFileFilter implements FilenameFilter {
	final BKRestoreActivity activity;
	
	RestoreApkFileFilter(final BKRestoreActivity activity) {
		this.activity = activity;
    }
	
	@Override
	public final boolean accept(final File dir, final String filename) {
		return filename.endsWith(".apk");
	}
}
