/*
 * Connects a Website205540 screen to its WebView: progress below 100 sets showProgressOnCreate and
 * shows its progress view, and geolocation prompts get its geolocationEnabled.
 */
package com.mivorio.dev137436.app346290;

final class Website205540ChromeClient extends WebsiteChromeClient
{
	final Website205540 activity;

	Website205540ChromeClient(Website205540 activity, byte unused)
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
