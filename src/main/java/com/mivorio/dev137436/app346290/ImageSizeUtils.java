package com.mivorio.dev137436.app346290;

import android.graphics.BitmapFactory;

public final class ImageSizeUtils
{
	/**
	 * Max texture size; zero or less means unset, and 1024 is used instead.
	 */
	static int maxWidth;
	static int maxHeight;

	/**
	 * Calculate an inSampleSize for use in a {@link BitmapFactory.Options} object when decoding
	 * bitmaps using the decode* methods from {@link BitmapFactory}. This implementation calculates
	 * the smallest inSampleSize that is a power of 2 and will result in the final decoded bitmap
	 * having a width and height no larger than the requested width and height.
	 * 
	 * @param options
	 *            An options object with out* params already populated (run through a decode*
	 *            method with inJustDecodeBounds==true
	 * @param reqWidth
	 *            The requested width of the resulting bitmap
	 * @param reqHeight
	 *            The requested height of the resulting bitmap
	 * @return The value to be used for inSampleSize
	 */
	static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight)
	{
		// raw height and width of image
		final int height = options.outHeight;
		final int width = options.outWidth;
		int inSampleSize = 1;

		int maxWidth = 1024;
		int maxHeight = 1024;

		if (ImageSizeUtils.maxWidth > 0)
		{
			maxWidth = ImageSizeUtils.maxWidth;
		}
		if (ImageSizeUtils.maxHeight > 0)
		{
			maxHeight = ImageSizeUtils.maxHeight;
		}

		// use the max texture size when it is below the requested maximum of 1024
		final int newReqWidth = (1024 > maxWidth) ? maxWidth : reqWidth;
		final int newReqHeight = (1024 > maxHeight) ? maxHeight : reqHeight;

		// Result is always a power of 2 and at least 1. Example: a 3000 x 2000 image with a
		// request of 800 x 600 gives 4, decoding to 750 x 500.
		if (height > newReqHeight || width > newReqWidth)
		{
			// calculate as many nearest power of 2s
			while ((height / inSampleSize) > newReqHeight || (width / inSampleSize) > newReqWidth)
			{
				inSampleSize *= 2;
			}
		}

		return inSampleSize;
	}
}
