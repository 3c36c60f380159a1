/*
 * Keeps the main screen's interstitial cycling: closing one triggers a fresh request, and a
 * successful load sets the activity's adFlag to 1. Failures are passed straight to AdListenerBase.
 */
package dortadex.secure.unistaller.backup;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;

final class MainAdListener extends AdListenerBase {
	
	final MainActivity activity;
	
	MainAdListener(final MainActivity activity, final Context context) {
		super(context);
		this.activity = activity;
	}
	
	@Override
	public final void onAdClosed() {
		// Load the next interstitial as soon as the current one is closed
		this.activity.interstitialAd.loadAd(new AdRequest.Builder().build());
	}

	@Override
	public final void onAdFailedToLoad(final int errorCode) {
		super.onAdFailedToLoad(errorCode);
	} 

	@Override
	public final void onAdLoaded() {
		super.onAdLoaded();
		// adFlag changes only when isLoaded confirms that the ad is ready.
		if (this.activity.interstitialAd.isLoaded()) {
			this.activity.adFlag = 1;
		}
	}

}
