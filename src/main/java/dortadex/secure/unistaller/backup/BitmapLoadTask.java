/*
 * Downloads a bitmap from the URL given to execute and stores it in MainActivity.bitmap.
 * onPreExecute shows a progress dialog on the UI thread, doInBackground fetches and decodes the
 * image off that thread, and onPostExecute stores the result and dismisses the same dialog.
 */
package dortadex.secure.unistaller.backup;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import java.io.InputStream;
import java.net.URL;

final class BitmapLoadTask extends AsyncTask
{
	final MainActivity activity;
	
	BitmapLoadTask(final MainActivity mainactivity)
	{
		super();
		activity=mainactivity;
	}
	
	private static Bitmap loadBitmap(String... aurl)
	{
	    String url = aurl[0];
	    Bitmap bm = null;
	    try {
	        URL aURL  = new URL(url);
	        InputStream stream = aURL.openStream();
	        bm = BitmapFactory.decodeStream(stream);
	        stream.close();
	    } catch (Exception e) 
	    {	e.printStackTrace();
	    }
	    // Any failure, such as a bad URL or a stream that cannot be decoded, leaves bm null, and
	    // the activity then receives null.
	    return bm;
	}
	
	@Override
	protected final Object doInBackground(Object... aurl) 
	 {
        Bitmap bm = loadBitmap((String[])aurl);
        return bm;
	 }
	 
	 @Override
	 protected final void onPostExecute(final Object result) 
	 {
		final Bitmap bitmap=(Bitmap)result;
		activity.bitmap=bitmap;
		activity.progressDialog.dismiss();
	 }
	 
	@Override
	protected final void onPreExecute()
	{
		super.onPreExecute();
		activity.progressDialog = new ProgressDialog(activity);
		activity.progressDialog.setMessage("Loading...");
		activity.progressDialog.setIndeterminate(false);
		activity.progressDialog.show();
	}	
}
