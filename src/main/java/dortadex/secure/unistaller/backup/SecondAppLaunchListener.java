/*
 * Opens the activity's second configured app through openApp when clicked, then dismisses its
 * dialog.
 */
package dortadex.secure.unistaller.backup;

import android.app.AlertDialog;
import android.view.View;

final class SecondAppLaunchListener implements View.OnClickListener {
	private final AlertDialog dialog;
	
	SecondAppLaunchListener(final MainActivity activity, final AlertDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(final View v) {
		try {
            // A string longer than six characters is opened, or replaced by fallbackAppPackage
            // when it equals this app's own package; otherwise a fixed package literal is opened.
            // A null string throws here and is swallowed.
            if (this.activity.secondAppPackage.length()>6) {
                if (this.activity.secondAppPackage.equals(this.activity.getPackageName()))
                {
                	this.activity.openApp(this.activity.fallbackAppPackage);
                }
                else
                {
                	this.activity.openApp(this.activity.secondAppPackage);
                }
            } else {

            	this.activity.openApp("com.example.mypdfscanner");

            }
        } catch (final Exception e) {
        }
		
		// Reached whatever happened above, since every exception is caught.
		this.dialog.dismiss();
	}
	
	final MainActivity activity;
	
}
