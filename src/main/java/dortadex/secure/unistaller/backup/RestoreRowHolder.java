/*
 * Caches the name, icon and size views of one restore row, stored as the row's tag for reuse.
 */
package dortadex.secure.unistaller.backup;

import android.widget.ImageView;
import android.widget.TextView;

final class RestoreRowHolder {
  TextView nameView;
  ImageView iconView; 
  TextView sizeView;
  final RestoreListAdapter adapter;

  RestoreRowHolder(final RestoreListAdapter adapter) {
    this.adapter = adapter;
  }
}
