/*
 * List adapter for the users who guessed on one goods item. Each row shows an avatar, a nickname,
 * a guess count, and a win-rate string from ViewUtils.formatWinRate built from the item's auction
 * maximum and the user's bid count.
 */
package com.melverio.android.UI.GoodsDeatil.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.melverio.android.Bean.auction.BidRecord;
import com.melverio.android.Bean.auction.GoodsItem;
import com.melverio.android.Model.api.ModelProvider;
import com.melverio.android.R;
import com.melverio.android.UI.Common.ItemListAdapter;
import com.melverio.android.UI.period.ViewUtils;

/**
 * 猜数字用户列表：头像、昵称、猜数字次数和猜中几率
 */
public final class BidUserAdapter extends ItemListAdapter {

    private GoodsItem goodsItem;

    public BidUserAdapter(Context context, GoodsItem goodsItem) {
        // No items are supplied when the adapter is built.
        super(context, null);
        this.goodsItem = goodsItem;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        // Rows are recycled: a new view is inflated only when convertView is null, and every field
        // below is rewritten, so no old row data remains.
        if (convertView == null) {
            convertView = inflateItemView(R.layout.listitem_bid_user);
        }
        BidRecord record = (BidRecord) getItem(position);
        ImageView avatar = (ImageView) convertView.findViewById(R.id.bid_user_avatar);
        // The placeholder is set first so a recycled row drops the previous user's picture before
        // loadAvatar is called.
        avatar.setImageResource(R.drawable.header_unlogin);
        ModelProvider.getImageLoader().loadAvatar(avatar, record.getPic(), 64);
        ((TextView) convertView.findViewById(R.id.bid_user_name)).setText(record.getNickname());
        ((TextView) convertView.findViewById(R.id.bid_user_count)).setText("猜了" + record.getBidNum() + "次");
        ((TextView) convertView.findViewById(R.id.bid_user_odds)).setText(
                ViewUtils.formatWinRate(goodsItem.getAuctionMaxNum(), record.getBidNum()) + "几率猜中");
        return convertView;
    }
}
