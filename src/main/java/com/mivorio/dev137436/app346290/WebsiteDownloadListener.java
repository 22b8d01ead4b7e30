/*
 * Answers each WebView download by starting an ACTION_VIEW intent for its URL from the given
 * activity, so whichever app handles that URL does the fetching; the other download details are
 * not passed on.
 */
package com.mivorio.dev137436.app346290;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

/**
 * Hands a download to whatever app views its URL.
 */
final class WebsiteDownloadListener implements DownloadListener
{
	final Activity activity;

	WebsiteDownloadListener(Activity activity)
	{
		this.activity = activity;
	}

	public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype,
			long contentLength)
	{
		activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}
}
