/*
 * Copies a row checkbox's checked state into the AppEntry that AppListAdapter tagged on that
 * checkbox.
 */
package dortadex.secure.unistaller.backup;

import android.view.View;
import android.widget.CheckBox;

final class CheckBoxListener implements View.OnClickListener
{
	final AppListAdapter adapter;
	
	CheckBoxListener(final AppListAdapter adapter)
	{
		this.adapter=adapter;
	}
	
	@Override
	public final void onClick(View view)
	{
		CheckBox cBox = (CheckBox) view;
		AppEntry entry = (AppEntry) cBox.getTag(); 
		entry.selected = cBox.isChecked();
	}
	
}
