package com.mivorio.dev137436.app346290;

/**
 * A queued thumbnail load: the row to load and the view to show it on. The loader argument only
 * tells which loader's queue the request is made for.
 */
final class ImageLoadRequest
{
	int position;
	ImageViewTarget target;

	ImageLoadRequest(ImageLoader loader, byte unused)
	{
	}
}
