/*
 * Opens the backup screen on each click, then uses the activity's shared ad fields to either show
 * a pending interstitial or request a new one.
 */
package dortadex.secure.unistaller.backup;

import android.content.Intent;
import android.view.View;

import com.google.android.gms.ads.AdRequest;

final class BackupClickListener implements View.OnClickListener {
    final MainActivity activity;

    BackupClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Intent backupActivity = new Intent().setClass(activity, BKAppBackupActivity.class);
        // Navigation comes first, so a failure in the ad calls below cannot stop the backup screen
        // from opening.
        activity.startActivity(backupActivity);
        try {
            // Shows the interstitial when flagged, otherwise requests a new one
            if (activity.adFlag == 1) {
                // The ad is shown only when adCount is 0, but the flag is cleared either way, so
                // the next click requests a fresh ad.
                if (activity.adCount == 0) activity.interstitialAd.show();
                activity.adFlag = 0;
            } else {
                activity.interstitialAd.loadAd(new AdRequest.Builder().build());
            }
        } catch (Exception e) {
        }
    }
}
