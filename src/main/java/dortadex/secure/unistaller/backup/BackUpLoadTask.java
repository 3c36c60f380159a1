/*
 * Loads the backup screen's app list. doInBackground makes sure a backup folder exists, finds
 * launcher apps and collects the labels of APKs already saved. It then fills the activity's apps
 * and installedApps lists, saving icons and preference entries as it goes, and onPostExecute
 * attaches an adapter or shows a toast. A non-cancelable spinner is opened in onPreExecute and
 * closed in onPostExecute. App labels are the shared key: they name the APK and icon files, the
 * preference keys, and the entries of processedLabels and backedUpNames.
 */
package dortadex.secure.unistaller.backup;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Environment;
import android.util.Log;
import android.widget.Toast;

import java.io.File;
import java.util.List;
import java.util.Map;

public final class BackUpLoadTask extends AsyncTask {

	ProgressDialog progressDialog;

	final BKBackUpActivity activity;

	Context context;

	public BackUpLoadTask(final BKBackUpActivity activity, Context context) {
		this.activity = activity;
		this.context = context;
	}

  @Override
  protected final void onPostExecute(final Object res) {
    super.onPostExecute(res);
    // The adapter is attached only when at least one launcher activity was found, and its row
    // count comes from activity.apps, not from launcherApps.
    if (activity.launcherApps != null && activity.launcherApps.size() > 0) {
    	activity.adapter = new BackUpListAdapter(activity);
    	BackUpListAdapter activityAdapter = new BackUpListAdapter(activity);
    
      activity.listView.setAdapter(activityAdapter);
    } else
    	Toast.makeText(context, " Third party apps are not installed", Toast.LENGTH_LONG).show();
     
    progressDialog.dismiss();
  }

