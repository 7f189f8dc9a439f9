/*
 * Renders order rows for two kinds of list chosen at construction. With type "pay" the items are
 * ExtendedInfo and are read from detail, and with "free" they are Item and are read from product.
 * Both fill the price, image and a title or status line the same way.
 */
package com.melverio.android.UI.Setting.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melverio.android.R;
import com.melverio.android.Model.api.ModelProvider;
import com.melverio.android.Model.entity.ExtendedInfo;
import com.melverio.android.Model.entity.Item;
import com.melverio.android.UI.Common.ItemListAdapter;

/**
 * 订单列表的adapter
 * 
 */

public final class OrderListAdapter extends ItemListAdapter {
	/**
	 * Fixed for the adapter's life. A value other than "pay" or "free" leaves the row's views as
	 * the layout defines them.
	 */
	private String type;

	public OrderListAdapter(Context context, String type) {
		super(context, null);
		this.type = type;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		// Every call inflates a new row, and convertView is not reused.
		LinearLayout layout = (LinearLayout) inflateItemView(R.layout.item_store_main_orderlist_layout);

		TextView goodsName = (TextView) layout
				.findViewById(R.id.item_goodsDescrition);

		TextView price = (TextView) layout.findViewById(R.id.item_goodsPrice);
		ImageView imageView = (ImageView) layout.findViewById(R.id.item_image);

		TextView orderStatus = (TextView) layout
				.findViewById(R.id.item_orderStatus);

		if ("pay".equals(this.type)) {
			ExtendedInfo item = (ExtendedInfo) getItem(position);

			// Price text is the yuan sign followed by marketPrice, so a price of 199 shows "￥199".
			price.setText("￥" + item.detail.marketPrice);

			ModelProvider.getImageLoader().loadImage(imageView,
					item.detail.getPic(), 64);

			// A cjStatus of "3" shows the status badge with the title. Otherwise the badge is
			// hidden and statusDesc is shown as the status.
			if (item.cjStatus.equals("3")) {
				orderStatus.setVisibility(View.VISIBLE);
				goodsName.setText(item.detail.getTitle());
			}

			else {
				orderStatus.setVisibility(View.GONE);
				goodsName.setText("状态 : " + item.statusDesc);
			}
		} else if ("free".equals(this.type)) {
			// The cast must match type, so an Item list created with type "pay" would fail at the
			// cast.
			Item item = (Item) getItem(position);

			price.setText("￥" + item.product.marketPrice);

			ModelProvider.getImageLoader().loadImage(imageView,
					item.product.getPic(), 64);

			// Free orders follow the same rule, with cjStatus as the check and statusDesc as the status text.
			if (item.cjStatus.equals("3")) {
				orderStatus.setVisibility(View.VISIBLE);
				goodsName.setText(item.product.getTitle());

			} else {
				orderStatus.setVisibility(View.GONE);
				goodsName.setText("状态 : " + item.statusDesc);

			}
		}
		return layout;
	}
}
