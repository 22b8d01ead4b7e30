package com.mivorio.dev137436.app346290;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.view.View;

import com.actionbarsherlock.view.ActionProvider;
import com.actionbarsherlock.view.SubMenu;

import java.util.List;

/**
 * Offers a submenu of the activities that accept shareTarget, once readiness reports ready.
 */
public final class ShareActionProvider extends ActionProvider
{
	final Context context;
	Intent shareTarget = null;
	Readiness readiness = null;

	public ShareActionProvider(Context context)
	{
		super(context);
		this.context = context;
	}

	public final View onCreateActionView()
	{
		return null;
	}

	public final boolean hasSubMenu()
	{
		return new ShareReadinessListener(this, (byte)0).isReady();
	}

	/**
	 * One item per activity, with its index as the item id and its label as the title.
	 */
	public final void onPrepareSubMenu(SubMenu subMenu)
	{
		subMenu.clear();
		final PackageManager pm = context.getPackageManager();
		final List<ResolveInfo> activities = ShareIntentBuilder.create(context, shareTarget).activities;
		for (int i = 0, e = activities.size(); i < e; i++)
		{
			subMenu.add(0, i, i, activities.get(i).loadLabel(pm)).setOnMenuItemClickListener(
					new ShareItemClickListener(this, (byte)0));
		}
	}
}
