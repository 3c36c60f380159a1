/*
 * Caches the name and icon views of one backup row so that recycled rows skip findViewById.
 */
package dortadex.secure.unistaller.backup;

import android.widget.ImageView;
import android.widget.TextView;

final class BackUpRowHolder {
  TextView nameView;
  ImageView iconView;
  final BackUpListAdapter adapter;

  BackUpRowHolder(final BackUpListAdapter adapter) {
    this.adapter = adapter;
  }
}
