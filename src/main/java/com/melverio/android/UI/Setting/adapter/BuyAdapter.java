/*
 * Shows one image per Setting item, loading the item's pic into the image view of a recycled row.
 */
package com.melverio.android.UI.Setting.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.melverio.android.R;
import com.melverio.android.Model.api.ModelProvider;
import com.melverio.android.UI.Common.ItemListAdapter;

public final class BuyAdapter extends ItemListAdapter {
	public BuyAdapter(Context context) {
		super(context, null);
	}


	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		ImageViewHolder holder;
		// Rows are recycled: a new view is inflated and its ImageViewHolder stored as the tag only
		// when convertView is null. Otherwise the tag is read back, which skips findViewById.
		if (convertView == null) {
			holder = new ImageViewHolder();
			convertView = inflateItemView(R.layout.item_avatar_layout);
			holder.imageView = (ImageView) convertView
					.findViewById(R.id.avatarView);
			convertView.setTag(holder);
		} else {
			holder = (ImageViewHolder) convertView.getTag();
		}

		// The image is loaded only when the adapter has items.
		if (!isEmpty()) {
			com.melverio.android.Model.entity.Setting item = (com.melverio.android.Model.entity.Setting) getItem(position);
			ModelProvider.getImageLoader().loadImage(holder.imageView, item.pic,
					64);
		}

		return convertView;
	}
}
