/*
 * Wires the start screen's four buttons to listener classes that hold this activity, loads one
 * interstitial ad, and fetches the promotional image in the background. The listeners read and
 * write the shared fields: adFlag and adCount for the ad, bitmap for the More apps dialog, and the
 * package names for its buttons. openApp and openAppDetails are the two ways those listeners leave
 * for another app.
 */
package dortadex.secure.unistaller.backup;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * The launcher screen: opens the uninstaller and the backup screen, promotes three other apps and
 * shows an interstitial on every other visit to the backup screen.
 */
public final class MainActivity extends Activity
{
	InterstitialAd interstitialAd;
	// 1 once an interstitial has loaded and not yet been shown.
	int adFlag;
	int adCount;
	// The "More apps" image; null until it loads, or when it cannot.
	Bitmap bitmap;
	ProgressDialog progressDialog;
	// Empty, so the launch listeners fall back on their own packages.
	String firstAppPackage = "";
	String secondAppPackage = "";
	String thirdAppPackage = "";
	final String fallbackAppPackage = "com.example.mypdfscanner";

	@Override
	protected final void onCreate(final Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		findViewById(R.id.uninstall_apps).setOnClickListener(new UninstallClickListener(this));
		findViewById(R.id.backup_restore).setOnClickListener(new BackupClickListener(this));
		findViewById(R.id.more_apps).setOnClickListener(new MoreAppsClickListener(this));
		findViewById(R.id.rate_app).setOnClickListener(new PackageNameClickListener(this));
		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdListener(new MainAdListener(this, this));
		// MainAdListener is set before the request goes out, so it receives the load result.
		interstitialAd.loadAd(new AdRequest.Builder().build());
		// Passed as a String[], which BitmapLoadTask casts the parameters to.
		new BitmapLoadTask(this).execute(new String[] {getString(R.string.more_apps_image_url)});
	}

	/**
	 * Starts the package when it is installed, otherwise opens its store page.
	 */
	final void openApp(final String packageName)
	{
		// getLaunchIntentForPackage returns null when the package is not installed or has no
		// launcher activity, and that is the case that falls through to the store page.
		final Intent intent = getPackageManager().getLaunchIntentForPackage(packageName);
		if (intent != null)
		{
			startActivity(intent);
		}
		else
		{
			openAppDetails(packageName);
		}
	}

	final void openAppDetails(final String packageName)
	{
		startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
	}
}
