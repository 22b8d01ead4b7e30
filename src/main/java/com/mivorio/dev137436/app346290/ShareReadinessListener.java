/*
 * Readiness that forwards to the provider's own readiness object and reports not ready when the
 * provider has none.
 */
package com.mivorio.dev137436.app346290;

final class ShareReadinessListener implements Readiness
{
	final ShareActionProvider provider;

	private ShareReadinessListener(ShareActionProvider provider)
	{
		this.provider = provider;
	}

	ShareReadinessListener(ShareActionProvider provider, byte unused)
	{
		this(provider);
	}

	public final boolean isReady()
	{
		return (provider.readiness != null) ? provider.readiness.isReady() : false;
	}
}
