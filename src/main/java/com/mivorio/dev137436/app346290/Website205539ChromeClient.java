/*
 * Connects a Website205539 screen to its WebView: progress below 100 sets showProgressOnCreate and
 * shows its progress view, and geolocation prompts get its geolocationEnabled.
 */
package com.mivorio.dev137436.app346290;

final class Website205539ChromeClient extends WebsiteChromeClient
{
	final Website205539 activity;

	Website205539ChromeClient(Website205539 activity, byte unused)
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
