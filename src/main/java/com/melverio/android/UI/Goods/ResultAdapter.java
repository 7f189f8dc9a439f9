/*
 * Binds guess results to rows. Each row shows an avatar from the result's detail and a colored
 * status text chosen by cjStatus. Row views are cached in a ResultHolder stored as the view's tag.
 */
package com.melverio.android.UI.Goods;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.melverio.android.R;
import com.melverio.android.Bean.util.RichTextBuilder;
import com.melverio.android.Model.entity.ExtendedInfo;
import com.melverio.android.Model.api.ModelProvider;
import com.melverio.android.UI.Common.ItemListAdapter;

public final class ResultAdapter extends ItemListAdapter {
    public ResultAdapter(Context context) {
        super(context, null);
    }
    
	@SuppressLint("ResourceAsColor")
	@Override
    public final View getView(int position, View convertView, ViewGroup parent) {
		ResultHolder holder;

        if (convertView == null) {
            holder = new ResultHolder();
            convertView = inflateItemView(R.layout.listitem_goods_guess_result);
            holder.container = convertView.findViewById(R.id.result_container);
            holder.avatar = (ImageView) convertView.findViewById(R.id.goods_avatar_image);
            holder.statusText = (TextView) convertView.findViewById(R.id.bid_status_text);
            holder.statusIcon = (ImageView) convertView.findViewById(R.id.bid_status_icon);
            convertView.setTag(holder);
        } else {
            holder = (ResultHolder) convertView.getTag();
        }
        
        // With no items the row is returned without being bound.
        if(!isEmpty()) {
			ExtendedInfo result = (ExtendedInfo) getItem(position);
			
			// The background and visibility are reset on each bind, because a recycled row may
			// carry another row's state.
			holder.container.setBackgroundResource(R.drawable.highlight_background);
			holder.avatar.setVisibility(View.VISIBLE);
            holder.statusIcon.setVisibility(View.GONE);
			
			// result.detail must be non-null.
			String headUrl = result.detail.getPic();

			// The placeholder is set before the async load, so a recycled row does not show the
			// previous avatar while loading.
			holder.avatar.setImageResource(R.drawable.header_unlogin);
			ModelProvider.getImageLoader().loadAvatar(holder.avatar, headUrl, 64);
			RichTextBuilder builder = new RichTextBuilder();
			// The colors are read as strings, because RichTextBuilder.append takes the color as
			// text.
			String grayColor = context.getResources().getString(R.color.lightGray);
			String highColor = context.getResources().getString(R.color.orange);
			// Status "10" shows the credit in orange (5 gives "+5"), "11" shows a gray "+0", and
			// "1" shows a gray waiting label. Any other status leaves statusText as the recycled
			// view had it.
			if("10".equals(result.cjStatus)) {   // 竞猜正确
            	builder.clear();
            	builder.append("+" + result.exchangeAddCredit, highColor);
            	holder.statusText.setText(builder.build());
            } else if("11".equals(result.cjStatus)) {                     // 竞猜错误
            	builder.clear();
            	builder.append("+0", grayColor);
            	holder.statusText.setText(builder.build());
            } else if("1".equals(result.cjStatus)) {
            	builder.clear();
            	builder.append("等待开奖", grayColor);
            	holder.statusText.setText(builder.build());
            }
        }
        
        return convertView;
    }
}
