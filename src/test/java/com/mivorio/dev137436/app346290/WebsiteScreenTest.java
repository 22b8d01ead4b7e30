/*
 * Drives whole website activities under Robolectric: which page loads (the default asset, an
 * intent extra or restored history), the back key, refresh and its progress spinner, the About
 * dialog, the drop-down of screens, downloads and geolocation answers. Each test builds a screen
 * through its lifecycle, acts through the WebView's shadow, the menu or the action bar, then
 * checks what the activity started, showed or stored. Screens are picked from every progress flag
 * style so that each chrome client style is exercised.
 */
package com.mivorio.dev137436.app346290;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.KeyEvent;
import android.webkit.WebChromeClient;
import android.widget.ProgressBar;

import com.actionbarsherlock.view.MenuItem;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

/**
 * What a website screen does, tried on screens of each of the four ways the screens are written.
 */
@RunWith(RobolectricTestRunner.class)
public class WebsiteScreenTest
{
	private static void idle()
	{
		// Advances the main looper by a second, so that work posted to it, including the action
		// bar's navigation callbacks, has run before the asserts.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
	}

	@Test
	public void opensItsPageTheNamedPageOrItsSavedHistory()
	{
		Website205531 plain = Robolectric.buildActivity(Website205531.class).setup().get();
		// With no extra, the page is index.html in the asset folder named after the activity
		// class.
		assertEquals("file:///android_asset/Website205531/index.html", shadowOf(plain.webView).getLastLoadedUrl());

		Intent named = new Intent().putExtra("com.mivorio.dev137436.app346290.NAVIGATION_PAGE", "/page.html");
		Website205535 page = Robolectric.buildActivity(Website205535.class, named).setup().get();
		assertEquals("file:///android_asset/Website205535/page.html", shadowOf(page.webView).getLastLoadedUrl());

		ActivityController<Website205539> controller = Robolectric.buildActivity(Website205539.class).setup();
		shadowOf(controller.get().webView).pushEntryToHistory("file:///android_asset/Website205539/index.html");
		shadowOf(controller.get().webView).pushEntryToHistory("file:///android_asset/Website205539/second.html");
		// the framework's own state, the view hierarchy's among it, is saved beside the history
		Bundle saved = new Bundle();
		// The WebView history is saved into the same bundle that the framework fills.
		controller.saveInstanceState(saved);
		assertNotNull(saved.getBundle("android:viewHierarchyState"));
		// After recreate, the last history entry is current and going back is still possible, so
		// the whole back stack survived.
		controller.recreate();
		assertEquals("file:///android_asset/Website205539/second.html", controller.get().webView.getUrl());
		assertTrue(controller.get().webView.canGoBack());
	}

	@Test
	public void backStepsThroughHistoryThenLeaves()
	{
		Website205543 activity = Robolectric.buildActivity(Website205543.class).setup().get();
		shadowOf(activity.webView).pushEntryToHistory("file:///android_asset/Website205543/index.html");
		shadowOf(activity.webView).pushEntryToHistory("file:///android_asset/Website205543/second.html");

		// The first back steps the WebView back once and keeps the screen open.
		pressBack(activity);
		assertEquals(1, shadowOf(activity.webView).getGoBackInvocations());
		assertFalse(activity.isFinishing());

		// With no history left, the second back is not sent to the WebView; the count stays at 1
		// and the activity finishes.
		pressBack(activity);
		assertEquals(1, shadowOf(activity.webView).getGoBackInvocations());
		assertTrue(activity.isFinishing());
	}

	private static void pressBack(Website205543 activity)
	{
		// A full key press of down then up is sent, as the framework delivers it.
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
	}

	@Test
	public void refreshReloadsAndShowsProgressWhileLoading()
	{
		// Only create() runs here, so progress arrives before the options menu exists.
		ActivityController<Website205540> controller = Robolectric.buildActivity(Website205540.class).create();
		Website205540 activity = controller.get();
		WebChromeClient chrome = shadowOf(activity.webView).getWebChromeClient();

		// progress before the menu exists appears once it is made
		chrome.onProgressChanged(activity.webView, 30);
		controller.start().postCreate(null).resume().visible();
		idle();
		MenuItem refresh = ReflectionHelpers.getField(activity, "refreshItem");
		assertTrue(refresh.getActionView() instanceof ProgressBar);

		// Progress of 100 clears the flag and removes the spinner from the refresh item.
		chrome.onProgressChanged(activity.webView, 100);
		assertNull(refresh.getActionView());
		assertFalse(activity.showProgressOnCreate);

		// Tapping refresh reloads the WebView once.
		assertTrue(shadowOf(activity).clickMenuItem(R.id.refresh));
		assertEquals(1, shadowOf(activity.webView).getReloadInvocations());
	}

	@Test
	public void aboutOpensTheAboutDialog()
	{
		Website205536 activity = Robolectric.buildActivity(Website205536.class).setup().get();
		idle();

		assertTrue(shadowOf(activity).clickMenuItem(R.id.about));
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertEquals(activity.getString(R.string.app_name), shadowOf(dialog).getTitle());
		// The message is the package's version name, which is 1.0 in this test build.
		assertEquals("1.0", shadowOf(dialog).getMessage());
	}

	@Test
	public void dropDownListsTheScreensAndOpensTheChosenOne()
	{
		Website205544 activity = Robolectric.buildActivity(Website205544.class).setup().get();
		idle();
		android.app.ActionBar bar = activity.getActionBar();
		assertEquals(android.app.ActionBar.NAVIGATION_MODE_LIST, bar.getNavigationMode());
		assertEquals(activity.getResources().getStringArray(R.array.activity_titles).length, bar.getNavigationItemCount());
		// Website205544 is at index 13 of the screen list, and building the screen starts nothing.
		assertEquals(13, bar.getSelectedNavigationIndex());
		assertNull(shadowOf(activity).getNextStartedActivity());

		// Choosing index 2 starts Website205533. ThemedActivityCallback then selects 13 again, and
		// that second callback matches startPosition, so nothing more is started.
		bar.setSelectedNavigationItem(2);
		idle();
		assertEquals(Website205533.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		// the selection goes back to this screen, and choosing it opens nothing
		assertEquals(13, bar.getSelectedNavigationIndex());
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void downloadsOpenTheirUrlAndGeolocationFollowsTheScreen()
	{
		Website205537 activity = Robolectric.buildActivity(Website205537.class).setup().get();

		// The download listener turns the URL into an ACTION_VIEW intent whose data is that same
		// URL.
		shadowOf(activity.webView).getDownloadListener().onDownloadStart("http://localhost/file.zip", "agent", "",
				"application/zip", 10);
		Intent view = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals(Uri.parse("http://localhost/file.zip"), view.getData());

		final List<Boolean> answers = new ArrayList<Boolean>();
		// With geolocationEnabled true, the prompt is answered with allow set to true; retain is
		// always passed as false.
		activity.geolocationEnabled = true;
		shadowOf(activity.webView).getWebChromeClient().onGeolocationPermissionsShowPrompt("http://localhost",
				(origin, allow, retain) -> answers.add(allow));
		assertEquals(List.of(true), answers);
	}
}
