/*
 * Third of the app-launch buttons: it opens thirdAppPackage through openApp and then dismisses the
 * dialog.
 */
package dortadex.secure.unistaller.backup;

import android.app.AlertDialog;
import android.view.View;

final class ThirdAppLaunchListener implements View.OnClickListener {
	private final AlertDialog dialog;
	
	ThirdAppLaunchListener(final MainActivity activity, final AlertDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(final View v) {
		
		try {
               // A string of six characters or fewer, empty included, falls to the fixed package
               // literal below; a longer one is opened unless it names this app, which redirects
               // to fallbackAppPackage.
               if (this.activity.thirdAppPackage.length()>6) {
               	
                   if (this.activity.thirdAppPackage.equals(this.activity.getPackageName()))
                   {
                   	this.activity.openApp(this.activity.fallbackAppPackage);
                   }
                   else
                   {
                   	this.activity.openApp(this.activity.thirdAppPackage);
                   }
               } else {

               	this.activity.openApp("com.example.my.aquarium.photo.frames");

               }
		} catch (final Exception e) {
    		}
		
		// An exception anywhere in the choice above, such as a null thirdAppPackage, is caught and
		// ignored before this dismiss runs.
		this.dialog.dismiss();
	}
	
	final MainActivity activity;
}
