/*
 * Menu click listener that builds an intent for the clicked item's id from the provider's context
 * and share target. It starts the intent only when one is produced, and it always consumes the
 * click by returning true.
 */
package com.mivorio.dev137436.app346290;

import android.content.Intent;

import com.actionbarsherlock.view.MenuItem;

final class ShareItemClickListener implements MenuItem.OnMenuItemClickListener
{
	final ShareActionProvider provider;

	private ShareItemClickListener(ShareActionProvider provider)
	{
		this.provider = provider;
	}

	ShareItemClickListener(ShareActionProvider provider, byte unused)
	{
		this(provider);
	}

	public final boolean onMenuItemClick(MenuItem item)
	{
		Intent intent = ShareIntentBuilder.create(provider.context, provider.shareTarget).intentFor(item.getItemId());
		if (intent != null)
		{
			provider.context.startActivity(intent);
		}
		return true;
	}
}
