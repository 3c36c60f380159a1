/*
 * Holds a list row's four child views so that reused rows skip repeated lookups.
 */
package dortadex.secure.unistaller.backup;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

final class RowViewHolder
{
  	TextView title;
  	TextView subtitle;
  	ImageView icon;
  	CheckBox checkBox;
}
