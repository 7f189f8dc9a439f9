/*
 * Builds one guess card. The constructor inflates the layout, adds a bid-avatar row and a
 * winner-avatar row as child views, and wires the click handlers. bind fills the card from a goods
 * item, passing the item to the bid row and the winners to the winner row. The card, its shared
 * click listener and the bid row all read the stored item at click time: the title, price and hint
 * open goods detail, and the detail button opens the winner process.
 */
package com.melverio.android.UI.Main.GoodsGuess.SubPage;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melverio.android.R;
import com.melverio.android.Bean.auction.BidUser;
import com.melverio.android.Bean.auction.GoodsItem;
import com.melverio.android.Bean.auction.WinnerUser;
import com.melverio.android.Model.api.GoodsType;
import com.melverio.android.Model.api.ModelProvider;
import com.melverio.android.UI.Common.BaseView;
import com.melverio.android.UI.period.Navigator;

import java.util.ArrayList;

/**
 * 一个单独的猜奖卡片 (自身也是一个 view)
 */
public final class GoodsGuessCard extends BaseView implements View.OnClickListener {

	/*
	 * 主要组件
	 */
	private ImageView image;
	private TextView title;
	private View hintView;
	private TextView priceText;
	private TextView numberText;
	private TextView countText;
	private TextView winnerCountText;
	private View detailButton;
	private LinearLayout winnerContainer;

	/*
	 * 出价记录列表
	 */
	public BidRecordRow recordRow;
	private LinearLayout recordContainer;
	
	public WinnerAvatarRow winnerRow;
	
	private View noWinnerView;
	
	
	/**
	 * Set by bind and read when clicked by the shared listener and the detail button, so the card
	 * must be bound before it is clicked.
	 */
	GoodsItem item;
	// 点击标题、价格等时跳转向详情
	View.OnClickListener clickListener = new GoodsCardClickListener(this);
	
	/*
	 * 构造
	 */
	public GoodsGuessCard(Context context) {
		super(context);
		// 根布局
		inflateLayout(R.layout.goods_card);
		
		// 主要栏目
		image = (ImageView) findViewById(R.id.image);
		title = (TextView) findViewById(R.id.title);
		hintView = findViewById(R.id.hint);
		priceText= (TextView) findViewById(R.id.goods_card_price);
		numberText = (TextView) findViewById(R.id.number);
		countText = (TextView) findViewById(R.id.count);
		winnerCountText = (TextView) findViewById(R.id.winner_count);
		recordContainer = (LinearLayout) findViewById(R.id.record_list_container);
		winnerContainer = (LinearLayout) findViewById(R.id.winner_list_container);
		noWinnerView = findViewById(R.id.no_winner);
		detailButton = findViewById(R.id.detail_button);
		
		// 记录列表
		recordRow = new BidRecordRow(context);
		recordContainer.addView(recordRow.view);
		
		winnerRow = new WinnerAvatarRow(context);
		winnerContainer.addView(winnerRow.view);
		
		// 查看详情
		hintView.setOnClickListener(clickListener);
		title.setOnClickListener(clickListener);
		priceText.setOnClickListener(clickListener);
		// The detail button goes to this class's onClick rather than the shared listener, so it
		// opens the winner process instead of goods detail.
		detailButton.setOnClickListener(this);
	}
	
	
	
	/*
	 *    --------------- 刷新组件 ---------------    
	 */
	public final void bind(GoodsItem newItem) {
		this.item = newItem;
		recordRow.setItem(newItem);
		
		// 根据付费类型设定标题
		if(newItem.getPayType() == GoodsType.pay) {
			// For a paid item the title is prefixed with its round number, e.g. round 12 gives
			// 第12期:name; a free item shows only the name, and any other pay type leaves the
			// previous title text.
			title.setText("第" + newItem.getAuctionNum() + "期:" + newItem.getGoodsName());
		} else if(newItem.getPayType() == GoodsType.free) {
			title.setText(newItem.getGoodsName());
		}
		
		// 设置商品图片
		ModelProvider.getImageLoader().loadImage(image, newItem.getPic(), 64);
		// 商品市场价格
		priceText.setText("￥" + newItem.getMarketPrice());
		// 隐藏提示视图
		hintView.setVisibility(View.GONE);
		
		// 出价记录
		ArrayList<BidUser> bidRecords = newItem.getDetail().bidUsers;
		// getDetail() must be set, along with its bidUsers and winners.
		recordRow.bindRecords(bidRecords);
		// 中奖用户, 头像最多显示 4 个
		ArrayList<WinnerUser> winners = newItem.getDetail().winners;
		if (winners.size() > 0 ) {
			noWinnerView.setVisibility(View.GONE);
			ArrayList<WinnerUser> shownWinners = new ArrayList<WinnerUser>();
			// Example: with 6 winners, the first 4 are copied into a new list; with 3, the
			// original list is reused; either way the count text shows the full total.
			if(winners.size() > 4) {
				for(int i=0; i<4; i++){
					shownWinners.add(winners.get(i));
				}
			}else{
				shownWinners = winners;
			}
			winnerCountText.setText(winners.size() + "位用户中奖");
			winnerRow.bind(newItem, shownWinners);
		} else {
			winnerCountText.setText("很遗憾 , 没人猜中");
			noWinnerView.setVisibility(View.VISIBLE);
		}
		// The count is the full bid list size, even if bindRecords skipped redrawing the avatars.
		countText.setText("" + newItem.getDetail().bidUsers.size());
	}



	@Override
	public final void onClick(View v) {
		if (v.getId() == R.id.detail_button) {
			int goodsId = item.getGoodsId();
			int auctionNum =item.getAuctionNum();
			// Passes mode 0 here, while the winner avatar row passes 1 for the same item.
			Navigator.openWinnerProcess(context, "" + goodsId, "" + auctionNum, 0);
		}
	}
}
