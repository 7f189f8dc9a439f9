/*
 * Shows three tabbed pages (ranking, rules, rewards) under a countdown to the end time held in
 * ActivityConfig. onResume starts a FreeCountdownTimer only when none exists, and onPause cancels
 * it and sets it to null, so every resume starts from a freshly computed remaining time.
 */
package com.melverio.android.UI.Free;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.melverio.android.R;
import com.melverio.android.Bean.auction.ActivityConfig;
import com.melverio.android.UI.Common.BaseActivity;
import com.melverio.android.UI.Common.CategoryTabStrip;
import com.melverio.android.UI.Winner.MyFragmentPagerAdapter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class FreeDetailActivity extends BaseActivity {

    private ViewPager pager;
    private List fragments;
    private TextView countdownText;
    private CountDownTimer countdownTimer = null;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_free_detail);
		setActivityAnimation(R.anim.activity_enter, R.anim.activity_exit);
		setBackView(findViewById(R.id.titlebar_backBtn));
		
        countdownText = (TextView) findViewById(R.id.countdown);
        pager = (ViewPager) findViewById(R.id.pager);
        CategoryTabStrip strip = (CategoryTabStrip) findViewById(R.id.tabs);
        List titles = new ArrayList();
        titles.add("榜单");
        titles.add("玩法");
        titles.add("榜单奖品");
        fragments = new ArrayList();
        fragments.add(new FreeRankingFragment());
        fragments.add(new FreeRuleFragment());
        fragments.add(new FreeRewardsFragment());
        // The titles list and the fragments list are matched by index, so their order must agree.
        pager.setAdapter(new MyFragmentPagerAdapter(getSupportFragmentManager(), fragments, titles));
        pager.setCurrentItem(0);
        // With three pages, a limit of 3 keeps every fragment alive while the user swipes.
        pager.setOffscreenPageLimit(3);
        strip.setViewPager(pager);
	}

	@Override
    protected void onPause() {
    	super.onPause();
  		if(countdownTimer != null){
  			countdownTimer.cancel();
  			countdownTimer = null;
  		}
    }

    @Override
	protected void onResume() {
		super.onResume();
		long timeDiff = 0;
		Calendar beginTime = ActivityConfig.getInstance().getBeginTime();
		Calendar endTime = ActivityConfig.getInstance().getEndTime();
		// The null check prevents a second timer when onResume runs without a pause in between.
		if(endTime != null && countdownTimer == null){
			timeDiff = endTime.getTime().getTime() - System.currentTimeMillis();
			// Once the end time has passed, a fixed text with the begin and end hours is shown,
			// and the timer starts with 0 remaining.
			if(timeDiff <= 0){
				updateCountdownText("抢榜时间 " + beginTime.get(Calendar.HOUR_OF_DAY) + "点 - " + endTime.get(Calendar.HOUR_OF_DAY) + "点");
				timeDiff = 0;
			}
			countdownTimer = new FreeCountdownTimer(this, timeDiff, beginTime, endTime);
			countdownTimer.start();
		}
	}
	
    /**
     * This guards against a null view before onCreate has found it.
     */
    void updateCountdownText(String text) {
		if (countdownText != null) {
			countdownText.setText(text);
		}
	}
}
