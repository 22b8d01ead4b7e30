/*
 * Connects a Website205541 screen to its WebView: progress below 100 sets showProgressOnCreate and
 * shows its progress view, and geolocation prompts get its geolocationEnabled.
 */
package com.mivorio.dev137436.app346290;

final class Website205541ChromeClient extends WebsiteChromeClient
{
	final Website205541 activity;

	Website205541ChromeClient(Website205541 activity, byte unused)
	{
		this.activity = activity;
	}

	final void setLoading(boolean loading)
	{
		activity.showProgressOnCreate = loading;
		if (loading)
		{
			activity.showProgress();
		}
		else
		{
			activity.hideProgress();
		}
	}

	final boolean isGeolocationEnabled()
	{
		return activity.geolocationEnabled;
	}
}
