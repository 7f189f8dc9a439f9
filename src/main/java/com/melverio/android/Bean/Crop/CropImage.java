/*
 * Lets the user pick part of a picture and save it. onCreate reads the extras, decodes the file at
 * reduced size and builds a CropView above a cancel and save bar. CropView keeps the crop frame in
 * bitmap pixels and converts between bitmap and view pixels with a factor and offset that are
 * recomputed on every draw, so dragging and saving both work in bitmap coordinates. save reads the
 * frame through getCropRect and writes a JPEG to the cache directory, and onClick turns that path
 * into the activity result.
 */
package com.melverio.android.Bean.Crop;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;

/**
 * 裁剪图片: extras "image-path" (the picture to crop), "scale", "aspectX"/"aspectY" (the frame's
 * ratio). The frame can be dragged over the picture; "保存" writes the cropped part as a JPEG and
 * returns its path under "image-path" with RESULT_OK, "取消" returns RESULT_CANCELED.
 */
public class CropImage extends Activity implements View.OnClickListener {

	// Pictures are decoded at most this many pixels on their longer side
	private static final int MAX_SIDE = 1024;

	/**
	 * The decoded picture, passed by reference to the CropView; save cuts from this same bitmap,
	 * so the frame's coordinates apply to it directly.
	 */
	private Bitmap bitmap;
	private CropView cropView;
	private Button saveButton;
	private Button cancelButton;
	private boolean scale;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		String path = intent.getStringExtra("image-path");
		// Missing extras fall back to scaling on and an aspect of 0; a 0 in either aspect value
		// gives a free frame that covers the whole picture.
		scale = intent.getBooleanExtra("scale", true);
		int aspectX = intent.getIntExtra("aspectX", 0);
		int aspectY = intent.getIntExtra("aspectY", 0);

		// A missing path or an unreadable or undecodable file ends the activity as cancelled
		// before any view is built; the return keeps onCreate from using the null bitmap.
		bitmap = path == null ? null : decode(path);
		if (bitmap == null) {
			setResult(RESULT_CANCELED);
			finish();
			return;
		}

		LinearLayout root = new LinearLayout(this);
		root.setOrientation(LinearLayout.VERTICAL);
		root.setBackgroundColor(Color.BLACK);

