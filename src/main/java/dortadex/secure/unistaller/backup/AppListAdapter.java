package dortadex.secure.unistaller.backup;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;

/**
 * Builds list rows for activity.applications, showing each app's label, the size of its public APK
 * file, its icon and a selection checkbox. Rows are reused through a RowViewHolder stored in the
 * view tag. Checkbox state lives in the AppEntry at the same position in activity.appEntries, so
 * that list must line up with applications index for index; CheckBoxListener writes each click
 * back into that entry.
 */
public final class AppListAdapter extends ArrayAdapter  
{	File apkFile ;
    double bytes ;
    String size;
    final UninstallActivity act;
    ArrayList items = new ArrayList();
	/**
	 * Filled once from appEntries at construction; getView reads appEntries directly, not this
	 * copy.
	 */
	public ArrayList<AppEntry> states = new ArrayList<AppEntry>();
  
	AppListAdapter(final UninstallActivity activity)
	{
		super(activity.getApplicationContext(),R.layout.tablerowtile ,activity.applications);
		act=activity;
		states.addAll(act.appEntries);
	}
	
	@Override
	public final View getView(final int position,View convertView,final ViewGroup parent)
	{
	   Log.v("ConvertView", String.valueOf(position));
	   final ApplicationInfo info =(ApplicationInfo) act.applications.get(position);
	   UninstallActivity.currentPosition = position;
	   final RowViewHolder rowViewHolder; 
	   if(convertView == null)
	   {
		    convertView=act.getLayoutInflater().inflate(R.layout.tablerowtile, null);
	        notifyDataSetChanged();
		    rowViewHolder = new RowViewHolder();
	        rowViewHolder.title = (TextView) convertView.findViewById(R.id.top_view);
	        rowViewHolder.subtitle = (TextView)convertView.findViewById(R.id.bottom_view);  
	        rowViewHolder.checkBox = (CheckBox) convertView.findViewById(R.id.checkBox1);
	        rowViewHolder.icon =(ImageView) convertView.findViewById(R.id.row_image);
	        rowViewHolder.icon.setMaxHeight(40);
	        // The tag keeps the holder, so a reused row skips the findViewById lookups.
	        convertView.setTag(rowViewHolder);
	        rowViewHolder.checkBox.setOnClickListener(new CheckBoxListener(this));
	   }
	   else
	   {
	          rowViewHolder = (RowViewHolder) convertView.getTag();
	   }
	   apkFile =new File(info.publicSourceDir);
	   bytes=apkFile.length();
	   // 1073741824 is 1024 cubed; the largest unit reached is used, so 5,242,880 bytes gives
	   // 5242880 / 1048576 = 5.00 Mb.
	   if(bytes>=1073741824)
	   {
		    size=String.format("%.2f Gb ",bytes/(1024*1024*1024));
	   }else if(bytes<1073741824 && bytes >= (1024*1024))
	   {
	   		 size=String.format("%.2f Mb",bytes/(1024*1024));
	   }else if(bytes< (1024*1024) && bytes >= 1024)
	   {
	   		 size=String.format("%.2f Kb",bytes/(1024));
	   }else{
	   		// A missing file reports length 0, which lands here and shows as 0.00 b.
	   		size=String.format("%.2f b",bytes);
	   }
	   
      Log.e("app size", ""+apkFile.toString());
      final AppEntry entry = (AppEntry) act.appEntries.get(position);
	  rowViewHolder.title.setText(info.loadLabel(act.packageManager));
	  rowViewHolder.subtitle.setText(size);
	  rowViewHolder.checkBox.setChecked(entry.selected);
	  // Tagging the checkbox with its entry lets CheckBoxListener update that entry without
	  // knowing the row position.
	  rowViewHolder.checkBox.setTag(entry);
	 
	  try {
		// If the package is gone, the launcher icon is shown instead.
		rowViewHolder.icon.setImageDrawable(act.packageManager.getApplicationIcon(info.packageName));
	    } catch (PackageManager.NameNotFoundException e) 
	    {
	    	rowViewHolder.icon.setImageResource(R.drawable.ic_launcher);
	    }
	  return convertView;
	}
}
