/*
 * Connects a Website205545 screen to its WebView: progress below 100 sets progressAtStart and
 * shows its progress view, and geolocation prompts get its geolocationEnabled.
 */
package com.mivorio.dev137436.app346290;

final class Website205545ChromeClient extends WebsiteChromeClient
{
	final Website205545 activity;

	Website205545ChromeClient(Website205545 activity, byte unused)
	{
		this.activity = activity;
	}

	final void setLoading(boolean loading)
	{
		activity.progressAtStart = loading;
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
