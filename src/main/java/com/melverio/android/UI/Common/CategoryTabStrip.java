/*
 * Horizontal tab bar bound to a ViewPager. setViewPager builds one equal-width TextView per page
 * title, gives each a TabClickListener and installs a TabPageChangeListener on the pager. The
 * package-private fields currentPosition and currentPositionOffset are what scrollToCurrentTab
 * reads to center the current tab. onDraw reads the same fields to draw an underline that slides
 * between tabs. Text colors follow whichever tab the underline mostly covers, and they are
 * recomputed on each draw.
 */
package com.melverio.android.UI.Common;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 可横向滚动的分类标签条, 每页一个标签, 当前页下面画指示线
 */
public class CategoryTabStrip extends HorizontalScrollView 
{

	ViewPager pager;
	LinearLayout tabsContainer;
	int tabCount;
	int currentPosition = 0;
	/**
	 * Fraction of the way from currentPosition toward the next tab; onDraw interpolates with it,
	 * so 0.25 moves the underline a quarter of the way.
	 */
	float currentPositionOffset = 0f;

	private final Paint indicatorPaint = new Paint();
	/**
	 * -1 matches no tab, which forces the next updateSelectedTab to repaint all text colors.
	 */
	private int selectedTab = -1;

	private static final int TEXT_COLOR = 0xFF666666;
	private static final int SELECTED_COLOR = 0xFFE8463C;

	public CategoryTabStrip(Context context) 
	{
		this(context, null);
	}

	public CategoryTabStrip(Context context, AttributeSet attrs) 
	{
		super(context, attrs);

		// Makes the container fill the strip when the tabs are narrower than the strip.
		setFillViewport(true);
		// ViewGroups skip onDraw by default; this enables the underline drawing.
		setWillNotDraw(false);
		setHorizontalScrollBarEnabled(false);

		tabsContainer = new LinearLayout(context);
		tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
		tabsContainer.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		addView(tabsContainer);

		indicatorPaint.setColor(SELECTED_COLOR);
		indicatorPaint.setAntiAlias(true);
	}

	public final void setViewPager(ViewPager pager) 
	{

		this.pager = pager;

		pager.setOnPageChangeListener(new TabPageChangeListener(this));

		tabsContainer.removeAllViews();

		PagerAdapter adapter = pager.getAdapter();

		tabCount = adapter == null ? 0 : adapter.getCount();

		int padding = dp(12);

		for (int i = 0; i < tabCount; i++) 
		{
			TextView tab = new TextView(getContext());
			CharSequence title = adapter.getPageTitle(i);
			tab.setText(title == null ? "" : title);
			tab.setGravity(Gravity.CENTER);
			tab.setSingleLine();
			tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
			tab.setPadding(padding, 0, padding, 0);
			tab.setFocusable(true);
			tab.setOnClickListener(new TabClickListener(this, i));

			// Width 0 with weight 1 gives each tab an equal share of the container's width.
			tabsContainer.addView(tab, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
		}

		currentPosition = pager.getCurrentItem();
		currentPositionOffset = 0f;
		// Reset so the next draw recolors the tabs for the new pager.
		selectedTab = -1;

		invalidate();
	}

	private int dp(int value) 
	{
		// Rounds to the nearest pixel: 3 dp at density 1.5 is 4.5, plus 0.5 truncates to 5.
		return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
	}

	/**
	 * 让当前标签滚动到标签条的中间
	 */
	static void scrollToCurrentTab(CategoryTabStrip strip) 
	{

		// With no tabs there is no child view to measure.
		if (strip.tabCount == 0) 
		{
			return;
		}

		View tab = strip.tabsContainer.getChildAt(strip.currentPosition);

		int offset = (int) (strip.currentPositionOffset * tab.getWidth());

		// Subtracting half the spare width centers the tab. For example, a tab with left 300,
		// width 100 and offset 0.5 in a 400-wide strip gives x = 300 + 50 - 150 = 200.
		int x = tab.getLeft() + offset - (strip.getWidth() - tab.getWidth()) / 2;

		// Clamped to 0 through the scroll range so the strip never scrolls past either end.
		strip.scrollTo(Math.max(0, Math.min(x, strip.getScrollRange())), 0);
	}

	int getScrollRange() 
	{

		int visible = getWidth() - getPaddingLeft() - getPaddingRight();

		// Zero when all tabs fit, which pins scrolling at 0.
		return Math.max(0, tabsContainer.getWidth() - visible);
	}

	private void updateSelectedTab() 
	{

		// The highlight switches at the halfway point: offset 0.6 from position 2 highlights tab
		// 3.
		int selected = currentPositionOffset > 0.5f ? currentPosition + 1 : currentPosition;

		// Returning early when nothing changed avoids resetting every color on each frame.
		if (selected == selectedTab) 
		{
			return;
		}

		selectedTab = selected;

		for (int i = 0; i < tabCount; i++) 
		{
			((TextView) tabsContainer.getChildAt(i)).setTextColor(i == selected ? SELECTED_COLOR : TEXT_COLOR);
		}
	}

	@Override
	protected void onDraw(Canvas canvas) 
	{

		super.onDraw(canvas);

		// Skips drawing before setViewPager has added tabs, or when the position is beyond the tab
		// count.
		if (tabCount == 0 || currentPosition >= tabCount) 
		{
			return;
		}

		updateSelectedTab();

		View tab = tabsContainer.getChildAt(currentPosition);

		float left = tab.getLeft();
		float right = tab.getRight();

		// 滑动时指示线在当前标签和下一个标签之间移动
		if (currentPositionOffset > 0f && currentPosition < tabCount - 1) 
		{
			View next = tabsContainer.getChildAt(currentPosition + 1);
			// Linear blend: with left 0, a next left of 200 and offset 0.25, the left edge lands
			// at 50.
			left = left + (next.getLeft() - left) * currentPositionOffset;
			right = right + (next.getRight() - right) * currentPositionOffset;
		}

		int height = getHeight();

		// The underline is 3 dp tall along the bottom edge of the strip.
		canvas.drawRect(left, height - dp(3), right, height, indicatorPaint);
	}
}
