/*
 * Backs a list of activity rows. The constructor loads parallel title and subtitle string arrays
 * and creates an ImageLoader over a disk image cache. getView fills each row through a holder
 * stored in the row's tag, showing a cached thumbnail or queueing a load request and starting the
 * loader's thread. The row count comes from titles, so subtitles needs at least as many entries.
 * recycle stops the loader when the list is done, and updateResources hands new Resources to the
 * loader.
 */
package com.mivorio.dev137436.app346290;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

public class ActivityListAdapter extends BaseAdapter
{
	/**
	 * These fields are protected so subclasses can swap the row layout; getView skips any of these
	 * views that findViewById does not find in the layout.
	 */
	protected int layoutResId = R.layout.mivorio_dashboard_list_row_text_only;
	protected int titleId = R.id.dashboard_title;
	protected int subtitleId = R.id.dashboard_subtitle;
	protected int thumbnailId = R.id.dashboard_thumbnail;

	private final Context context;
	private TypedArray typedArray = null;
	private ImageLoader imageLoader = null;
	private Bitmap placeholderBitmap = null;
	private int secondaryColor;

	private String titles[];
	private String subtitles[];

	protected final LayoutInflater inflater;

	public ActivityListAdapter(Context ctx)
	{
		context = ctx;
		inflater = LayoutInflater.from(ctx);

		// get resources
		Resources res = ctx.getResources();
		// Without resources only the fallback color is set; titles, subtitles and the image loader
		// stay null.
		if (res != null)
		{
			titles = res.getStringArray(R.array.activity_titles);
			subtitles = res.getStringArray(R.array.activity_subtitles);

			// create the image loader
			imageLoader = new ImageLoader(new DiskImageCache(ctx), ctx);

			try
			{
				secondaryColor = res.getColor(R.color.secondary_color);
			}
			catch (Resources.NotFoundException e)
			{
				// The same fallback color is used whether the color resource is missing or there
				// are no resources at all.
				secondaryColor = 0xff0084c1;
			}
			// Returning here skips the fallback assignment below, which is only for the
			// no-resources path.
			return;
		}
		secondaryColor = 0xff0084c1;
	}

	/**
	 * Each step is null-guarded, so this also runs when the constructor had no resources or no
	 * typed array was ever set.
	 */
	public final void recycle()
	{
		if (typedArray != null)
		{
			typedArray.recycle();
		}
		if (this.imageLoader != null)
		{
			this.imageLoader.stop();
		}
	}

	/**
	 * Does nothing for a null context or when no loader was created; otherwise passes the
	 * context's current resources to the loader.
	 */
	public final void updateResources(Context ctx)
	{
		if (ctx == null)
		{
			return;
		}
		if (this.imageLoader == null)
		{
			return;
		}
		final Resources res = ctx.getResources();
		if (res != null)
		{
			this.imageLoader.setResources(res);
		}
	}

	public int getCount()
	{
		return titles.length;
	}

	/**
	 * Rows are identified only by position, which is also returned as the id.
	 */
	public Object getItem(int position)
	{
		return null;
	}

	public long getItemId(int position)
	{
		return position;
	}

	public boolean hasStableIds()
	{
		return true;
	}

	// create or reuse the row for the activity at the given position
	public View getView(int position, View convertView, ViewGroup parent)
	{
		View view = convertView;

		// Only a freshly inflated row gets a new holder; a recycled convertView already carries
		// its holder in the tag.
		if (view == null)
		{
			// inflate the row given the layout specs
			view = this.inflater.inflate(layoutResId, parent, false);
			if (view != null)
			{
				ActivityRowHolder holder = new ActivityRowHolder();

				holder.titleView = (TextView)view.findViewById(titleId);
				holder.subtitleView = (TextView)view.findViewById(subtitleId);
				holder.thumbnailView = (ImageView)view.findViewById(thumbnailId);

				view.setTag(holder);
			}
		}

		if (view != null)
		{
			final ActivityRowHolder holder = (ActivityRowHolder)view.getTag();
			if (holder != null)
			{
				if (holder.thumbnailView != null)
				{
					final ImageViewTarget target = new ImageViewTarget(holder.thumbnailView, position);

					// The tag holds the row's position while its image is pending and is cleared
					// to null once a cached image is shown.
					holder.thumbnailView.setTag(Integer.valueOf(position));

					// use the cached image if there is one, otherwise queue it for loading
					final ImageLoader loader = this.imageLoader;
					Drawable image = null;
					// A cache entry that holds null still counts as a miss and queues a new
					// request.
					if (loader.cache.contains(position))
					{
						image = loader.cache.get(position);
					}
					if (image == null)
					{
						ImageLoadRequest request = new ImageLoadRequest(loader, (byte)0);
						request.position = position;
						request.target = target;
						loader.requests.add(request);

						// start the loader thread, or restart it if it has finished
						if (loader.loaderThread.getState() == Thread.State.NEW)
						{
							loader.loaderThread.start();
						}
						else if (loader.loaderThread.getState() == Thread.State.TERMINATED)
						{
							loader.loaderThread = new Thread(loader.loaderTask);
							loader.loaderThread.start();
						}
					}

					if (image != null)
					{
						holder.thumbnailView.setImageDrawable(image);
						holder.thumbnailView.setTag(null);
					}
					else
					{
						// Clears any image left in a recycled row until its own image arrives.
						holder.thumbnailView.setImageBitmap(null);
					}
				}
				if (holder.subtitleView != null)
				{
					final String subtitle = subtitles[position];
					holder.subtitleView.setText(subtitle);

					// An empty subtitle is hidden with GONE so the row collapses; the VISIBLE
					// branch matters because a recycled row may have been hidden earlier.
					if (subtitle.equals(""))
					{
						holder.subtitleView.setVisibility(View.GONE);
					}
					else
					{
						holder.subtitleView.setVisibility(View.VISIBLE);
					}
				}
				if (holder.titleView != null)
				{
					holder.titleView.setText(titles[position]);
				}
			}
		}
		return view;
	}
}
