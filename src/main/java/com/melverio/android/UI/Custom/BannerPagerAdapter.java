/*
 * Pager adapter that cycles through a fixed array of ImageViews without end. Pages are reported as
 * Integer.MAX_VALUE, and each position maps to image position % imageCount.
 */
package com.melverio.android.UI.Custom;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * 自动循环滑屏适配器<br>
 */
public class BannerPagerAdapter extends PagerAdapter {
	/** 视图 */
	private ImageView[] images;
	
	/** 视图数目 */
	private int imageCount;

	public BannerPagerAdapter(ImageView[] images) {
		this.images = images;
		this.imageCount = images.length;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		// With three or fewer images, the view being destroyed can be the same object another
		// nearby position still shows, so it is left attached.
		if (imageCount > 3) {
			container.removeView(images[position % imageCount]);
		}
	}

	@Override
	public int getCount() {
		// With more than one image, the huge count lets the user page on almost without end. For
		// example, with 4 images, position 10 shows image 2.
		return imageCount > 1 ? Integer.MAX_VALUE : 1;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		try {
			// Adding a view that already has a parent throws, and the throw is ignored, so a view
			// already in place simply stays.
			container.addView(images[position % imageCount], 0);
		} catch (Exception e) {
			
		}

		return images[position % imageCount];
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

}
