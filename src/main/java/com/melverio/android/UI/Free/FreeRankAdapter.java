/*
 * List adapter that shows one prize row per GoodsRank: the rank label, the goods name, the market
 * value and an optional tag. Row views are cached in a RankItemHolder kept in each row's tag.
 */
package com.melverio.android.UI.Free;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melverio.android.Bean.auction.GoodsRank;
import com.melverio.android.R;
import com.melverio.android.UI.Common.ItemListAdapter;

import java.util.ArrayList;

// 各名次奖励适配器
public final class FreeRankAdapter extends ItemListAdapter {
	public FreeRankAdapter(Context context, ArrayList list) {
		super(context, list);
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		RankItemHolder holder;
		if (convertView == null) {
			holder = new RankItemHolder();
			convertView = inflateItemView(R.layout.item_rule);
			holder.rankView = (TextView) convertView.findViewById(R.id.txt_count);
			holder.nameView = (TextView) convertView.findViewById(R.id.txt_name_1);
			holder.tagView = (TextView) convertView.findViewById(R.id.txt_red_1);
			holder.valueView = (TextView) convertView.findViewById(R.id.txt_price);
			convertView.setTag(holder);
		} else {
			holder = (RankItemHolder) convertView.getTag();
		}

		// Rows are filled only when the adapter holds items; an empty list leaves the inflated row
		// blank.
		if (!isEmpty()) {
			GoodsRank item = (GoodsRank) getItem(position);
			// For example, rank 3 with market price 99 shows "第3名：" and "价值99元".
			holder.rankView.setText("第" + item.getRank() + "名：");
			holder.nameView.setText(item.getGoodsName());
			holder.valueView.setText("价值" + item.getMarketPrice() + "元");
			// The tag shows only for a non-null, non-empty description. Otherwise it is set to
			// GONE, so a recycled row's earlier tag neither shows nor takes space.
			if ((item.getDesc() != null) && (!"".equals(item.getDesc()))) {
				holder.tagView.setVisibility(View.VISIBLE);
				holder.tagView.setText(item.getDesc());
			} else {
				holder.tagView.setVisibility(View.GONE);
			}
		}
		return convertView;
	}
}
