/*
 * Host for the winner screen. It puts three pages (share orders, latest draws, delivery records)
 * into a ViewPager through MyFragmentPagerAdapter and keeps the tab strip in step with the pager.
 * A tab click moves the pager and logs a stats event. A page change reselects the tab and posts a
 * sliding-menu touch-mode event with true for page 0 and false for any other page. The static
 * noticeView is shared with the child fragments, which each write their own notice into it when
 * shown.
 */
package com.melverio.android.UI.Winner;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melverio.android.R;
import com.melverio.android.Bean.event.EventBus;
import com.melverio.android.Bean.event.EventType;
import com.melverio.android.Bean.event.ObjectEvent;
import com.melverio.android.UI.Custom.TabSwitcher;
import com.melverio.android.UI.period.StatsTracker;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的中奖
 */
public class WinnerFragment extends Fragment implements ViewPager.OnPageChangeListener, View.OnClickListener {
	/**
	 * Set in onCreate and used when onCreateView builds the TabSwitcher.
	 */
	private Context context = null;
	
	private TabSwitcher tabIndicator = null;
	private ViewPager viewPager = null;
	
	private List fragments;
	private TextView shareTabView;
	private TextView lastTabView;
	private TextView deliverTabView;
	
	/**
	 * Static so the child fragments can write to it directly; reassigned each time onCreateView
	 * runs.
	 */
	public static TextView noticeView;

	@Override
    public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = getActivity();
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View contentView = inflater.inflate(R.layout.fragment_winner, container, false);
		
		tabIndicator = new TabSwitcher(context, contentView.findViewById(R.id.tab_content));
		tabIndicator.bindTabs(this);

		shareTabView = (TextView) contentView.findViewById(R.id.share_tab_text);
		lastTabView = (TextView) contentView.findViewById(R.id.last_tab_text);
		deliverTabView = (TextView) contentView.findViewById(R.id.deliver_tab_text);

		shareTabView.setText("晒单");
        lastTabView.setText("最新开奖");
        deliverTabView.setText("发货记录");
		
		contentView.findViewById(R.id.btn_main_menu).setOnClickListener(new OpenMenuClickListener(this));
		// Assigned before the pager and its child fragments are set up below, so the children can
		// write to it once they are shown.
		noticeView = (TextView) contentView.findViewById(R.id.notice_text);
		
		viewPager = (ViewPager) contentView.findViewById(R.id.view_pager);

		//初始化各fragment
        fragments = new ArrayList();
        // The order of this list fixes the page indexes (0 share, 1 latest, 2 delivery) that
        // onClick and onPageSelected rely on.
        fragments.add(new WinnerShareFragment());
        fragments.add(new WinnerLastFragment());
        fragments.add(new WinnerDeliverFragment());

		//为ViewPager设置PageAdapter
        viewPager.setAdapter(new MyFragmentPagerAdapter(getChildFragmentManager(), fragments));
		
		//默认设置为第一页
        viewPager.setCurrentItem(0);
		//设置页面切换的监听器
        viewPager.setOnPageChangeListener(this);
		//设置ViewPager的最大缓存页面（以当前页面为中心）
        viewPager.setOffscreenPageLimit(2);

		return contentView;
	}

	//new出来的tab(下划线的)点击事件监听
	@Override
	public void onClick(View v) {
		// Clicks from any other view id fall through and are ignored.
		switch (v.getId()) {
		case R.id.share_tab:
			viewPager.setCurrentItem(0);
			StatsTracker.trackEventForVersion("winner_share_click");
			break;
		case R.id.last_tab:
			viewPager.setCurrentItem(1);
			StatsTracker.trackEventForVersion("winner_last_click");
			break;
		case R.id.deliver_tab:
			viewPager.setCurrentItem(2);
			StatsTracker.trackEventForVersion("winner_deliver_click");
			break;
		}
	}

	//下面的是实现 ViewPager 的页面改变监听
	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

	}

	@Override
    public void onPageSelected(final int position) {
		if (position == 0) {
			EventBus.getInstance().postEvent(EventType.changeSlidingMenuTouchModeAbove, new ObjectEvent(true));
		} else {
			EventBus.getInstance().postEvent(EventType.changeSlidingMenuTouchModeAbove, new ObjectEvent(false));
		}
		// setCurrentItem in onClick also leads here, so the tab highlight follows both swipes and
		// tab clicks.
		tabIndicator.selectTab(position);
	}
}
