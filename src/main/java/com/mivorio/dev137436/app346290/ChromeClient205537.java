/*
 * Connects a Website205537 screen to its WebView: progress below 100 sets progressOnMenu and shows
 * its progress view, and geolocation prompts get its geolocationEnabled.
 */
package com.mivorio.dev137436.app346290;

final class ChromeClient205537 extends WebsiteChromeClient
{
	final Website205537 activity;

	ChromeClient205537(Website205537 activity, byte unused)
	{
		this.activity = activity;
	}

	final void setLoading(boolean loading)
	{
		activity.progressOnMenu = loading;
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