		cropView = new CropView(this, bitmap, aspectX, aspectY, scale);
		// Height 0 with weight 1 gives the crop view all the height left after the button bar.
		root.addView(cropView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));

		LinearLayout bar = new LinearLayout(this);
		bar.setOrientation(LinearLayout.HORIZONTAL);
		cancelButton = new Button(this);
		cancelButton.setText("取消");
		cancelButton.setOnClickListener(this);
		saveButton = new Button(this);
		saveButton.setText("保存");
		saveButton.setOnClickListener(this);
		bar.addView(cancelButton, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
		bar.addView(saveButton, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
		root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

		setContentView(root);
	}

	/**
	 * Reads the file once and decodes the bytes twice: a bounds-only pass to get the size, then a
	 * real decode with the chosen sample size; an IOException gives null.
	 */
	private static Bitmap decode(String path) {
		byte[] data;
		try {
			data = Files.readAllBytes(new File(path).toPath());
		} catch (IOException e) {
			return null;
		}
		BitmapFactory.Options bounds = new BitmapFactory.Options();
		bounds.inJustDecodeBounds = true;
		BitmapFactory.decodeByteArray(data, 0, data.length, bounds);
		int sample = 1;
		// Doubles the sample until both sides fit MAX_SIDE; for a 3000x2000 picture, 1 gives 3000,
		// 2 gives 1500 and 4 gives 750x500, so sample ends at 4.
		while (bounds.outWidth / sample > MAX_SIDE || bounds.outHeight / sample > MAX_SIDE) {
			sample *= 2;
		}
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inSampleSize = sample;
		// Returns null when the bytes are not a picture, which onCreate treats as a cancel.
		return BitmapFactory.decodeByteArray(data, 0, data.length, options);
	}

	@Override
	public void onClick(View v) {
		if (v == saveButton) {
			// A null path from save reports cancellation, so the caller sees RESULT_OK only
			// together with a written file path.
			String out = save(cropView.getCropRect());
			if (out != null) {
				Intent data = new Intent();
				data.putExtra("image-path", out);
				setResult(RESULT_OK, data);
			} else {
				setResult(RESULT_CANCELED);
			}
			finish();
		} else if (v == cancelButton) {
			setResult(RESULT_CANCELED);
			finish();
		}
	}

	/** Writes the part of the bitmap inside rect (bitmap pixels) to a new JPEG; null on failure. */
	private String save(RectF rect) {
		// Rounds the frame to whole pixels and clamps it into the bitmap: with a bitmap 800 wide
		// and a frame at left 700.4, width 120, x is 700 and w is min(100, 120) = 100; the lower
		// bound of 1 keeps createBitmap from getting a zero size.
		int x = Math.max(0, Math.round(rect.left));
		int y = Math.max(0, Math.round(rect.top));
		int w = Math.max(1, Math.min(bitmap.getWidth() - x, Math.round(rect.width())));
		int h = Math.max(1, Math.min(bitmap.getHeight() - y, Math.round(rect.height())));
		Bitmap cropped = Bitmap.createBitmap(bitmap, x, y, w, h);
		// Prefers the external cache directory and falls back to the internal cache when that
		// returns null.
		File dir = getExternalCacheDir() != null ? getExternalCacheDir() : getCacheDir();
		// The timestamp gives each save a new file name, so earlier results are not overwritten.
		File file = new File(dir, "crop_" + System.currentTimeMillis() + ".jpg");
		FileOutputStream stream = null;
		try {
			stream = new FileOutputStream(file);
			cropped.compress(Bitmap.CompressFormat.JPEG, 90, stream);
			return file.getAbsolutePath();
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		} finally {
			// Closing in finally releases the stream on both the success return and the error
			// path.
			if (stream != null) {
				try {
					stream.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * Shows the picture fitted into the view with the crop frame over it; a drag moves the frame.
	 * The frame is the largest one of ratio aspectX:aspectY (or the whole picture when no ratio is
	 * given) that fits; with scale it is drawn at the fitted size, otherwise at most 1:1.
	 */
	static final class CropView extends View {
		private final Bitmap bitmap;
		// Crop frame in bitmap pixels
		private final RectF crop = new RectF();
		private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
		private final Paint shade = new Paint();
		private final Paint frame = new Paint();
		private final boolean scale;
		/**
		 * factor turns bitmap pixels into view pixels and the offsets centre the scaled picture;
		 * layoutBitmap sets them before each draw and onTouchEvent reads them.
		 */
		private float factor = 1f;
		private float offsetX, offsetY;
		/**
		 * Finger position of the previous event in view pixels, so each move adds only the
		 * distance since the last one.
		 */
		private float lastX, lastY;

		CropView(Context context, Bitmap bitmap, int aspectX, int aspectY, boolean scale) {
			super(context);
			this.bitmap = bitmap;
			this.scale = scale;
			shade.setColor(0x99000000);
			frame.setColor(Color.WHITE);
			frame.setStyle(Paint.Style.STROKE);
			frame.setStrokeWidth(3);
			float bw = bitmap.getWidth(), bh = bitmap.getHeight();
			float w = bw, h = bh;
			// Trims the longer direction so the frame keeps aspectX:aspectY and stays centred: for
			// 1000x600 at 1:1, 1000 > 600, so w = 600 and crop is (200, 0, 800, 600); for 600x1000
			// at 4:3, 1800 < 4000, so h = 450 and crop is (0, 275, 600, 725).
			if (aspectX > 0 && aspectY > 0) {
				if (bw * aspectY > bh * aspectX) {
					w = bh * aspectX / aspectY;
				} else {
					h = bw * aspectY / aspectX;
				}
			}
			crop.set((bw - w) / 2, (bh - h) / 2, (bw + w) / 2, (bh + h) / 2);
		}

		RectF getCropRect() {
			// Returns a copy, so the caller cannot move the frame by changing the returned rect.
			return new RectF(crop);
		}

		private void layoutBitmap() {
			// For a 1080x1500 view and a 1000x600 bitmap, fit is min(1.08, 2.5) = 1.08; with scale
			// the factor is 1.08, without it the factor is 1. A view with no size yet gives 0,
			// which falls back to 1 so onTouchEvent never divides by zero.
			float fit = Math.min(getWidth() / (float) bitmap.getWidth(), getHeight() / (float) bitmap.getHeight());
			factor = scale ? fit : Math.min(1f, fit);
			if (factor <= 0) {
				factor = 1f;
			}
			offsetX = (getWidth() - bitmap.getWidth() * factor) / 2;
			offsetY = (getHeight() - bitmap.getHeight() * factor) / 2;
		}

		@Override
		protected void onDraw(Canvas canvas) {
			// Recomputed on every draw, so a change in view size is picked up without a separate
			// size callback.
			layoutBitmap();
			canvas.save();
			canvas.translate(offsetX, offsetY);
			canvas.scale(factor, factor);
			canvas.drawBitmap(bitmap, 0, 0, paint);
			canvas.restore();
			// Maps the frame from bitmap pixels to view pixels; the four shade rectangles above,
			// below, left and right of it darken everything outside without overlapping.
			float l = offsetX + crop.left * factor, t = offsetY + crop.top * factor;
			float r = offsetX + crop.right * factor, b = offsetY + crop.bottom * factor;
			canvas.drawRect(0, 0, getWidth(), t, shade);
			canvas.drawRect(0, b, getWidth(), getHeight(), shade);
			canvas.drawRect(0, t, l, b, shade);
			canvas.drawRect(r, t, getWidth(), b, shade);
			canvas.drawRect(l, t, r, b, frame);
		}

		@Override
		public boolean onTouchEvent(MotionEvent event) {
			switch (event.getAction()) {
			// Returning true for the down event makes the view receive the move events that
			// follow.
			case MotionEvent.ACTION_DOWN:
				lastX = event.getX();
				lastY = event.getY();
				return true;
			case MotionEvent.ACTION_MOVE:
				// Dividing by factor turns finger distance into bitmap pixels, so the frame
				// follows the finger at any zoom.
				float dx = (event.getX() - lastX) / factor;
				float dy = (event.getY() - lastY) / factor;
				lastX = event.getX();
				lastY = event.getY();
				// Limits the step so the frame stays inside the bitmap: with crop.left at 5 and dx
				// at -20, dx becomes -5 and the frame stops at the left edge.
				dx = Math.max(-crop.left, Math.min(dx, bitmap.getWidth() - crop.right));
				dy = Math.max(-crop.top, Math.min(dy, bitmap.getHeight() - crop.bottom));
				crop.offset(dx, dy);
				invalidate();
				return true;
			default:
				return super.onTouchEvent(event);
			}
		}
	}
}
