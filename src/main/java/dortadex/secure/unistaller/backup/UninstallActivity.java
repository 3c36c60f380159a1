/*
 * Drives the uninstaller screen. refresh starts UninstallTask, whose worker runs loadApplications,
 * and the row and menu listeners then read applications and appEntries, two lists kept in step by
 * position. Each options-menu action first asks Yes or No through confirm, and Yes hands over to a
 * listener class that does the work, such as starting the backup or uninstall thread.
 */
package dortadex.secure.unistaller.backup;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

/**
 * Lists the installed non-system apps with a check box each; a tap opens the row menu, and the
 * options menu backs up, uninstalls or shares the checked apps, or reloads the list.
 */
public final class UninstallActivity extends Activity
{
	/**
	 * Static, so listeners reach them without an activity instance; selectedPosition is the index
	 * into applications that the row-menu actions use.
	 */
	static ListView listView;
	static int selectedPosition;
	static int currentPosition;
	PackageManager packageManager;
	// ApplicationInfo of each listed app, and its AppEntry at the same position.
	ArrayList applications = new ArrayList();
	ArrayList appEntries = new ArrayList();
	View loadingView;
	boolean loaded;
	AppListAdapter adapter;
	ProgressDialog progressDialog;

	@Override
	protected final void onCreate(final Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.uninstall);
		packageManager = getPackageManager();
		listView = (ListView) findViewById(R.id.app_list);
		loadingView = findViewById(R.id.loading);
		listView.setOnItemClickListener(new AppItemClickListener(this));
		refresh();
	}

	final void refresh()
	{
		new UninstallTask(this).execute();
	}

	/**
	 * Runs on UninstallTask's worker thread; the lists are replaced whole once sorted.
	 */
	final void loadApplications()
	{
		final ArrayList apps = new ArrayList();
		for (final ApplicationInfo info : packageManager.getInstalledApplications(0))
		{
			// Keeps only apps whose FLAG_SYSTEM bit is clear; updated system apps still carry that
			// bit, so they are left out as well.
			if ((info.flags & ApplicationInfo.FLAG_SYSTEM) == 0)
			{
				apps.add(info);
			}
		}
		// Sorting happens before the entries are built, so entry i always belongs to app i.
		Collections.sort(apps, new AppLabelComparator(this));
		final ArrayList entries = new ArrayList();
		for (final Object info : apps)
		{
			// Every app starts unchecked after a load, so a refresh clears all ticks.
			entries.add(new AppEntry((ApplicationInfo) info, false));
		}
		// New lists are assigned only at the end, so the old ones stay untouched while the load is
		// running.
		applications = apps;
		appEntries = entries;
	}

	@Override
	public final boolean onCreateOptionsMenu(final Menu menu)
	{
		// Item ids 0 to 3 are the case labels in onOptionsItemSelected; changing one means
		// changing the other.
		menu.add(Menu.NONE, 0, 0, "Backup");
		menu.add(Menu.NONE, 1, 1, "Uninstall");
		menu.add(Menu.NONE, 2, 2, "Refresh");
		menu.add(Menu.NONE, 3, 3, "Share");
		return true;
	}

	@Override
	public final boolean onOptionsItemSelected(final MenuItem item)
	{
		switch (item.getItemId())
		{
		case 0:
			confirm("Do you want to Backup the selected applications?", new BackupConfirmListener(this), new DialogDismissListener(this));
			return true;
		case 1:
			confirm("Do you want to Uninstall the selected applications?", new UninstallStartListener(this), new DeleteDismissListener(this));
			return true;
		case 2:
			confirm("Do you want to Refresh the list of applications?", new RefreshClickListener(this), new ListDismissListener(this));
			return true;
		case 3:
			final ArrayList files = new ArrayList();
			// Share collects APKs from the same folder that BackupRunnable writes to; listFiles
			// returns null when that folder is missing, hence the check.
			final File[] backups = new File(Environment.getExternalStorageDirectory(), "Example Backup").listFiles();
			if (backups != null)
			{
				for (final File file : backups)
				{
					if (file.getName().endsWith(".apk"))
					{
						files.add(Uri.fromFile(file));
					}
				}
			}
			final Intent intent = new Intent(Intent.ACTION_SEND_MULTIPLE).setType("application/vnd.android.package-archive");
			confirm("Do you want to Share the backed up applications?", new EmailShareListener(this, intent, files), new ActionDismissListener(this));
			return true;
		default:
			return super.onOptionsItemSelected(item);
		}
	}

	/**
	 * Shows a Yes/No dialog with the app icon; the chosen action starts only from the listener
	 * given for Yes.
	 */
	private void confirm(final String message, final DialogInterface.OnClickListener yes, final DialogInterface.OnClickListener no)
	{
		final AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setIcon(R.drawable.ic_launcher);
		builder.setMessage(message);
		builder.setPositiveButton("Yes", yes);
		builder.setNegativeButton("No", no);
		builder.create().show();
	}
}
