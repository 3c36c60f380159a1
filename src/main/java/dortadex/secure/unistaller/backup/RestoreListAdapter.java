/*
 * List adapter for backed-up APKs that draws each row from three activity lists sharing one index:
 * appIcons, appNames and appSizes. The row count follows appNames, and rows are recycled through a
 * RestoreRowHolder kept in the view's tag.
 */
package dortadex.secure.unistaller.backup;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

final class RestoreListAdapter extends BaseAdapter {
	
	final BKRestoreActivity activity;
	private LayoutInflater inflater;

public RestoreListAdapter(final BKRestoreActivity activity) {
		this.activity = activity;
		inflater = LayoutInflater.from(activity );
	}

	@Override
	public final int getCount() {
		
		// An empty appNames list gives zero rows.
		if(activity.appNames.size() != 0 )
			
			return activity.appNames.size();
		else
			return 0;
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
		final RestoreRowHolder holder;
		View row = convertView;
		  
		  if (row == null) {
		   row = inflater.inflate(R.layout.bkapp_row, null);
		   
		   holder = new RestoreRowHolder(this);
		   holder.iconView = (ImageView) row.findViewById(R.id.appIcon);
		   holder.nameView = (TextView) row.findViewById(R.id.appName);
		   // Unlike the backup rows, restore rows also fill bottom_view, with the file size.
		   holder.sizeView = (TextView) row.findViewById(R.id.bottom_view);
		  
		   row.setTag(holder);
		  } else {
		   holder = (RestoreRowHolder) row.getTag();
		  }

		  holder.iconView.setImageDrawable((Drawable) activity.appIcons.get(position));
		  holder.nameView.setText((CharSequence) activity.appNames.get(position));
		  // Sizes arrive already formatted, e.g. "5.00 Mb" shows as "App Size : 5.00 Mb".
		  holder.sizeView.setText("App Size : "+(String) activity.appSizes.get(position));
		  
		  return row;
	}

}
