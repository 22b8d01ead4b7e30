package com.mivorio.dev137436.app346290;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * Loads row thumbnails on a background thread: the icon of the activity at the row's index of
 * activity_classes, kept in the disk cache and shown on the row's view on the main thread.
 */
final class ImageLoader
{
	final DiskImageCache cache;
	final Queue<ImageLoadRequest> requests = new ConcurrentLinkedQueue<ImageLoadRequest>();

	private final Context context;
	private final Handler mainHandler = new Handler(Looper.getMainLooper());
	private volatile Resources resources;

	/**
	 * Ends once the queue is empty; the adapter starts a new thread for later requests.
	 */
	final Runnable loaderTask = new Runnable()
	{
		public void run()
		{
			ImageLoadRequest request;
			while ((request = requests.poll()) != null)
			{
				if (!cache.contains(request.position))
				{
					storeThumbnail(request.position);
				}
				final Drawable image = cache.get(request.position);
				final ImageViewTarget target = request.target;
				mainHandler.post(new Runnable()
				{
					public void run()
					{
						target.setImage(image);
					}
				});
			}
		}
	};

	Thread loaderThread = new Thread(loaderTask);

	ImageLoader(DiskImageCache cache, Context context)
	{
		this.cache = cache;
		this.context = context;
		this.resources = context.getResources();
	}

	/**
	 * The thumbnails drawn from now on take their size from these resources.
	 */
	final void setResources(Resources res)
	{
		resources = res;
	}

	/**
	 * Drops the queued requests, so the loader thread ends after the one it is loading.
	 */
	final void stop()
	{
		requests.clear();
	}

	private void storeThumbnail(int position)
	{
		try
		{
			final ComponentName component = new ComponentName(context, ActivityUtils.classNameAt(context, position));
			final Drawable icon = context.getPackageManager().getActivityIcon(component);
			final int size = resources.getDimensionPixelSize(android.R.dimen.app_icon_size);
			final Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
			icon.setBounds(0, 0, size, size);
			icon.draw(new Canvas(bitmap));
			cache.put(position, bitmap);
		}
		catch (PackageManager.NameNotFoundException e)
		{
			e.printStackTrace();
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
	}
}
