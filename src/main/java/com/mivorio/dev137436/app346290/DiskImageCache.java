/*
 * Stores one PNG per list position in the context's cache directory and reads it back as a
 * Drawable. put writes the bitmap. get decodes it in two passes: the first reads only the size,
 * and the second decodes with a sample size fitted to 1024 by 1024.
 */
package com.mivorio.dev137436.app346290;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Keeps one PNG per row position in the context's cache folder.
 */
final class DiskImageCache
{
	private final Context context;

	DiskImageCache(Context context)
	{
		this.context = context;
	}

	private File fileFor(int position)
	{
		// The file name is just the position, such as 3.png, so a second put for a position
		// overwrites the first.
		return new File(context.getCacheDir(), position + ".png");
	}

	final boolean contains(int position)
	{
		return fileFor(position).exists();
	}

	/**
	 * Returns null when nothing is stored for the position.
	 */
	final Drawable get(int position)
	{
		if (!contains(position))
		{
			return null;
		}
		final String path = fileFor(position).getPath();
		final BitmapFactory.Options options = new BitmapFactory.Options();
		// With inJustDecodeBounds set, decodeFile fills in outWidth and outHeight and allocates no
		// pixels, so the sample size is known before the real decode.
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, options);
		options.inSampleSize = ImageSizeUtils.calculateInSampleSize(options, 1024, 1024);
		options.inJustDecodeBounds = false;
		final Bitmap bitmap = BitmapFactory.decodeFile(path, options);
		return (bitmap != null) ? new BitmapDrawable(context.getResources(), bitmap) : null;
	}

	final void put(int position, Bitmap bitmap) throws IOException
	{
		final FileOutputStream out = new FileOutputStream(fileFor(position));
		try
		{
			// PNG is lossless, so the quality value of 100 has no effect.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		finally
		{
			// Closing in finally releases the file even when compress throws.
			out.close();
		}
	}
}
