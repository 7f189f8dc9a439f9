/*
 * Detail screen for one goods item, opened with the extras "id" and "num". It requests the detail
 * by id alone when num is 0, and by id and period otherwise, and shows the shop view until a
 * result arrives. onResult builds a GoodsItem from the first detail, places OneGoodsDetailFragment
 * in detail_frame and puts an action panel in the bottom header. Later goodsDetailChange events
 * re-read the cache and push the detail to that fragment; the two info events refresh the price
 * type.
 */
package com.melverio.android.UI.Main.GoodsGuess;

import android.graphics.Color;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melverio.android.R;
import com.melverio.android.Bean.auction.AuctionDetail;
import com.melverio.android.Bean.auction.AuctionDetailListBean;
import com.melverio.android.Bean.auction.GoodsItem;
import com.melverio.android.Bean.event.Event;
import com.melverio.android.Bean.event.EventListener;
import com.melverio.android.Bean.event.EventType;
import com.melverio.android.Model.api.Endpoint;
import com.melverio.android.Model.api2.GoodsDetailManager;
import com.melverio.android.Model.api2.RangeParams;
import com.melverio.android.Model.api2.GoodsCache;
import com.melverio.android.Model.api2.SingleIdsParams;
import com.melverio.android.Model.request.ApiResult;
import com.melverio.android.Model.request.ResultCallback;
import com.melverio.android.UI.Common.BaseActivity;
import com.melverio.android.UI.Common.CustomFrameLayout;

/**
 * 单个商品详情页面。
 *
 */
public class OneGoodsDetailActivity extends BaseActivity implements EventListener, ResultCallback  {


	/**
	 * Switches between the two children listed in onCreate, showing one at a time.
	 */
	private CustomFrameLayout frameLayout;
	private int goodsId = 0; //商品id
	/**
	 * Bundle.getInt gives 0 for a missing key, so an intent without "num" takes the id-only
	 * request.
	 */
	private int num = 0; //竞拍期数
	OneGoodsDetailFragment detailFragment = null;
	private GoodsActionPanel actionPanel;
	public GoodsItem goodsData;
	GoodsTypeListener listener = new GoodsDetailTypeListener(this);
	private ViewGroup container;

	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail);

        setBackView(findViewById(R.id.header));
        setHeaderImages(R.drawable.modal_header_icon_center, R.drawable.modal_header_with_shadow);

        Bundle bundle = getIntent().getExtras();
        // The intent must carry extras; both values are read from them.
        goodsId = bundle.getInt("id");
        num = getIntent().getExtras().getInt("num");

        frameLayout = (CustomFrameLayout) findViewById(R.id.frameLayout);
        frameLayout.setList(new int[] {R.id.shop, R.id.detail_frame});
        frameLayout.showView(R.id.shop);
        container = (ViewGroup) findViewById(R.id.bottom_header);

        TextView title = (TextView) findViewById(R.id.shop).findViewById(R.id.shop_title_label);
        title.setTextColor(Color.WHITE);

        // 请求商品详情
        if(num == 0) {
    		GoodsDetailManager goodsDetailManager = GoodsDetailManager.getInstance();
    		SingleIdsParams singleIdsParams = new SingleIdsParams(goodsDetailManager, goodsId);
    		// No page handler here, unlike the paged requests of the main goods screen.
    		goodsDetailManager.request(Endpoint.goodsDetail, singleIdsParams, this);
        } else {
        	GoodsDetailManager goodsDetailManager = GoodsDetailManager.getInstance();
    		RangeParams rangeParams = new RangeParams(goodsDetailManager, goodsId, num);
    		goodsDetailManager.request(Endpoint.goodsDetail, rangeParams, this);
        }

        //注册监听
        addEventListener(EventType.goodsDetailChange, this);
        addEventListener(EventType.homeInitInfoChange, this);
        addEventListener(EventType.showUserInfo, this);
	}

	@Override
	public final void onEvent(EventType eventType, Event data) {
		if(eventType == EventType.goodsDetailChange) { // 商品详情变化对应的事件
			if(goodsData != null) {
				GoodsCache goodsCache = GoodsDetailManager.getInstance().goodsCache;
				int goodsId = goodsData.getGoodsId();
				int num = goodsData.getAuctionNum();
				// The key joins id and period, e.g. goods 42, period 3 gives "42-3". Details of other
				// goods leave this screen as it is, as the pager's pages do.
				AuctionDetail detail = (AuctionDetail)goodsCache.details.get(goodsId+"-"+num);
				if(detail != null) {
					goodsData.setDetail(detail);
					// goodsData and detailFragment are set together in onResult, so a non-null
					// goodsData means the fragment exists.
					detailFragment.showGoodsState(goodsData);
				}
			}
		} else if(eventType == EventType.homeInitInfoChange) { // 首页初始化信息变化
			if(actionPanel != null && goodsData != null) {
				actionPanel.updatePriceType(goodsData.getPayType());
			}
		} else if(eventType == EventType.showUserInfo) {  // 显示用户信息
			if(actionPanel != null && goodsData != null) {
				actionPanel.updatePriceType(goodsData.getPayType());
			}
		}
	}

	@Override
	public void onResult(ApiResult result) {
		// Switches to the detail frame on any result. A null or empty response leaves that frame
		// empty and adds no action panel.
		frameLayout.showView(R.id.detail_frame);
		AuctionDetailListBean response =
			(AuctionDetailListBean)result.bean;

		if(response != null && response.getDetails().size() > 0) {
			// Only the first detail is used; any others are ignored.
			AuctionDetail detail = (AuctionDetail)response.getDetails().get(0);
			goodsData = new GoodsItem();
			goodsData.setDetail(detail);
			// A new item built here from the detail; the fragment receives it through its
			// arguments.
			detailFragment = new OneGoodsDetailFragment(goodsData);
			this.getSupportFragmentManager().beginTransaction()
			.replace(R.id.detail_frame, detailFragment).commit();

			actionPanel = new GoodsActionPanel(this);
			actionPanel.setTypeListener(listener);
			actionPanel.updatePriceType(goodsData.getPayType());
			// Clearing first means a second result replaces the panel instead of stacking a new
			// one.
			container.removeAllViews();
			container.addView(actionPanel.view);
		}
	}

}
