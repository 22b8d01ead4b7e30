package com.mivorio.dev137436.app346290;

import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * Shows a screen's progress while a page loads and answers geolocation prompts with the screen's
 * setting; each screen's subclass reaches that screen.
 */
abstract class WebsiteChromeClient extends WebChromeClient
{
	public final void onProgressChanged(WebView view, int newProgress)
	{
		setLoading(newProgress < 100);
	}

	public final void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback)
	{
		callback.invoke(origin, isGeolocationEnabled(), false);
	}

	/**
	 * Sets the screen's progress flag and shows or hides its progress view.
	 */
	abstract void setLoading(boolean loading);

	abstract boolean isGeolocationEnabled();
}
