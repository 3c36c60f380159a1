/*
 * Reloads the application list off the UI thread through ThreadedTask: prepare hides the list and
 * shows the loading view, work runs loadApplications on the worker thread, and finish shows the
 * list again with a new AppListAdapter. activity.loaded stays false from prepare until the end of
 * finish.
 */
package dortadex.secure.unistaller.backup;

import android.view.View;
import android.widget.BaseAdapter;

final class UninstallTask extends ThreadedTask
{
	final UninstallActivity activity;
	
	 UninstallTask(final UninstallActivity activity)
	 { 
		this.activity = activity;
	 }
	 
	@Override
	protected final void prepare()
	{
		activity.loaded=false;
	    activity.loadingView.setVisibility(View.VISIBLE);
	    UninstallActivity.listView.setVisibility(View.GONE);
	}
	
	@Override
	protected final void work()
	{
		 activity.loadApplications();
	}
	
	@Override
	protected final void finish() 
	{
		UninstallActivity.listView.setVisibility(View.VISIBLE);
		activity.loadingView.setVisibility(View.INVISIBLE);
		activity.adapter =new AppListAdapter(activity);
		UninstallActivity.listView.setAdapter(new AppListAdapter(activity));
		((BaseAdapter) UninstallActivity.listView.getAdapter()).notifyDataSetChanged();
	    activity.loaded=true;	
	}  
}
