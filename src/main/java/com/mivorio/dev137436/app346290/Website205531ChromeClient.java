/*
 * Connects a Website205531 screen to its WebView: progress below 100 sets progressPending and
 * shows its progress view, and geolocation prompts get its geolocationEnabled.
 */
package com.mivorio.dev137436.app346290;

final class Website205531ChromeClient extends WebsiteChromeClient
{
	final Website205531 activity;

	Website205531ChromeClient(Website205531 activity, byte unused)
	{
		this.activity = activity;
	}

	final void setLoading(boolean loading)
	{
		activity.progressPending = loading;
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
