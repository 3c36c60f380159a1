/*
 * Opens a three-option Select dialog for a tapped list row and passes the chosen option to
 * AppActionListener.
 */
package dortadex.secure.unistaller.backup;

import android.app.AlertDialog;
import android.content.pm.ApplicationInfo;
import android.view.View;
import android.widget.AdapterView;

final class AppItemClickListener implements AdapterView.OnItemClickListener 
{
	AlertDialog.Builder builder;
	AlertDialog dialog;
	int which;
	final UninstallActivity activity;

	 AppItemClickListener(final UninstallActivity activity)
	 { 
		 this.activity=activity;
		 which=0;
	 }
	
  @Override
  public final void onItemClick(AdapterView adapterView, View v, int position, long id) 
  {
	 // Kept in a static field because AppActionListener receives only the option index and must
	 // find the row again from it.
	 UninstallActivity.selectedPosition=position;
	 
	 ApplicationInfo info =(ApplicationInfo) activity.applications.get(UninstallActivity.selectedPosition);
     info.loadLabel(activity.packageManager);
 	 // The order of these labels fixes the which values 0, 1 and 2 that AppActionListener switches
 	 // on.
 	 CharSequence[] user =new CharSequence[]{"Uninstall","Move to","Launch"};
 	 builder=new AlertDialog.Builder(activity);
	 builder.setTitle("Select");
	 builder.setIcon(R.drawable.ic_launcher);
	 builder.setItems(user,new AppActionListener(this));
	 dialog=builder.create();
	 dialog.show();
  }
}
