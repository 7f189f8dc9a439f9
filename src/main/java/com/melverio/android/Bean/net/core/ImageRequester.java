/*
 * Downloads and decodes one image per call on the AsyncTask thread pool, then shows it on the main
 * thread.
 */
package com.melverio.android.Bean.net.core;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;

/**
 * 图片下载：异步取图，ImageView 的 tag 仍是该地址时才显示
 */
public final class ImageRequester {

	public final void requestImage(final String url, final ImageView imageView, Object options, int thumbSize, int flag) {
		new AsyncTask<Object, Object, Bitmap>() {
			@Override
			protected Bitmap doInBackground(Object... params) {
				try {
					InputStream in = new URL(url).openStream();
					try {
						return BitmapFactory.decodeStream(in);
					} finally {
						in.close();
					}
				} catch (Exception e) {
					// Any failure, a bad URL included, yields null, and the view is left as it
					// was.
					return null;
				}
			}

			@Override
			protected void onPostExecute(Bitmap bitmap) {
				// A view whose tag was changed to another URL in the meantime keeps its newer
				// image, so callers must set the tag to url for the image to appear.
				if (bitmap != null && url.equals(imageView.getTag()))
					imageView.setImageBitmap(bitmap);
			}
		}.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
	}
}
