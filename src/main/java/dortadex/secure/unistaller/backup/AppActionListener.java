/*
 * Handles the option picked in the Select dialog that AppItemClickListener opens for a tapped row:
 * which 0 asks to confirm an uninstall, 1 asks to confirm a move, and 2 launches the app. The row
 * is found through UninstallActivity.selectedPosition, which the item click sets before this
 * dialog shows, so it must still index activity.applications when the option is picked. Each
 * confirmation dialog gets its own button listeners, and each of them holds this object as parent.
 */
package dortadex.secure.unistaller.backup;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.util.Log;
import android.widget.BaseAdapter;
import android.widget.Toast;

final class AppActionListener implements DialogInterface.OnClickListener
{
	final AppItemClickListener parent;
	
	AppActionListener(final AppItemClickListener appitemclicklistener)
	{
		parent=appitemclicklistener;
	}
	
  @Override
  public final void onClick(final DialogInterface dialog,final int which) 
  {
		// Uses the static selectedPosition, not which, because which here is the option index in
		// the Select list and not a row index.
		ApplicationInfo info =(ApplicationInfo) parent.activity.applications.get(UninstallActivity.selectedPosition);
 		String itemname=(String) info.loadLabel(parent.activity.packageManager);
 		switch(which)
 		{
 		case 0:
         Log.e("@@@@@@@@@@@@@@@@@@@", parent.activity.getPackageName()+"\n"+info.packageName);
 	    // The case-insensitive comparison with the app's own package name keeps it from offering
 	    // to uninstall itself; for its own package only a toast is shown.
 	    if(!parent.activity.getPackageName().equalsIgnoreCase(info.packageName))
 	    {	 
			AlertDialog.Builder builder = new AlertDialog.Builder(parent.activity);
		    builder.setTitle(itemname);
			try {
				builder.setIcon(parent.activity.packageManager.getApplicationIcon(info.packageName));
			} catch (PackageManager.NameNotFoundException e) {
				builder.setIcon(R.drawable.ic_launcher);
			}
		    builder.setMessage("Do you want to Uninstall the above application ?if yes press ' Uninstall ' button Otherwise 'Cancel'.");
		    builder.setCancelable(true);
		    // Uninstall is bound to the negative button and Cancel to the positive one, so a label
		    // and its listener must be moved together if the buttons change.
		    builder.setNegativeButton("Uninstall",new UninstallConfirmListener(this));
		    builder.setPositiveButton("Cancel",new UninstallCancelListener(this));
		    final AlertDialog alert = builder.create();
		    alert.show();
		    break;
 	    }
 	    else
 	    {
 	    	Toast.makeText(parent.activity.getApplicationContext(), "You Can't Uninstall this App,pls try another App",Toast.LENGTH_LONG).show();	
 	    	break;
 	    } 
 	    case 1:
 	      AlertDialog.Builder builder = new AlertDialog.Builder(parent.activity);
		  builder.setTitle(itemname);
		  try {
				builder.setIcon(parent.activity.packageManager.getApplicationIcon(info.packageName));
			} catch (PackageManager.NameNotFoundException e) {
				builder.setIcon(R.drawable.ic_launcher);
			}
		  builder.setMessage("Do you want to Move the above app to Sdcard?");
		  builder.setCancelable(true);
		  builder.setNegativeButton("OK",new MoveConfirmListener(this));
		  builder.setPositiveButton("Cancel",new MoveCancelListener(this));
		  final AlertDialog alert = builder.create();
		  alert.show();
		  ((BaseAdapter) UninstallActivity.listView.getAdapter()).notifyDataSetChanged();
		  break;
 		case 2:
 			try
            {
	            // getLaunchIntentForPackage returns null for a package with no launchable
	            // activity, and the else branch reports that case with a toast.
	            final Intent intent = parent.activity.packageManager.getLaunchIntentForPackage ( info.packageName ); 
            	if ( intent != null ) 
            	{
            		parent.activity.startActivity(intent);
            	}  
            	else 
            	{
            		Toast toast=Toast.makeText(parent.activity,"Could not launch due to Permissions",Toast.LENGTH_LONG);
            		toast.show();
            	} 
            } catch ( ActivityNotFoundException e ) 
            {
 	            Toast toast=Toast.makeText(parent.activity,e.getMessage(),Toast.LENGTH_LONG); 
 	            toast.show(); 
 	        }catch ( Exception e ) 
 	        {
 	         Toast toast=Toast.makeText(parent.activity,e.getMessage(),Toast.LENGTH_LONG);
 	         toast.show();
            }
 		    break;
 		default:
 		  break;
 		}
	}  
}
