/*
 * List adapter that shows each string item in the single label of an item_goods_text row. It
 * inflates a row and its GoodsTextViewHolder only when no recycled view is given, and otherwise
 * reads the holder back from the view's tag.
 */
package com.melverio.android.UI.Main.GoodsGuess.Adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melverio.android.R;
import com.melverio.android.UI.Common.ItemListAdapter;

import java.util.List;

public final class GoodsTextAdapter extends ItemListAdapter {
	public GoodsTextAdapter(Context context, List list) {
		super(context, list);
	}

	/**
	 * 返回组装好的itemview对象
	 */
	@Override
	public final View getView(int position, View itemView, ViewGroup parent)
	{
		GoodsTextViewHolder goodsHolder;
		if (itemView == null) {
			// 如果要显示的itemview尚不存在，那么必须自己填装一个，由ViewHolder临时用于装载界面元素
			goodsHolder = new GoodsTextViewHolder();

			// inflate一个itemview对象
			itemView = inflateItemView(R.layout.item_goods_text);

			// 寻找获取ViewHolder中所要显示的label，text
			goodsHolder.label = ((TextView) itemView.findViewById(R.id.goods_text_label));

			// inflate好的itemview作为convertView对象，将自己填装好的ViewHolder作为convertView的tag
			itemView.setTag(goodsHolder);
		} else {
			goodsHolder = (GoodsTextViewHolder) itemView.getTag();
		}

		// When the list is empty, the label keeps its previous or layout text.
		if (!isEmpty()) {
			// Items must be Strings; any other type fails this cast.
			String label = (String) getItem(position);
			goodsHolder.label.setText(label);
		}

		return itemView;
	}
}
