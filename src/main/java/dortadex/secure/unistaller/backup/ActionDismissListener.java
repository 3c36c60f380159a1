/*
 * Dialog button listener that only dismisses the dialog it belongs to; the stored activity is not
 * read on click.
 */
package dortadex.secure.unistaller.backup;

import android.content.DialogInterface;

final class ActionDismissListener implements DialogInterface.OnClickListener
{
   final UninstallActivity activity;   
   
   ActionDismissListener(final UninstallActivity activity)
   {
    this.activity=activity;
   }
   
   @Override
   public final void onClick(final DialogInterface dialog,final int which) 
   {
	dialog.dismiss();
   }
}
