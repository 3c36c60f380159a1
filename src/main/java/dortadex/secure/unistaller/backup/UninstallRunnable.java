/*
 * Runs on a worker thread and, for each entry checked in the activity's appEntries, starts the
 * system uninstall prompt for the app at the same index of applications. Progress goes to the
 * handler as message 0 with a text, and message 1 follows after the loop.
 */
package dortadex.secure.unistaller.backup;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Handler;

import java.util.ArrayList;

/**
 * Asks the system to uninstall each checked app, reporting to UninstallHandler.
 */
final class UninstallRunnable implements Runnable
{
	final UninstallActivity activity;
	private final ArrayList applications;
	// Made on the calling thread, so its messages reach that thread.
	private final Handler handler;
	
	UninstallRunnable(final UninstallActivity activity,final ArrayList apps)
	{
		this.activity=activity;
		applications=apps;
		handler=new UninstallHandler(activity);
	}
	
	@Override
	public final void run()
	{
		for (int i = 0; i < applications.size(); i++)
		{
			if (!((AppEntry) activity.appEntries.get(i)).selected) continue;
			final ApplicationInfo info = (ApplicationInfo) applications.get(i);
			handler.sendMessage(handler.obtainMessage(0, "Uninstalling " + info.loadLabel(activity.packageManager)));
			// startActivity returns without waiting, so the loop never waits for the user to
			// answer any prompt.
			activity.startActivity(new Intent(Intent.ACTION_DELETE, Uri.parse("package:" + info.packageName)));
		}
		handler.sendEmptyMessage(1);
	}
}
