package com.mivorio.dev137436.app346290;

/**
 * A queued thumbnail load: the row to load and the view to show it on.
 */
final class ImageLoadRequest
{
	final ImageLoader loader;
	int position;
	ImageViewTarget target;

	ImageLoadRequest(ImageLoader loader, byte unused)
	{
		this.loader = loader;
	}
}
