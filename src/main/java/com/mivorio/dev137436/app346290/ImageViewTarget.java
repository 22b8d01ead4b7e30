package com.mivorio.dev137436.app346290;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

/**
 * Shows a loaded thumbnail, unless the view has since been tagged for another row.
 */
final class ImageViewTarget
{
	final ImageView view;
	final int position;

	ImageViewTarget(ImageView view, int position)
	{
		this.view = view;
		this.position = position;
	}

	final void setImage(Drawable image)
	{
		if (Integer.valueOf(position).equals(view.getTag()))
		{
			view.setImageDrawable(image);
			view.setTag(null);
		}
	}
}
