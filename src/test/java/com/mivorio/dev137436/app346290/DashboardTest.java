/*
 * Runs the app under Robolectric and checks three things. The first is that the manifest launches
 * the Dashboard, whose rows open the screens. The second is that row thumbnails pass through the
 * background loader, the disk cache and the ImageViewTarget tag check. The third is the sample
 * size rule behind thumbnail decoding. The thumbnail test stubs nothing: it waits for the real
 * loader thread, then drains the main looper so the posted setImage calls run.
 */
package com.mivorio.dev137436.app346290;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/**
 * The launcher list, its row thumbnails and the sample size rule their decoding rests on.
 */
@RunWith(RobolectricTestRunner.class)
public class DashboardTest
{
	@After
	public void resetTextureSize()
	{
		// The texture limits are static, so the 256 set in the sample size test is reset here;
		// otherwise it would carry into the other tests.
		ImageSizeUtils.maxWidth = 0;
		ImageSizeUtils.maxHeight = 0;
	}

	@Test
	@SuppressWarnings("unchecked")
	public void startsOnTheDashboardWhoseRowsOpenTheScreens() throws Exception
	{
		Application app = RuntimeEnvironment.getApplication();
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		// The launcher class is read from the manifest's launch intent rather than named here, so
		// the test also proves the manifest points at Dashboard.
		Class<? extends Activity> launcher = (Class<? extends Activity>)Class.forName(launch.getComponent().getClassName());
		Activity dashboard = Robolectric.buildActivity(launcher, launch).setup().get();
		assertTrue(dashboard instanceof Dashboard);

		ListView list = ((Dashboard)dashboard).getListView();
		String[] titles = app.getResources().getStringArray(R.array.activity_titles);
		assertEquals(titles.length, list.getAdapter().getCount());
		View first = list.getChildAt(0);
		assertEquals(titles[0], ((TextView)first.findViewById(R.id.dashboard_title)).getText().toString());
		TextView subtitle = (TextView)first.findViewById(R.id.dashboard_subtitle);
		// Only the first row carries the visible subtitle; the second row's subtitle view is GONE.
		assertEquals("Start here", subtitle.getText().toString());
		assertEquals(View.VISIBLE, subtitle.getVisibility());
		assertEquals(View.GONE, list.getChildAt(1).findViewById(R.id.dashboard_subtitle).getVisibility());
		assertEquals(R.drawable.dash_list_selector_holo_light, shadowOf(first.getBackground()).getCreatedFromResId());

		// Row 4 maps to Website205535 through the class list, so this checks the row-to-class
		// mapping end to end.
		shadowOf(list).performItemClick(4);
		Intent opened = shadowOf(dashboard).getNextStartedActivity();
		assertEquals(Website205535.class.getName(), opened.getComponent().getClassName());

		Website205535 website = Robolectric.buildActivity(Website205535.class, opened).setup().get();
		// Home on a screen goes back to the Dashboard with FLAG_ACTIVITY_CLEAR_TOP, so the
		// existing dashboard is reused rather than a new one being stacked.
		assertTrue(shadowOf(website).clickMenuItem(android.R.id.home));
		Intent home = shadowOf(website).getNextStartedActivity();
		assertEquals(Dashboard.class.getName(), home.getComponent().getClassName());
		assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
	}

	/** The app's own row is text only; this one has a thumbnail view. */
	static final class IconListAdapter extends ActivityListAdapter
	{
		IconListAdapter(Application app)
		{
			super(app);
			// These fields are set after super(app), so they replace what ActivityListAdapter
			// chose. The platform's activity_list_item supplies text1 and icon, and NO_ID means
			// there is no subtitle view.
			layoutResId = android.R.layout.activity_list_item;
			titleId = android.R.id.text1;
			subtitleId = View.NO_ID;
			thumbnailId = android.R.id.icon;
		}
	}

	@Test
	public void thumbnailsLoadInTheBackgroundIntoTheCacheAndTheirRow() throws Exception
	{
		Application app = RuntimeEnvironment.getApplication();
		IconListAdapter adapter = new IconListAdapter(app);
		// The loader is private to the adapter, so it is read by reflection so the test can join
		// its thread and inspect its cache.
		ImageLoader loader = ReflectionHelpers.getField(adapter, "imageLoader");
		FrameLayout parent = new FrameLayout(app);

		ImageView queued = (ImageView)adapter.getView(3, null, parent).findViewById(android.R.id.icon);
		ImageView reused = (ImageView)adapter.getView(5, null, parent).findViewById(android.R.id.icon);
		// Retagging row 5's view as 7 acts like a view recycled for another row, so
		// ImageViewTarget.setImage must leave it alone.
		reused.setTag(Integer.valueOf(7));
		// loaderTask returns once the queue is empty, so joining waits until both requests have
		// been served.
		loader.loaderThread.join();
		// Runs the setImage calls that the loader posted to the main looper.
		shadowOf(Looper.getMainLooper()).idle();

		assertTrue(loader.cache.contains(3));
		assertNotNull(bitmapOf(queued));
		assertNull(queued.getTag());
		// The retagged view keeps its empty placeholder bitmap and its tag of 7, so no image went
		// to the wrong row.
		assertNull(bitmapOf(reused));
		assertEquals(Integer.valueOf(7), reused.getTag());

		// With 3.png now on disk, the image is present as soon as getView returns, and no tag is
		// left pending.
		ImageView cached = (ImageView)adapter.getView(3, null, parent).findViewById(android.R.id.icon);
		assertNotNull(bitmapOf(cached));
		assertNull(cached.getTag());

		// A queued request has to be dropped by recycle, so a running loader thread stops after
		// its current item.
		loader.requests.add(new ImageLoadRequest(loader, (byte)0));
		adapter.recycle();
		assertTrue(loader.requests.isEmpty());
	}

	/** An ImageView shows an empty BitmapDrawable while its row is loading. */
	private static Bitmap bitmapOf(ImageView view)
	{
		return ((BitmapDrawable)view.getDrawable()).getBitmap();
	}

	@Test
	public void sampleSizeIsTheSmallestPowerOfTwoThatFits()
	{
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.outWidth = 3000;
		options.outHeight = 2000;
		// At a sample size of 2 the image would be 1500 by 1000, which is larger than 800 by 600.
		// At 4 it is 750 by 500, which fits, so 4 is the answer; a request of the full size needs
		// no scaling.
		assertEquals(4, ImageSizeUtils.calculateInSampleSize(options, 800, 600));
		assertEquals(1, ImageSizeUtils.calculateInSampleSize(options, 3000, 2000));

		// a max texture size below 1024 replaces the request
		ImageSizeUtils.maxWidth = 256;
		ImageSizeUtils.maxHeight = 256;
		// With a limit of 256: a sample size of 8 gives a width of 375, which is still over 256,
		// while 16 gives 187 by 125, which fits.
		assertEquals(16, ImageSizeUtils.calculateInSampleSize(options, 3000, 2000));
	}
}
