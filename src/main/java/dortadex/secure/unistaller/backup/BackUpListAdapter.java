/*
 * List adapter that shows one row per entry in the activity's apps list, each row an icon and a
 * label taken from an AppBackupInfo. Rows are recycled through a BackUpRowHolder stored as the
 * view's tag, so findViewById runs only when a row is first inflated.
 */
package dortadex.secure.unistaller.backup;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

public final class BackUpListAdapter extends BaseAdapter {

	final BKBackUpActivity activity;

	private LayoutInflater inflater ;

	public BackUpListAdapter(final BKBackUpActivity activity) {
		this.activity = activity;
		this.inflater = LayoutInflater.from(activity);
	}

	@Override
	public final int getCount() {
		int count=0;
		// A null apps list counts as empty, so the list shows zero rows.
		if (activity.apps != null ) {
			count = activity.apps.size();
		}
		return count;
	}

	@Override
	public final Object getItem(final int position) {
		return null;
	}

	@Override
	public final long getItemId(final int position) {
		return 0;
	}

	@Override
	public final View getView(final int position, final View convertView, final ViewGroup parent) {
		final BackUpRowHolder holder;
		View row = convertView;
		  
		  if (row == null) {
		   row = inflater.inflate(R.layout.bkapp_row, null);
		   
		   holder = new BackUpRowHolder(this);
		   holder.iconView = (ImageView) row.findViewById(R.id.appIcon);
		   holder.nameView = (TextView) row.findViewById(R.id.appName);
		  
		   row.setTag(holder);
		  } else {
		   holder = (BackUpRowHolder) row.getTag();
		  }

		  // Position indexes activity.apps directly, and each entry is cast to AppBackupInfo, so
		  // the list must hold only that type.
		  holder.iconView.setImageDrawable(((AppBackupInfo) activity.apps.get(position)).icon);
		  holder.nameView.setText(((AppBackupInfo) activity.apps.get(position)).label);
		  
		  return row;
	}

}
