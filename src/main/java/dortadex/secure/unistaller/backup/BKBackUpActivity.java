/*
 * Backs the Backup tab: onCreate sets up the list and its tap listener and starts BackUpLoadTask.
 * The fields hold the state that task and the listeners share: the rows, the labels already backed
 * up or listed, the preferences and the backup folders. The other methods are helpers for them:
 * listing APK files in a folder, writing an icon bitmap to disk, redrawing the list and showing a
 * one-button message.
 */
package dortadex.secure.unistaller.backup;

import android.app.Activity;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The Backup tab: the apps not backed up yet; a tap backs one up.
 */
public final class BKBackUpActivity extends Activity
{
	ListView listView;
	BackUpListAdapter adapter;
	// AppBackupInfo of each row.
	ArrayList apps = new ArrayList();
	ArrayList installedApps = new ArrayList();
	// ResolveInfo of each launcher activity.
	List launcherApps;
	// Labels of the apps that have a backup, and of those already listed.
	ArrayList backedUpNames = new ArrayList();
	ArrayList processedLabels = new ArrayList();
	SharedPreferences restorePreferences;
	File backupDir;
	File savedBackupDir;

	@Override
	protected final void onCreate(final Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bklist);
		listView = (ListView) findViewById(R.id.list);
		listView.setOnItemClickListener(new BackupItemClickListener(this));
		new BackUpLoadTask(this, this).execute();
	}

	/**
	 * As with File.listFiles, the result is null rather than an empty array when dir is missing or
	 * is not a folder.
	 */
	final File[] listApkFiles(final String dir)
	{
		return new File(dir).listFiles(new ApkFileFilter(this));
	}

	/**
	 * Writes the bitmap as a JPEG, making its folder first.
	 */
	final void saveBitmap(final Bitmap bitmap, final String path)
	{
		final File file = new File(path);
		file.getParentFile().mkdirs();
		try
		{
			final FileOutputStream out = new FileOutputStream(file);
			// Quality 100 keeps the most detail; an IOException is printed and swallowed, so the
			// caller is never told that the image was not written.
			bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
			out.close();
		} catch (IOException e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Redraws the list through the adapter that the list view shows.
	 */
	final void refreshList()
	{
		((BaseAdapter) listView.getAdapter()).notifyDataSetChanged();
	}

	final void showMessage(final String message, final BKBackUpActivity activity)
	{
		final Dialog dialog = new Dialog(activity);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.bkcustomdialoglayout);
		((TextView) dialog.findViewById(R.id.dialogbody)).setText(message);
		// The dialog is passed in so the listener can close it; with the cancel button hidden, OK
		// is the only way out.
		dialog.findViewById(R.id.dialogok).setOnClickListener(new BackUpDismissDialogListener(activity, dialog));
		dialog.findViewById(R.id.dialogcancel).setVisibility(View.GONE);
		dialog.show();
	}
}
