/*
 * Scans the backup folder for APK files on a worker thread and fills four activity lists with one
 * entry per file at the same index: apkFiles, appIcons, appNames and appSizes. On the UI thread it
 * then attaches a RestoreListAdapter, or shows a toast when nothing was found. A spinner opens in
 * onPreExecute and closes in onPostExecute. The external folder is used when it exists, otherwise
 * the same-named folder in internal storage, and both branches process files the same way.
 */
package dortadex.secure.unistaller.backup;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Environment;
import android.util.Log;
import android.widget.Toast;

import java.io.File;

public final class RestoreLoadTask extends AsyncTask {
	
	 Context     mContext;
	 ProgressDialog progressDialog;
	 final BKRestoreActivity activity;
	 
	 /**
	  * Binary units: MEGABYTE is 1,048,576 and GIGABYTE is 1,073,741,824, which still fits in an
	  * int.
	  */
	 final int     KILOBYTE = 1024;
	   final int     MEGABYTE = KILOBYTE * KILOBYTE;
	   final int     GIGABYTE = KILOBYTE * KILOBYTE * KILOBYTE;

	public RestoreLoadTask(final BKRestoreActivity activity, Context context) {
		this.activity = activity;
		this.mContext = context;
		}
	
	/**
	 * Always returns null; its results are the activity lists. Any exception outside the per-file
	 * handlers stops the scan and is only printed.
	 */
	private Void loadBackups() {
		
		try {
			activity.backupDir = new File(Environment.getExternalStorageDirectory(),"Example Backup");
			// Only a missing external folder triggers the internal fallback; an external folder
			// that exists but is empty or not a directory yields no backups.
			if (activity.backupDir.exists()) { 
	        	if(activity.backupDir.isDirectory()){
	        		if(activity.backupDir.list().length >0 ){
	        			File list[] = activity.listApkFiles(activity.backupDir.toString());
	        			
	        			for(int i=0;i<list.length;i++){
	        				Log.d("file", ""+list[i].getName());
	        				
	        				// The file is added before parsing, so apkFiles keeps one entry per
	        				// APK even when its icon and label cannot be read.
	        				activity.apkFiles.add(list[i]);

	            		            try{
	            		            	File file = list[i];
	                                    String path = file.toString();

	                                    PackageManager packageManager = activity.getPackageManager();

	                                    // getPackageArchiveInfo returns null for an archive it
	                                    // cannot parse, so the next line throws and the catch
	                                    // below supplies the fallback.
	                                    PackageInfo packageInfo = packageManager.getPackageArchiveInfo(path, 0);

	                                    // Point the archive info at the APK so its icon and label can be loaded
	                                    packageInfo.applicationInfo.sourceDir = path;
	                                    packageInfo.applicationInfo.publicSourceDir = path;

	                                    Drawable icon = packageInfo.applicationInfo.loadIcon(packageManager);

	            		            String name = (String) packageInfo.applicationInfo.loadLabel(packageManager);

	            		            // Icon and name are added together only after both have
	            		            // loaded, so a failure in loadLabel leaves neither list one
	            		            // entry ahead.
	            		            activity.appIcons.add(icon);
	            		            activity.appNames.add(name.replaceFirst("\\.apk$", ""));
	            		            }
	            		            catch(Exception e) {
	            		            	// Unreadable archive: fall back to the default icon and the file name
	            		            	activity.appIcons.add(activity.getResources().getDrawable(R.drawable.a114));
	            		            	activity.appNames.add(list[i].getName().replaceFirst("\\.apk$", ""));
	            		            }

	            		            try
	            		            {
	            		                File file1 = list[i]; 
	            		                // The size is shown in the largest unit it reaches, to two
	            		                // decimals: 5,242,880 bytes is at least MEGABYTE and below
	            		                // GIGABYTE, giving "5.00 Mb"; 1,536 bytes gives "1.50 Kb";
	            		                // 500 gives "500.00 b".
	            		                double bytes = file1.length();
	            		                
	            		                String app_size = "";

	            		                if ( bytes >= GIGABYTE ){
	            		                	// String.format uses the default locale, so the
	            		                	// decimal separator may be a comma; only the gigabyte
	            		                	// form ends with a space.
	            		                	app_size = String.format("%.2f Gb ", (double)bytes/GIGABYTE); 
	            		                }else if ( bytes < GIGABYTE && bytes >= MEGABYTE){
	            		                	app_size = String.format("%.2f Mb", (double)bytes/MEGABYTE); 
	            		                }else if ( bytes < MEGABYTE && bytes >= KILOBYTE){
	            		                	app_size = String.format("%.2f Kb", (double)bytes/KILOBYTE); 
	            		                }else {
	            		                	app_size = String.format("%.2f b", (double)bytes); 
	            		                }
	            		                
	            		                Log.e("app size", ""+file1.toString());
	            		                
	            		                // appSizes gets its entry here, after the other three
	            		                // lists, and the catch below adds nothing.
	            		                activity.appSizes.add(app_size);
	            		            }
	            		            catch(Exception e)
	            		            {
	            		            }

	        		}
	    	} 
	    	}
	    	} else { 
	    	try { 
	    		// Reached only when the external folder is missing; the activity's backupDir then
	    		// points at the internal folder.
	    		activity.backupDir = new File(mContext.getFilesDir().toString(),"Example Backup");
	        	
	        	if(activity.backupDir.exists()){
	        		if(activity.backupDir.isDirectory()){
	        			if (activity.backupDir.list().length > 0) {
	        				File list[] = activity.listApkFiles(activity.backupDir.toString());

	        				for(int i=0;i<list.length;i++){
	        					Log.d("file", ""+list[i].getName());
	        					activity.apkFiles.add(list[i]);

	        		            try{
	        		            	File file = list[i];
	        	                    String path = file.toString();

	        	                    PackageManager packageManager = activity.getPackageManager();

	        	                    PackageInfo packageInfo = packageManager.getPackageArchiveInfo(path, 0);

	        	                    // Point the archive info at the APK so its icon and label can be loaded
	        	                    packageInfo.applicationInfo.sourceDir = path;
	        	                    packageInfo.applicationInfo.publicSourceDir = path;
	        	                    
	        	                    Drawable icon = packageInfo.applicationInfo.loadIcon(packageManager);
	        	                   

	        		            String name = (String) packageInfo.applicationInfo.loadLabel(packageManager);

	        		            activity.appIcons.add(icon);
	        		            activity.appNames.add(name.replaceFirst("\\.apk$", ""));
	        		            }
	        		            catch(Exception e) {
	        		            	// Unreadable archive: fall back to the default icon and the file name
	        		            	activity.appIcons.add(activity.getResources().getDrawable(R.drawable.a114));
	        		            	activity.appNames.add(list[i].getName().replaceFirst("\\.apk$", ""));
	        		            }

	        		            try
	        		            {
	        		                File file1 = list[i]; 
	        		                double bytes = file1.length();

	                            	String app_size = "";

	                                if ( bytes >= GIGABYTE ){
	                                	app_size = String.format("%.2f Gb ", (double)bytes/GIGABYTE); 
	                                }else if ( bytes < GIGABYTE && bytes >= MEGABYTE){
	                                	app_size = String.format("%.2f Mb", (double)bytes/MEGABYTE); 
	                                }else if ( bytes < MEGABYTE && bytes >= KILOBYTE){
	                                	app_size = String.format("%.2f Kb", (double)bytes/KILOBYTE); 
	                                }else {
	                                	app_size = String.format("%.2f b", (double)bytes); 
	                                }
	                                Log.e("app size", ""+file1.toString());
	        		                
	        		                activity.appSizes.add(app_size);
	        		            }
	        		            catch(Exception e)
	        		            {
	        		            }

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
		
		return null;
	}

	@Override
	protected final Object doInBackground(final Object ib[]) {
		// The loader's null result is discarded; onPostExecute reads the activity lists instead.
		loadBackups();
		return null;
	}

	@Override
	protected final void onPostExecute(final Object res) {
		
		super.onPostExecute(res);

		// Emptiness is judged by appNames, which gains one entry per APK found, so a folder of
		// unparseable APKs is still listed by file name.
		if(activity.appNames.size() != 0 ){
			   RestoreListAdapter activityAdapter = new RestoreListAdapter(activity);
			     
			   activity.listView.setAdapter(activityAdapter);
			    } else
			     Toast.makeText(this.mContext,"No application Taken as Backup",Toast.LENGTH_LONG).show();

		 // Dismissed after either branch; the dialog was created in onPreExecute, which AsyncTask
		 // runs first.
		 progressDialog.dismiss();
	}
	
	@Override
	protected final void onPreExecute() {
		super.onPreExecute();
	     progressDialog = new ProgressDialog(activity);
	     progressDialog.setMessage(" Loading");
	  
	     progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
	     progressDialog.show();
	}

}
