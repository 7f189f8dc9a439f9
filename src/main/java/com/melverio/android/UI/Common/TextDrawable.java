/*
 * Drawable that renders a text string with a TextPaint configured from the theme's textAppearance.
 * The constructor resolves size, typeface, style and colour from that appearance, with defaults
 * for anything missing. Each change to text, size or typeface rebuilds a StaticLayout as wide as
 * the text's desired width, and that layout's size becomes the intrinsic size. Colour follows the
 * drawable state through the stored ColorStateList.
 */
package com.melverio.android.UI.Common;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.TypedValue;

/**
 * 文字drawable
 *
 */
public final class TextDrawable extends Drawable {
	
	private static final int[] TEXT_APPEARANCE_ATTRS = {android.R.attr.textAppearance};
	
	/**
	 * Order matters: obtainStyledAttributes maps index i to entry i, and the switch cases 0 to 3
	 * rely on that.
	 */
	private static final int[] TEXT_ATTRS = {
		android.R.attr.textSize, android.R.attr.typeface, android.R.attr.textStyle,
		android.R.attr.textColor
	};

	private final TextPaint paint;
	private CharSequence text;
	private ColorStateList textColor;
	private final Resources resources;
	private Layout.Alignment alignment = Layout.Alignment.ALIGN_NORMAL;
	private Rect bounds;
	private StaticLayout layout;
	private Path path;

	//TextDrawable构造方法
	public TextDrawable(final Context context) 
	{
		
		// text and bounds are set before applyTextSize and applyTypeface, because those call
		// updateLayout, which reads both.
		this.text = "";
		
		this.resources = context.getResources();

		this.bounds = new Rect();

		this.paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);

		paint.density = resources.getDisplayMetrics().density;
		
		paint.setDither(true);

		// Defaults used when the theme gives no value: 15 px text with no typeface or style index.
		int textSize = 15;
		int typefaceIndex = -1;
		int styleIndex = -1;
		ColorStateList textColorList = null;

		TypedArray textAppearance;

		//获取主题的文字属性
		Resources.Theme theme = context.getTheme();
		
		textAppearance = theme.obtainStyledAttributes(TEXT_APPEARANCE_ATTRS);
		
		// A result of -1 means the theme has no textAppearance, and the attribute read below is
		// then skipped.
		int textAppearanceId = textAppearance.getResourceId(0, -1);
		
		textAppearance.recycle();

		//根据文字属性获取资源,初始化textColorList
		if (textAppearanceId != -1) {
			textAppearance = context.obtainStyledAttributes(textAppearanceId, TEXT_ATTRS);
		} 
		else {
			textAppearance = null;
		}
		
		//从资源中获取文字样式的属性值
		if (textAppearance != null) {
			final int n = textAppearance.getIndexCount();
			
			for (int i = 0; i < n; i++) {
				int attr = textAppearance.getIndex(i);
				
				switch (attr) 
				{
					case 0:
						textSize = textAppearance.getDimensionPixelSize(attr, textSize);
						break;
						
					case 1:
						typefaceIndex = textAppearance.getInt(attr, typefaceIndex);
						break;
						
					case 2:
						styleIndex = textAppearance.getInt(attr, styleIndex);
						break;
						
					case 3:
						textColorList = textAppearance.getColorStateList(attr);
						break;
				}
			}
			textAppearance.recycle();
		}

		//如果没有设置字体的颜色资源，字体颜色默认为黑色
		if (textColorList == null) {
			textColorList = ColorStateList.valueOf(0xFF000000);
		} 
		
		//设置textColor和textSize
		applyTextColor(textColorList);
		
		applyTextSize(textSize);

		Typeface typeface = null;
		
		// Any other index, including the -1 default, leaves typeface null, so the paint's default
		// is used.
		switch (typefaceIndex) 
		{
			case 1:
				typeface = Typeface.SANS_SERIF;break;
		
			case 2:
				typeface = Typeface.SERIF;break;
		
			case 3:
				typeface = Typeface.MONOSPACE;break;
		}

