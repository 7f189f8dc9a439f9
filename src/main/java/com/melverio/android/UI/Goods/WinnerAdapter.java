/*
 * Binds winner users to rows. Each row shows an avatar, a nickname, a guess count and a win rate.
 * The rate is computed from GoodsWinnerFragment's static guess range and the winner's bidNum, both
 * parsed as ints on every bind. Row views are cached in a WinnerHolder stored as the view's tag.
 */
package com.melverio.android.UI.Goods;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melverio.android.R;
import com.melverio.android.Model.entity.BidGoods;
import com.melverio.android.Model.api.ModelProvider;
import com.melverio.android.UI.Common.ItemListAdapter;
import com.melverio.android.UI.Custom.CircleImageView;
import com.melverio.android.UI.period.ViewUtils;

public final class WinnerAdapter extends ItemListAdapter {
	/**
	 * Holds 1 only until the first row is bound; every bind overwrites it with the fragment's
	 * current guess range.
	 */
	public int period = 1;
	
    public WinnerAdapter(Context context) {
        super(context, null);
    }
    
	@Override
    public final View getView(int position, View convertView, ViewGroup parent) {
		WinnerHolder holder;

        if (convertView == null) {
            holder = new WinnerHolder();
            convertView = inflateItemView(R.layout.listitem_winner);
            holder.avatar = (CircleImageView) convertView.findViewById(R.id.goods_avatar_image);
            holder.nameText = (TextView) convertView.findViewById(R.id.goods_winner_name);
            holder.countText = (TextView) convertView.findViewById(R.id.goods_winner_count);
            holder.oddsText = (TextView) convertView.findViewById(R.id.goods_winner_odds);
            convertView.setTag(holder);
        } else {
            holder = (WinnerHolder) convertView.getTag();
        }
        
        if(!isEmpty()) {
        	// Items must be BidGoods, and their bidNum must be an integer string.
        	BidGoods winner = (BidGoods) getItem(position);
        	period = Integer.parseInt(GoodsWinnerFragment.period);
        	
        	String headUrl = winner.picUrl;

        	ModelProvider.getImageLoader().loadAvatar(holder.avatar, headUrl, 256);

        	holder.nameText.setText(winner.nickname);
        	// A bidNum of "3" shows "3次".
        	holder.countText.setText(winner.bidNum + "次");
        	// The rate comes from ViewUtils.formatWinRate over the guess range and the bid count,
        	// with "几率猜中" appended.
        	holder.oddsText.setText(ViewUtils.formatWinRate(period, 
        			Integer.parseInt(winner.bidNum)) + "几率猜中");
        }
        
        return convertView;
    }
}
