package com.mivorio.dev137436.app346290;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.pm.PackageManager;

/**
 * Builds the About dialog: the app's name as title and its version name as message.
 */
final class DialogFactory
{
	static Dialog createDialog(Activity activity)
	{
		String versionName = "";
		try
		{
			versionName = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
		}
		catch (PackageManager.NameNotFoundException e)
		{
			e.printStackTrace();
		}
		return new AlertDialog.Builder(activity).setTitle(R.string.app_name).setMessage(versionName)
				.setPositiveButton(android.R.string.ok, null).create();
	}
}
