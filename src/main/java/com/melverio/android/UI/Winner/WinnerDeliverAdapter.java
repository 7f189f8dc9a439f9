/*
 * List adapter for delivery records. getView inflates a row or reuses one, fills it from the
 * WinnerRecord at that position and sets a click listener on the period view. Rows whose
 * auctionNum is "0" show a history label and get HistoryClickListener. Other rows show their
 * period number and get IssueClickListener, which opens the goods detail. Item storage and row
 * inflation are inherited from ItemListAdapter.
 */
package com.melverio.android.UI.Winner;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.melverio.android.R;
import com.melverio.android.Model.entity.WinnerRecord;
import com.melverio.android.Model.api.ModelProvider;
import com.melverio.android.UI.Common.ItemListAdapter;

/**
 * 发货记录
 */
public final class WinnerDeliverAdapter extends ItemListAdapter {

    /**
     * Starts without items; WinnerDeliverFragment passes them in with setItems after each
     * successful load.
     */
    public WinnerDeliverAdapter(final Context context) {
        super(context, null);
    }

    @Override
    public final View getView(final int position, final View convertView, final ViewGroup parent) {
        ItemViewHolder viewHolder;
        View contentView = convertView;
        // A new row builds its holder and stores it as the view's tag; a recycled row takes its
        // holder back from the tag, so both branches yield a filled holder.
        if (contentView == null) {
            viewHolder = new ItemViewHolder();
            contentView = inflateItemView(R.layout.item_winner_deliver);
            
            viewHolder.view = contentView.findViewById(R.id.goods_period_view);
            
            viewHolder.titleText =  (TextView) contentView.findViewById(R.id.goods_title);
            viewHolder.periodText =  (TextView) contentView.findViewById(R.id.title_text);
            viewHolder.imageView =  (ImageView) contentView.findViewById(R.id.goods_icon);
            viewHolder.winnerText =  (TextView) contentView.findViewById(R.id.winner_info);
            viewHolder.priceText = (TextView) contentView.findViewById(R.id.goods_info_price);
            viewHolder.extraText = (TextView) contentView.findViewById(R.id.goods_info_info);
            
            contentView.setTag(viewHolder);
        } else {
            viewHolder = (ItemViewHolder) contentView.getTag();
        }
        
        // When the adapter is empty no field is set, so a recycled row keeps its earlier text,
        // image and listener.
        if (!isEmpty()) {
            WinnerRecord record = (WinnerRecord)getItem(position);
            viewHolder.titleText.setText(record.goodsName);
            // 第0期为历史记录，因此需要另行渲染
            if ("0".equals(record.auctionNum)) {
                viewHolder.periodText.setText("历史记录：" + record.tm);
                viewHolder.view.setOnClickListener(new HistoryClickListener(this));
            } else {
                viewHolder.periodText.setText("第" + record.auctionNum + "期：" + record.tm);
                // A new listener is set on every bind, which replaces any listener left on a
                // recycled row by another record.
                viewHolder.view.setOnClickListener(new IssueClickListener(
                    this, record
                ));
            }
            String imgurl = record.pic;
            if (!TextUtils.isEmpty(imgurl))
            {
                // Only a non-empty pic URL gets the image-processing suffix appended; a null or
                // empty one goes to the loader unchanged.
                imgurl = imgurl + "@1e_100w_100h_1c_0i_1o_100Q_1x.jpg";
            }
            ModelProvider.getImageLoader().loadImage(viewHolder.imageView, imgurl,64);
            // Plain string concatenation, so a null nickname, province or city appears as the text
            // "null".
            viewHolder.winnerText.setText(
                record.nickname + "(" + record.province + record.city + ")"
            );
            viewHolder.priceText.setText(record.name);
            viewHolder.extraText.setText(record.num);
        }
        
        return contentView;
    }
}
