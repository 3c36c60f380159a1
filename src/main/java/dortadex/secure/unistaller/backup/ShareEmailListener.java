/*
 * On click, puts the stored file list into the stored intent as EXTRA_STREAM and starts a chooser
 * titled "Email using..." for it. The caller prepares both the intent and the files; this listener
 * only adds the extra and launches the chooser.
 */
package dortadex.secure.unistaller.backup;

import android.content.DialogInterface;
import android.content.Intent;

import java.util.ArrayList;

final class ShareEmailListener implements DialogInterface.OnClickListener
{
	final UninstallActivity activity;
	private final Intent intent;
	private final ArrayList files;
	
	ShareEmailListener(final UninstallActivity activity,final Intent deliveryintent,final ArrayList listoffiles)
	{
		this.activity=activity;
		intent=deliveryintent;
		files=listoffiles;
	}
	
	@Override
	public final void onClick(final DialogInterface dialog,final int which)
	{
	 	intent.putParcelableArrayListExtra ( Intent.EXTRA_STREAM , files);
 		activity.startActivity ( Intent.createChooser ( intent, "Email using..." ) );
	}
}
