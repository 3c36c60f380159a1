/*
 * Filename filter that accepts any name ending in ".apk", case-sensitively, so "Notes.APK" is
 * rejected; the directory argument is ignored.
 */
package dortadex.secure.unistaller.backup;

import java.io.File;
import java.io.FilenameFilter;

final class ApkFileFilter implements FilenameFilter {
	final BKBackUpActivity activity;

	ApkFileFilter(final BKBackUpActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final boolean accept(final File dir, final String filename) {
		return filename.endsWith(".apk");
	}

}
