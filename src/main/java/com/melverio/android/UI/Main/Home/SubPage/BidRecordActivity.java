/*
 * Shows the user's guess records on two swipeable pages, paid goods first and free goods second,
 * with a tab strip bound to the pager. The intent extra isFree picks the page shown first.
 */
package com.melverio.android.UI.Main.Home.SubPage;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.melverio.android.Model.api.GoodsType;
import com.melverio.android.R;
import com.melverio.android.UI.Common.BaseActivity;
import com.melverio.android.UI.Common.CategoryTabStrip;
import com.melverio.android.UI.Winner.MyFragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class BidRecordActivity extends BaseActivity {

    private ViewPager mViewPager;
    private List<Fragment> fragments;
    private String isFree = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_winner_main);
        setBarBackgrounds(R.drawable.bg_toolbar_home, R.drawable.bg_status_bar_home);
        setBackView(findViewById(R.id.back_btn));
        isFree = getIntent().getStringExtra("isFree");
        mViewPager = (ViewPager) findViewById(R.id.viewpager);
        CategoryTabStrip tabStrip = (CategoryTabStrip) findViewById(R.id.category_strip);

        List<String> titles = new ArrayList<String>();
        titles.add("实物猜数字记录");
        titles.add("抢榜猜数字记录");
        fragments = new ArrayList<>();
        // The fragment order must match the titles order, because the adapter pairs them by index.
        fragments.add(new BidRecordFragment(GoodsType.pay));
        fragments.add(new BidRecordFragment(GoodsType.free));
        mViewPager.setAdapter(new MyFragmentPagerAdapter(getSupportFragmentManager(), fragments, titles));
        // Only an exact "0" selects page 0, the paid records; any other value, such as "1",
        // selects page 1, the free records.
        if(isFree.equals("0")){
            //实物猜
            mViewPager.setCurrentItem(0);
        }else{
            mViewPager.setCurrentItem(1);
        }
        // The strip is bound only after the pager has its adapter and starting page.
        tabStrip.setViewPager(mViewPager);
    }
}