  private Void loadApps() {
	  // Make sure the backup folder exists, whatever the storage state
		  	String extStorageState = Environment.getExternalStorageState();
	        // All three storage states build the same path under external storage and create it
	        // when it is not a directory; any exception is printed and loading continues.
	        if (Environment.MEDIA_MOUNTED.equals(extStorageState)) {
	        	try {
	        		activity.backupDir = new File(Environment.getExternalStorageDirectory(),"Example Backup");
					if(!activity.backupDir.isDirectory())
					{
						activity.backupDir.mkdirs();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
	    	} else if (Environment.MEDIA_MOUNTED_READ_ONLY.equals(extStorageState)) {
	    		try {
	    			activity.backupDir = new File(Environment.getExternalStorageDirectory(),"Example Backup");
					if(!activity.backupDir.isDirectory())
					{
						activity.backupDir.mkdirs();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
	    	} else {
	    		try {
	    			activity.backupDir = new File(Environment.getExternalStorageDirectory(),"Example Backup");
					if(!activity.backupDir.isDirectory())
					{
						activity.backupDir.mkdirs();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
	    	}

	        // These private preferences map each processed app label to the path of its saved icon
	        // and persist between runs, which the last loop relies on.
	        activity.restorePreferences = context.getSharedPreferences("RestoreAppPreferences",Context.MODE_PRIVATE);

	    PackageManager pm = context.getPackageManager();
	    
	    // A MAIN intent with the LAUNCHER category matches launcher activities, so an app with
	    // several such activities appears more than once.
	    Intent mainIntent = new Intent(Intent.ACTION_MAIN, null);
	    mainIntent.addCategory(Intent.CATEGORY_LAUNCHER);
	    
	    activity.launcherApps = pm.queryIntentActivities(mainIntent, 0);
	    
	    // Collect the names of the APKs already in the backup folder
	    try {
	    	// The external backup folder is checked first; only when it does not exist does the
	    	// search move to the same-named folder under the app's internal files directory.
	    	activity.savedBackupDir = new File(Environment.getExternalStorageDirectory(),"Example Backup");
	    	if (activity.savedBackupDir.exists()) { 
	        	if(activity.savedBackupDir.isDirectory()){
	        		if(activity.savedBackupDir.list().length >0 ){
	        			File list[] = activity.listApkFiles(activity.savedBackupDir.toString());
	        			
	        			for(int i=0;i<list.length;i++){
	        				Log.d("file", ""+list[i].getName());
	        				
	        				// The file name minus its trailing ".apk" becomes a backed-up label,
	        				// e.g. "Notes.apk" gives "Notes"; the pattern is anchored to the end,
	        				// so "a.apk.apk" gives "a.apk".
	        				activity.backedUpNames.add(list[i].getName().replaceFirst("\\.apk$", ""));
	        			}
	        		}	
	        	}
	    	} else { 
	    	try { 
	        	activity.savedBackupDir = new File(activity.getFilesDir().toString(),"Example Backup");
	        	
	        	if(activity.savedBackupDir.exists()){
	        		if(activity.savedBackupDir.isDirectory()){
	        			if (activity.savedBackupDir.list().length > 0) {
	        				File list[] = activity.listApkFiles(activity.savedBackupDir.toString());

	        				for(int i=0;i<list.length;i++){
	        					activity.backedUpNames.add(list[i].getName().replaceFirst("\\.apk$", ""));
	        				}
	        			}
	        		}
	        	}
	        } catch (Exception e) {
	        	e.printStackTrace();
	        }
	    }
	    }catch (Exception e) {
	    	e.printStackTrace();
	    }
	    
		// Nothing backed up yet: list every installed non-system app
	    	  if (activity.backedUpNames.size() == 0) { 
	      for (final ResolveInfo ri:(List<ResolveInfo>) activity.launcherApps) { 
		    	 	boolean listed = (activity.processedLabels.contains(ri.activityInfo.applicationInfo.loadLabel(pm).toString()));
			  		boolean notSystem = ((ri.activityInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM ) == 0);
			  		
			  		if (!listed & notSystem){
			    		Log.d("status", ""+!((ri.activityInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM ) == 1));
			   		   // The fifth argument is true for installed apps and false for the
			   		   // remembered entries below. The target path is the backup folder plus the
			   		   // label plus ".apk", e.g. "Notes" gives "<backup folder>/Notes.apk".
			   		   AppBackupInfo app  = new AppBackupInfo(ri.activityInfo.applicationInfo.loadIcon(pm), ""+ri.activityInfo.applicationInfo.loadLabel(pm).toString(), ri.activityInfo.applicationInfo.sourceDir, activity.backupDir.getPath()+"/"+ri.activityInfo.applicationInfo.loadLabel(pm).toString()+".apk",true);

			     		   SharedPreferences.Editor editor = activity.restorePreferences.edit();
			     		   editor.putString(ri.activityInfo.applicationInfo.loadLabel(pm).toString(),activity.backupDir.getPath()+"/AppIcons/"+ri.activityInfo.applicationInfo.loadLabel(pm).toString()+".jpeg");
			     		   editor.commit();

			     		   // Recording the label makes later launcher entries with the same label,
			     		   // and the preference loop below, skip this app.
			     		   activity.processedLabels.add(ri.activityInfo.applicationInfo.loadLabel(pm).toString());

			     		   Bitmap bitmap   = toBitmap(ri.activityInfo.applicationInfo
			   		  		      .loadIcon(pm));
			     		   // The icon is written to the same AppIcons path stored in the
			     		   // preferences, so a later run can show it for an app that is no longer
			     		   // among the launcher apps.
			     		   activity.saveBitmap(bitmap,activity.backupDir.getPath()+"/AppIcons/"+ri.activityInfo.applicationInfo.loadLabel(pm).toString()+".jpeg");
			     		  
			   		       activity.apps.add(app);
			   		       // Installed apps go into both apps and installedApps; the remembered
			   		       // entries below go into apps alone.
			   		       activity.installedApps.add(app);
			    	} 
		      } 
	    	  }

			  // Some apps are backed up: list only the non-system apps not backed up yet
			  if (activity.backedUpNames.size() != 0) { 
			      for (final ResolveInfo ri:(List<ResolveInfo>) activity.launcherApps) { 
			    	 	boolean listed = (activity.processedLabels.contains(ri.activityInfo.applicationInfo.loadLabel(pm).toString()));
				  		boolean notSystem = ((ri.activityInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM ) == 0);
				  		// Backed-up labels come from APK file names, so an app is hidden here only
				  		// when a file named exactly after its label exists.
				  		boolean backedUp = (activity.backedUpNames.contains(ri.activityInfo.applicationInfo.loadLabel(pm).toString()));
				  		
				  		if (!listed & notSystem & !backedUp){
				    		Log.d("status", ""+!((ri.activityInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM ) == 1));
				   		   AppBackupInfo app  = new AppBackupInfo(ri.activityInfo.applicationInfo.loadIcon(pm), ""+ri.activityInfo.applicationInfo.loadLabel(pm).toString(), ri.activityInfo.applicationInfo.sourceDir, activity.backupDir.getPath()+"/"+ri.activityInfo.applicationInfo.loadLabel(pm).toString()+".apk",true);

				     		   SharedPreferences.Editor editor = activity.restorePreferences.edit();
				     		   editor.putString(ri.activityInfo.applicationInfo.loadLabel(pm).toString(),activity.backupDir.getPath()+"/AppIcons/"+ri.activityInfo.applicationInfo.loadLabel(pm).toString()+".jpeg");
				     		   editor.commit();

				     		   activity.processedLabels.add(ri.activityInfo.applicationInfo.loadLabel(pm).toString());

				     		   Bitmap bitmap   = toBitmap(ri.activityInfo.applicationInfo
				   		  		      .loadIcon(pm));
				   		  		      
				     		   activity.saveBitmap(bitmap,activity.backupDir.getPath()+"/AppIcons/"+ri.activityInfo.applicationInfo.loadLabel(pm).toString()+".jpeg");

				   		       activity.apps.add(app);
				   		       activity.installedApps.add(app);
				    	} 
			      } 
			    }

		  	      // Apps remembered in the preferences but no longer installed, and not backed up
		  	      Map<?,?> allEntries = activity.restorePreferences.getAll();

		  	        for (Object s: allEntries.keySet()) {
		  	          Log.d("hi",(String)s);
		  	          if(!activity.processedLabels.contains((String)s) && !activity.backedUpNames.contains((String)s))
		  	          {
		  	        	  File imgFile = new File((String) allEntries.get(s));
		  	        	  Drawable drawable  = null;

		  	              if(imgFile.exists()){
		  	            	 drawable = Drawable.createFromPath(imgFile.getAbsolutePath());
		  	                 }	

		   		       AppBackupInfo app  = new AppBackupInfo(drawable, ""+(String)s, "",activity.backupDir.getPath()+"/"+(String)s+".apk",false);

		   		       activity.apps.add(app);
		  	          }
		  	        }

    return null;
  }

  /**
   * Draws any icon, adaptive ones included, into a bitmap of its own size.
   */
  private static Bitmap toBitmap(final Drawable icon) {
    // Intrinsic sizes are -1 for drawables that have none, and createBitmap rejects sizes below 1,
    // so each side is clamped: a 192x192 icon gives a 192x192 bitmap, an unsized one gives 1x1.
    final Bitmap bitmap = Bitmap.createBitmap(Math.max(1, icon.getIntrinsicWidth()), Math.max(1, icon.getIntrinsicHeight()), Bitmap.Config.ARGB_8888);
    final Canvas canvas = new Canvas(bitmap);
    icon.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
    icon.draw(canvas);
    return bitmap;
  }
  @Override
  protected final Object doInBackground(final Object ib[]) {
    return loadApps();
  }
  @Override
  protected final void onPreExecute() {
    super.onPreExecute();
    progressDialog = new ProgressDialog(activity);
    progressDialog.setMessage(" Loading Apps ");
    progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
    progressDialog.setCancelable(false);
    progressDialog.setCanceledOnTouchOutside(false);
  
    progressDialog.show();
  }
}
