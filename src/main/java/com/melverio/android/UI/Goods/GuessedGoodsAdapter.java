/*
 * Binds guess records to list rows. Each row shows the account's avatar, time, nickname, joined
 * province and city, guess count, and a grid of the guessed names split from prices. Row views are
 * looked up once and cached in a GuessedGoodsHolder stored as the view's tag.
 */
package com.melverio.android.UI.Goods;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.melverio.android.R;
import com.melverio.android.Model.entity.Account;
import com.melverio.android.Model.api.ModelProvider;
import com.melverio.android.UI.Common.ItemListAdapter;
import com.melverio.android.UI.Custom.CircleImageView;
import com.melverio.android.UI.Main.GoodsGuess.Adapter.GoodsTextAdapter;

import java.util.ArrayList;
import java.util.List;

public final class GuessedGoodsAdapter extends ItemListAdapter {
    public GuessedGoodsAdapter(final Context context) {
        super(context, null);
    }
    
	@Override
    public final View getView(final int position, View convertView, final ViewGroup parent) {
		GuessedGoodsHolder holder;

        // A new row inflates and finds its views once; a recycled row reuses the holder from its
        // tag.
        if (convertView == null) {
            holder = new GuessedGoodsHolder();
            convertView = inflateItemView(R.layout.listitem_goods_guessed);
            holder.titleText = (TextView) convertView.findViewById(R.id.guessed_title_text);
            holder.avatar = (CircleImageView) convertView.findViewById(R.id.goods_avatar_image);
            holder.nameText = (TextView) convertView.findViewById(R.id.guessed_goods_name);
            holder.guessCountText = (TextView) convertView.findViewById(R.id.goods_winner_count);
            holder.periodText = (TextView) convertView.findViewById(R.id.goods_period_num);
            holder.guessGrid = (GridView) convertView.findViewById(R.id.guessed_goods_grid);
            convertView.setTag(holder);
        } else {
            holder = (GuessedGoodsHolder) convertView.getTag();
        }
        
        // With no items the row is returned without being bound.
        if(!isEmpty()) {
			// Every item must be an Account, or this cast fails.
			Account record = (Account) getItem(position);
			
			String headUrl = record.pic;
			
			// The avatar is loaded at size 256 from record.pic.
			ModelProvider.getImageLoader().loadAvatar(holder.avatar, headUrl, 256);
            
            holder.titleText.setText(record.time);
            holder.nameText.setText(record.nickname);
			// Province and city are joined without a separator.
			holder.periodText.setText(record.province + record.city);
			// A bidNum of 5 shows "猜了5次".
			holder.guessCountText.setText("猜了" + record.bidNum + "次");
			
			// Names are comma-separated and prices must be non-null. "a,b" gives two grid
			// cells; split drops trailing empty parts, so "a,b," also gives two.
			String[] guessedName = record.prices.split(",");
			List tagList = new ArrayList();
			
			// Each split part is copied in order, one grid cell per name.
			for (int i = 0; i < guessedName.length; i++) {
				tagList.add(guessedName[i]);
			}
			
			// Each bind sets a new GoodsTextAdapter, so a recycled row's grid shows only this
			// record's names.
			holder.guessGrid.setAdapter(new GoodsTextAdapter(context, tagList));
        }
  
        return convertView;
    }
}
