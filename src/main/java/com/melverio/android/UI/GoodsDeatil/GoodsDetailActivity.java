/*
 * Shows the detail screen for one goods item. It reads the item and its ids from the launching
 * intent's extras and builds three tab fragments, each given the same item. A ViewPager pages
 * between them, with CategoryTabStrip as the tab row, and the title shows the item's period number
 * and goods name.
 */
package com.melverio.android.UI.GoodsDeatil;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.melverio.android.Bean.auction.GoodsItem;
import com.melverio.android.R;
import com.melverio.android.UI.Common.BaseActivity;
import com.melverio.android.UI.Common.CategoryTabStrip;
import com.melverio.android.UI.Winner.MyFragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class GoodsDetailActivity extends BaseActivity {
    private ViewPager viewPager;
    private List fragments;
    private TextView periodLabel;
    private int goodsId;
    private int periodNum;
    private GoodsItem goodsItem;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_detail);
        setBackView(findViewById(R.id.topbarBack));
        setActivityAnimation(R.anim.left_in, R.anim.left_out);

        // 参数
        Bundle extra = this.getIntent().getExtras();
        // The intent must carry extras, or extra is null and these reads throw; a missing int key
        // reads as 0.
        this.goodsId = extra.getInt("id");
        this.periodNum = extra.getInt("num");
        // The item must be present, since every fragment and the title below read it.
        this.goodsItem = (GoodsItem) extra.getSerializable("goodsItem");

        // view
        viewPager = (ViewPager) findViewById(R.id.goods_detail_view_pager);
        periodLabel = (TextView) findViewById(R.id.goods_detail_title);

        // tab
        CategoryTabStrip tabsStrip = (CategoryTabStrip) findViewById(R.id.goods_detail_bid_tabs);

        // 数据
        List<String> titleString = new ArrayList<String>();
        titleString.add("猜数字用户");
        titleString.add("往期记录");
        titleString.add("商品详情");

        // Kept in the same index order as titleString: bid users first, past periods second, web
        // detail third.
        this.fragments = new ArrayList();
        fragments.add(new GoodsDetailBidUserFragment(goodsItem));
        fragments.add(new GoodsDetailPeriodsFragment(goodsItem));
        fragments.add(new GoodsDetailWebFragment(goodsItem));

        viewPager.setAdapter(new MyFragmentPagerAdapter(getSupportFragmentManager(), fragments, titleString));
        // Page 0, the bid user list, is shown first.
        viewPager.setCurrentItem(0);
        // With three pages, a limit of 2 keeps both other pages alive around whichever page is
        // shown, so no fragment's view is torn down when tabs switch.
        viewPager.setOffscreenPageLimit(2);
        tabsStrip.setViewPager(viewPager);

        periodLabel.setText("第" + goodsItem.getAuctionNum() + "期:" + goodsItem.getGoodsName());
    }
}
