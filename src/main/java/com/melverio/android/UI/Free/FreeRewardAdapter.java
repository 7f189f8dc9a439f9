/*
 * List adapter for the ranking board. Each RankItem row shows its one-based position, a cover
 * image loaded through the shared image loader, the nickname, province plus city, and the amount
 * in 铜板. Row views are cached in a RewardViewHolder kept in the row's tag. The adapter is created
 * with a null list.
 */
package com.melverio.android.UI.Free;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.melverio.android.Bean.auction.RankItem;
import com.melverio.android.Model.api.ModelProvider;
import com.melverio.android.R;
import com.melverio.android.UI.Common.ItemListAdapter;

// 金榜适配器
public final class FreeRewardAdapter extends ItemListAdapter {
	public FreeRewardAdapter(Context context) {
		super(context, null);
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		RewardViewHolder holder;
		if (convertView == null) {
			holder = new RewardViewHolder();
			convertView = inflateItemView(R.layout.item_rank);
			holder.indexView = (TextView) convertView.findViewById(R.id.txt_num);
			holder.coverImage = (ImageView) convertView.findViewById(R.id.img_left);
			holder.nameView = (TextView) convertView.findViewById(R.id.txt_name);
			holder.locationView = (TextView) convertView.findViewById(R.id.txt_location);
			holder.valueView = (TextView) convertView.findViewById(R.id.txt_money);
			convertView.setTag(holder);
		} else {
			holder = (RewardViewHolder) convertView.getTag();
		}
		if (!isEmpty()) {
			RankItem item = (RankItem) getItem(position);
			// The number shown comes from the list position, not from the item, so position 0
			// shows "1".
			holder.indexView.setText("" + (position + 1));
			// A fixed suffix is appended to the picture address before the address is passed to
			// the loader with size 256.
			String picUrl = item.getPic() + "@1e_100w_100h_1c_0i_1o_100Q_1x.jpg";
			ModelProvider.getImageLoader().loadImage(holder.coverImage, picUrl, 256);
			holder.nameView.setText(item.getNickname());
			// Province and city are joined with no separator.
			holder.locationView.setText(item.getProvince() + item.getCity());
			holder.valueView.setText(item.getMoney() + "铜板");
		}
		return convertView;
	}
}
