/*
 * Orders ApplicationInfo objects by their display labels, ignoring case by lowercasing both labels
 * before comparing them.
 */
package dortadex.secure.unistaller.backup;

import android.content.pm.ApplicationInfo;

import java.util.Comparator;

final class AppLabelComparator implements Comparator
{
	final UninstallActivity activity;
	
	AppLabelComparator(final UninstallActivity activity)
	{
		this.activity=activity;
	}
	
	@Override
	public final int compare(final Object o1,final Object o2)
	{
		final ApplicationInfo info1 = (ApplicationInfo)o1;
		final ApplicationInfo info2 = (ApplicationInfo)o2;
    	final String s1=(String) info1.loadLabel(activity.packageManager);
        final String s2=(String) info2.loadLabel(activity.packageManager);
		
		// Lowercasing first puts "camera" before "Maps"; a plain compareTo would put uppercase M
		// (77) before lowercase c (99).
		return s1.toLowerCase().compareTo(s2.toLowerCase());
	}
	
}
