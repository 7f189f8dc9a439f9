/*
 * List adapter that shows count-change records (GoldChange) as rows of time, signed count and
 * description. Row views are cached in an ExchangeRecordHolder kept in each row's tag. The adapter
 * is created with a null item list.
 */
package com.melverio.android.UI.Free;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melverio.android.Model.entity.GoldChange;
import com.melverio.android.R;
import com.melverio.android.UI.Common.ItemListAdapter;

// 次数变动记录适配器
public final class ExchangeRecordAdapter extends ItemListAdapter {
    public ExchangeRecordAdapter(Context context) {
        super(context, null);
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        ExchangeRecordHolder holder;

        // A new row is inflated and its three text views are looked up once; a recycled row reuses
        // the holder from its tag.
        if (convertView == null) {
            holder = new ExchangeRecordHolder();
            convertView = inflateItemView(R.layout.item_exchange_record);
            // timeView holds txt_time and shows the time. descView holds txt_title and shows the
            // description.
            holder.timeView = (TextView) convertView.findViewById(R.id.txt_time);
            holder.countView = (TextView) convertView.findViewById(R.id.txt_count);
            holder.descView = (TextView) convertView.findViewById(R.id.txt_title);
            convertView.setTag(holder);
        } else {
            holder = (ExchangeRecordHolder) convertView.getTag();
        }
        // Rows are filled only when the adapter has items; otherwise the inflated row is returned
        // blank.
        if (!isEmpty()) {
            GoldChange item = (GoldChange) getItem(position);
            String time = item.time;
            holder.timeView.setText(time);
            try {
                // changeNum is parsed as an int. A negative value already carries its minus sign,
                // and any other value gets a plus: "5" shows "+5次", "-3" shows "-3次" and "0" shows
                // "+0次". A value that does not parse is ignored, and countView keeps its previous
                // text.
                int count = Integer.valueOf(item.changeNum);
                if (count < 0) {
                    holder.countView.setText(count + "次");
                } else {
                    holder.countView.setText("+" + count + "次");
                }
            } catch (Exception exception) {
            }
            holder.descView.setText(item.desc);
        }
        return convertView;
    }
}
