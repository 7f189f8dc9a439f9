/*
 * Hosts two pager tabs for one goods period, the draw process and the winner users, under a tab
 * strip. It copies the goods id and period from the launching intent into static fields, which
 * GoodsWinnerFragment reads when it loads. The intent's "tag" extra picks the opening tab: 1 opens
 * the winners page, and any other value or a missing extra opens the process page.
 */
package com.melverio.android.UI.Goods;

import android.os.Bundle;
import android.support.v4.view.ViewPager;

import com.melverio.android.R;
import com.melverio.android.UI.Common.BaseActivity;
import com.melverio.android.UI.Common.CategoryTabStrip;
import com.melverio.android.UI.Winner.MyFragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 中奖用户、开奖过程Activity
 *
 */
public class GoodsWinnerProcessActivity extends BaseActivity {
	private int initialTab = 0;
	private List fragments = null;
	
	public static ViewPager pager = null;
	
	/**
	 * Both statics are overwritten by each onCreate, so they hold the values of the last activity
	 * opened.
	 */
	public static String goodsId = null;
	public static String period = null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_goods_winner);

		setActivityAnimation(R.anim.left_in, R.anim.left_out);
		setBackView(findViewById(R.id.title_bar_back));
		
		// These are read before the fragments are created, because the fragments load with these
		// values once they become visible.
		goodsId = getIntent().getStringExtra("id");
		period = getIntent().getStringExtra("period");
		
		initialTab = getIntent().getIntExtra("tag", 0);
		pager = (ViewPager) findViewById(R.id.period_view_pager);                                 // 获得ViewPager容器
		final CategoryTabStrip indicator = (CategoryTabStrip) findViewById(R.id.indicator);       // 获得指示器容器
		
		List titles = new ArrayList();                                                            // 指示器标题
		titles.add("商品开奖过程");
		titles.add("中奖用户");
		
		fragments = new ArrayList();
		fragments.add(new GoodsProcessFragment());
		fragments.add(new GoodsWinnerFragment());
		pager.setAdapter(new MyFragmentPagerAdapter(getSupportFragmentManager(), fragments, titles));
		
		// For example, tag 1 opens "中奖用户", while tag 0, tag 2 or no extra at all opens "商品开奖过程".
		if(initialTab == 1) {
			pager.setCurrentItem(1);
		} else {
			pager.setCurrentItem(0);
		}
		
		// The indicator is bound after the adapter and the current item are set, so it starts on
		// the chosen tab.
		indicator.setViewPager(pager);
	}
}