		//设置textStyle
		if (styleIndex > 0) {
			Typeface tf;
			if (typeface == null) 
			{
				tf = Typeface.defaultFromStyle(styleIndex);
			} 
			else 
			{
				tf = Typeface.create(typeface, styleIndex);
			}

			applyTypeface(tf);
			
			int typefaceStyle = tf != null ? tf.getStyle() : 0;
			
			// Style bits the chosen typeface lacks are simulated. For example, styleIndex 3 (bold
			// and italic) with a typeface of style 1 gives need 2, so only the -0.25 skew is
			// added.
			int need = styleIndex & ~typefaceStyle;
			
			paint.setFakeBoldText((need & Typeface.BOLD) != 0);
			
			paint.setTextSkewX((need & Typeface.ITALIC) != 0 ? -0.25f : 0);
		} 
		else {
			paint.setFakeBoldText(false);
			paint.setTextSkewX(0);
			applyTypeface(typeface);
		}
	}

	private void updateLayout() {
		
		// When a path is set the text is drawn along it, so no layout or intrinsic size is kept.
		if (this.path != null) {
			this.layout = null;
			this.bounds.setEmpty();
		} else {
			// Rounded up so the measured text fits the layout width; for example, 42.3 becomes 43.
			double w = Math.ceil(Layout.getDesiredWidth(text, paint));
			this.layout = new StaticLayout(text, paint, (int) w, alignment, 1.0f, 0.0f, false);
			this.bounds.set(0, 0, this.layout.getWidth(), this.layout.getHeight());
		}
		invalidateSelf();
	}

	//设置字体颜色
	private void applyTextColor(ColorStateList color) {
		
		this.textColor = color;
		
		updateColorForState(getState());
	}

	private void applyTypeface(Typeface tf) {
		// The reference comparison skips rebuilding the layout when the same Typeface is applied
		// again.
		if (paint.getTypeface() != tf) {
			paint.setTypeface(tf);
			updateLayout();
		}
	}

	//根据状态更新文字颜色
	private boolean updateColorForState(int[] state) {
		
		// -1 is the fallback when no entry matches the state. The returned flag tells
		// onStateChange, and so the framework, whether a redraw is needed.
		int newColor = this.textColor.getColorForState(state, -1);
		
		boolean changed = false;
		
		if (this.paint.getColor() != newColor) {
			this.paint.setColor(newColor);
			changed = true;
		}
		return changed;
	}
	
	//设置文字的大小
	private void applyTextSize(float size) {
		
		if (size != this.paint.getTextSize()) {
			
			this.paint.setTextSize(size);
			
			updateLayout();
		}
	}

	public final void setTextSize(float size) {
		
		 // COMPLEX_UNIT_PX returns size unchanged, so the argument is taken as pixels.
		 applyTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, size, this.resources.getDisplayMetrics()));
	}

	public final void setTextColor(int color) {
		
		applyTextColor(ColorStateList.valueOf(color));
	}

	public final void setText(CharSequence newText) {
		
		// Null becomes empty text, so updateLayout and draw always have a CharSequence.
		this.text = ( newText != null ? newText : "" );
		
		updateLayout();
	}

	@Override
	public final void draw(Canvas canvas) 
	{
		
		final Rect r = getBounds();
		
		int l = r.left;
		
		int t = r.top;
		
		// save and restoreToCount undo the translate, leaving the canvas as it was.
		int count = canvas.save();
		
		canvas.translate(l, t);

		if (this.path == null) {
			this.layout.draw(canvas);
		} else {
			canvas.drawTextOnPath(this.text.toString(), this.path, 0, 0, this.paint);
		}

		canvas.restoreToCount(count);
	}

	@Override
	public int getIntrinsicHeight() {
		// -1 tells callers there is no intrinsic size, as when the text is drawn on a path.
		return this.bounds.isEmpty() ? (-1) : (this.bounds.bottom - this.bounds.top);
	}

	@Override
	public int getIntrinsicWidth() {
		return this.bounds.isEmpty() ? (-1) : (this.bounds.right - this.bounds.left);
	}

	@Override
	public int getOpacity() {
		return this.paint.getAlpha();
	}

	@Override
	public boolean isStateful() {
		return this.textColor.isStateful();
	}

	@Override
	protected void onBoundsChange(Rect bounds) {
		// The assigned bounds replace the layout size here, so the intrinsic size reports these
		// bounds afterwards.
		this.bounds.set(bounds);
	}

	@Override
	protected boolean onStateChange(int[] state) {
		return updateColorForState(state);
	}

	@Override
	public void setAlpha(int alpha) {
		// The paint is touched only when the value differs.
		if (this.paint.getAlpha() != alpha) {
			this.paint.setAlpha(alpha);
		}
	}

	@Override
	public void setColorFilter(ColorFilter cf) {
		if (this.paint.getColorFilter() != cf) {
			this.paint.setColorFilter(cf);
		}
	}
}
