/*
 * Static helpers that relate activities to the activity_classes resource array, whose entries are
 * class names relative to the app's package, and that configure the ActionBarSherlock action bar.
 * Lookups join the package name, a dot and an entry to form full class names. handleOptionsItem
 * sends the home item back to the launcher activity named in resources, using
 * createLauncherIntent, and opens the about dialog for its own item. createNavigationSpinner turns
 * the action bar into a list of activity titles.
 */
package com.mivorio.dev137436.app346290;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.ArrayAdapter;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.view.MenuItem;

import junit.framework.Assert;

final class ActivityUtils
{
	/**
	 * Returns the index of the context's own class in activity_classes, or -1 if it is not listed;
	 * for example, with package a.b an entry Main matches class a.b.Main.
	 */
	static int indexOfActivity(Context ctx)
	{
		String[] activityClasses = ctx.getResources().getStringArray(R.array.activity_classes);
		String activityClassName = ctx.getClass().getName();
		String packagePrefix = ctx.getPackageName() + ".";

		for (int i = 0, e = activityClasses.length; i < e; i++)
		{
			String shortenedName = activityClasses[i];
			if (activityClassName.equals(packagePrefix + shortenedName))
			{
				return i;
			}
		}
		return -1;
	}

	/**
	 * Compares without case but builds the result from the entry as written, so main with entry
	 * Main gives the package plus .Main; returns an empty string when nothing matches.
	 */
	static String qualifiedClassName(Context ctx, String className)
	{
		String[] activityClasses = ctx.getResources().getStringArray(R.array.activity_classes);
		String packagePrefix = ctx.getPackageName() + ".";
		String result = "";

		// the last matching entry wins
		for (int i = 0, e = activityClasses.length; i < e; i++)
		{
			String shortenedName = activityClasses[i];
			if (className.equalsIgnoreCase(shortenedName))
			{
				result = packagePrefix + shortenedName;
			}
		}
		return result;
	}

	/**
	 * The fully qualified name of the activity at the given index of activity_classes.
	 */
	static String classNameAt(Context ctx, int index)
	{
		// An index outside activity_classes throws ArrayIndexOutOfBoundsException.
		return ctx.getPackageName() + "." + ctx.getResources().getStringArray(R.array.activity_classes)[index];
	}

	static void selectNavigationItem(ActionBar ab, int position)
	{
		if (ab != null)
		{
			ab.setSelectedNavigationItem(position);
		}
	}

	/**
	 * The net effect shows a clickable home icon with no up caret and no custom view, and the
	 * title only when showTitle is true.
	 */
	static void setupHomeNavigation(ActionBar ab, boolean showTitle)
	{
		if (ab != null)
		{
			ab.setDisplayShowHomeEnabled(true);
			ab.setHomeButtonEnabled(true);
			ab.setDisplayShowCustomEnabled(false);
			ab.setDisplayHomeAsUpEnabled(true);
			ab.setDisplayHomeAsUpEnabled(false);
			ab.setDisplayShowTitleEnabled(showTitle);
		}
	}

	static boolean handleOptionsItem(Activity activity, MenuItem item)
	{
		final Intent launchIntent;
		boolean handled = true;

		// Case order matters: home falls through into default when there is no launcher intent,
		// which reports the item unhandled, while about is reached only by its own id.
		switch (item.getItemId())
		{
		case android.R.id.home:
			launchIntent = createLauncherIntent(activity);
			if (launchIntent != null)
			{
				activity.startActivity(launchIntent);
				break;
			}
			// no launcher to go back to, so the item is not handled

		default:
			handled = false;
			break;

		case R.id.about:
			// put the about dialog here
			activity.showDialog(0);
			break;
		}

		return handled;
	}

	/**
	 * Creates an intent that goes back to the launcher activity, or returns null if there is
	 * no launcher activity or it is the current one.
	 */
	private static Intent createLauncherIntent(Context ctx)
	{
		Intent intent = null;

		final String packageName = ctx.getPackageName();
		final String currentActivity = ctx.getClass().getName();
		final String launcherName = ctx.getResources().getString(R.string.activity_launcher_name);
		if (!launcherName.equals(""))
		{
			final String fqClassName = packageName + "." + launcherName;
			try
			{
				Class<?> launcherClass = Class.forName(fqClassName);
				// Only an Activity subclass other than the current activity gets an intent;
				// CLEAR_TOP closes activities above an existing launcher instance instead of
				// stacking a new one.
				if (Activity.class.isAssignableFrom(launcherClass) && !currentActivity.equals(launcherClass.getName()))
				{
					intent = new Intent(ctx, launcherClass);
					intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				}
			}
			catch (ClassNotFoundException e)
			{
				// A missing launcher class is only printed, and the method returns null.
				e.printStackTrace();
			}
		}
		return intent;
	}

	static void createNavigationSpinner(ActionBar ab, int startPosition)
	{
		// A negative startPosition makes the JUnit assertion throw AssertionFailedError before the
		// action bar is touched.
		Assert.assertTrue(startPosition >= 0);
		if (ab != null)
		{
			final Context context = ab.getThemedContext();

			// setup the action bar for navigation
			final ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(context, R.array.activity_titles,
					R.layout.sherlock_spinner_dropdown_item);
			adapter.setDropDownViewResource(R.layout.sherlock_spinner_dropdown_item);

			ab.setNavigationMode(ActionBar.NAVIGATION_MODE_LIST);
			ab.setListNavigationCallbacks(adapter, new ThemedActivityCallback(context, startPosition, ab));
		}
	}
}
