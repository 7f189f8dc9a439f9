package com.melverio.android.Model.image;

import android.text.TextUtils;
import android.widget.ImageView;

import com.melverio.android.R;
import com.melverio.android.Bean.net.core.ApiService;
import com.melverio.android.Bean.net.core.AppManager;
import com.melverio.android.Bean.net.core.ImageRequester;

/**
 * 图片加载类
 * 
 */
public final class ImageLoader {

	/** Api */
	private ApiService apiService = null;

	/** 图片加载器 */
	private ImageRequester imageRequester = null;

	/**
	 * Public Constructor
	 */
	public ImageLoader() {
		super();
		this.apiService = AppManager.getInstance().getApiService();
		this.imageRequester = AppManager.getInstance().getImageRequester();
	}

	/**
	 * 加载指定路径的图片到ImageView中
	 * 
	 * @param imageView
	 *            图片容器
	 * @param url
	 *            图片路径
	 * @return true 执行加载操作，false未执行加载操作
	 */
	public final boolean loadImage(ImageView imageView, String url) {
		// The defaults are the ad placeholder and a thumb size of 256.
		return this.loadImage(imageView, url, R.drawable.default_ad_image, 256);
	}

	/**
	 * 加载指定路径的缩略图到ImageView中
	 * 
	 * @param imageView
	 *            图片容器
	 * @param url
	 *            图片路径
	 * @param thumbSize
	 *            缩略图大小
	 * @return true 执行加载操作，false未执行加载操作
	 */
	public final boolean loadImage(ImageView imageView, String url,
			int thumbSize) {
		return this.loadImage(imageView, url, R.drawable.default_avatar_large,
				thumbSize);
	}

	/**
	 * 加载指定路径的缩略图到ImageView中
	 * 
	 * @param imageView
	 *            图片容器
	 * @param url
	 *            图片路径
	 * @param defaultResId
	 *            默认图片
	 * @param thumbSize
	 *            缩略图大小
	 * @return true 执行加载操作，false未执行加载操作
	 */
	public final boolean loadImage(ImageView imageView, String url,
			int defaultResId, int thumbSize) {
		boolean load = false;
		// Returns false without doing anything when there is no view.
		if (imageView == null)
			return load;

		// An empty URL clears the tag, so any later non-empty URL counts as a change and resets
		// the placeholder. No request is made.
		if (TextUtils.isEmpty(url)) {
			imageView.setTag("");
			imageView.setImageResource(defaultResId);
			return load;
		}

		// The placeholder is set only when the view's URL differs from its tag. Reloading the same
		// URL keeps the current image instead of flashing the default.
		if (!url.equals(imageView.getTag())) {
			imageView.setImageResource(defaultResId);
		}

		// The tag holds the last URL requested for this view, and the check above compares against
		// it.
		imageView.setTag(url);
		this.imageRequester.requestImage(url, imageView, null, thumbSize, 0);
		load = true;

		return load;
	}

	/**
	 * 加载指定路径的头像缩略图到ImageView中
	 * 
	 * @param imageView
	 *            图片容器
	 * @param url
	 *            图片路径
	 * @param thumbSize
	 *            缩略图大小
	 * @return true 执行加载操作，false未执行加载操作
	 */
	public final boolean loadAvatar(ImageView imageView, String url,
			int thumbSize) {
		return this.loadImage(imageView, url, R.drawable.default_avatar,
				thumbSize);
	}
}
