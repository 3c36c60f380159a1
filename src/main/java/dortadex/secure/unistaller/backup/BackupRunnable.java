/*
 * Runs on a worker thread and copies each selected app's installed APK into the Example Backup
 * folder on external storage. Whether an app is selected is read from the activity's appEntries at
 * the same index as applications, so the two lists must stay in the same order. Progress goes
 * through the handler as message 0 with a text, and message 1 is sent once the loop ends, whatever
 * the outcome of each copy.
 */
package dortadex.secure.unistaller.backup;

import android.content.pm.ApplicationInfo;
import android.os.Environment;
import android.os.Handler;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

/**
 * Copies the APK of each checked app to the backup folder as "label.apk", reporting to BackupHandler.
 */
final class BackupRunnable implements Runnable
{
	final UninstallActivity activity;
	private final ArrayList applications;
	// Made on the calling thread, so its messages reach that thread.
	private final Handler handler;
	
	BackupRunnable(final UninstallActivity activity,final ArrayList apps)
	{
		this.activity=activity;
		applications=apps;
		handler=new BackupHandler(activity);
	}
	
	@Override
	public final void run()
	{
		final File dir = new File(Environment.getExternalStorageDirectory(), "Example Backup");
		dir.mkdirs();
		for (int i = 0; i < applications.size(); i++)
		{
			if (!((AppEntry) activity.appEntries.get(i)).selected) continue;
			final ApplicationInfo info = (ApplicationInfo) applications.get(i);
			final String label = info.loadLabel(activity.packageManager).toString();
			// Sent before the copy starts, so the text names the app being copied.
			handler.sendMessage(handler.obtainMessage(0, "Backing up " + label));
			final File output = new File(dir, label + ".apk");
			FileInputStream instream = null;
			FileOutputStream fileout = null;
			try
			{
				instream = new FileInputStream(info.sourceDir);
				fileout = new FileOutputStream(output);
				int n;
				final byte[] buf = new byte[1024];
				while ((n = instream.read(buf)) != -1)
				{
					fileout.write(buf, 0, n);
				}
				fileout.close();
				instream.close();
			} catch (IOException e)
			{
				e.printStackTrace();
				// Release both files and drop a partial copy, which would pass for a backup.
				try { if (fileout != null) fileout.close(); if (instream != null) instream.close(); } catch (IOException closeError) { }
				// When the source cannot be opened, fileout is still null, so an existing file of
				// the same name is kept rather than deleted.
				if (fileout != null) output.delete();
			}
		}
		handler.sendEmptyMessage(1);
	}
}
