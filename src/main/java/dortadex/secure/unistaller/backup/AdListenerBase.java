/*
 * Declares an abstract AdListener subclass built from a Context, from which the app's concrete ad
 * listeners can derive.
 */
package dortadex.secure.unistaller.backup;

import android.content.Context;

import com.google.android.gms.ads.AdListener;

/**
 * The base of the app's ad listeners; the ad callbacks themselves come from AdListener.
 */
abstract class AdListenerBase extends AdListener {

	AdListenerBase(final Context context) {
		super();
	}
}
