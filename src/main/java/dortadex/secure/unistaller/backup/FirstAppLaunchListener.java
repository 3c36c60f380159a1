/*
 * Launches the activity's first configured app through openApp, then closes the dialog that holds
 * the button.
 */
package dortadex.secure.unistaller.backup;

import android.app.AlertDialog;
import android.view.View;

final class FirstAppLaunchListener implements View.OnClickListener {
	private final AlertDialog dialog;
	
	FirstAppLaunchListener(final MainActivity activity, final AlertDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(final View v) {
		
		try {
            // Only a string longer than six characters is opened directly. If it equals this app's
            // package, fallbackAppPackage is opened instead, and shorter strings fall back to a
            // fixed package literal.
            if (this.activity.firstAppPackage.length()>6) {
            	
                if (this.activity.firstAppPackage.equals(this.activity.getPackageName()))
                {
                	this.activity.openApp(this.activity.fallbackAppPackage);
                }
                else
                {
                	this.activity.openApp(this.activity.firstAppPackage);
                }
            } else {

            	this.activity.openApp("com.example.mycomputerthemefilemanager");

            }
        } catch (final Exception e) {
        }
		
		// Runs even after a failure above, because the empty catch swallows every exception.
		this.dialog.dismiss();
	}
	
	final MainActivity activity;
}
