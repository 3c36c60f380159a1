/*
 * Backs the Restore tab: onCreate wires the list's tap listener and starts RestoreLoadTask with
 * the activity as both context and owner. The package-visible fields are the state that the task
 * and the listener share, and listApkFiles lists a folder through RestoreApkFileFilter.
 */
package dortadex.secure.unistaller.backup;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ListView;

import java.io.File;
import java.util.ArrayList;

/**
 * The Restore tab: the APKs in the backup folder; a tap hands one to the package installer.
 */
public final class BKRestoreActivity extends Activity
{
	ListView listView;
	File backupDir;
	// For each backed-up APK at the same position: its file, icon, name and size text.
	ArrayList apkFiles = new ArrayList();
	ArrayList appIcons = new ArrayList();
	ArrayList appNames = new ArrayList();
	ArrayList appSizes = new ArrayList();

	@Override
	protected final void onCreate(final Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bklist);
		listView = (ListView) findViewById(R.id.list);
		listView.setOnItemClickListener(new RestoreItemClickListener(this));
		new RestoreLoadTask(this, this).execute();
	}

	/**
	 * As with File.listFiles, the result is null when the folder is missing.
	 */
	final File[] listApkFiles(final String dir)
	{
		return new File(dir).listFiles(new RestoreApkFileFilter(this));
	}
}
