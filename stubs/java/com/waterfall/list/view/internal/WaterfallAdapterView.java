/*
 * Stand-in for the waterfall (two-column, "pinterest-like") list library's adapter view: a
 * scrolling list that puts each adapter row into the currently shorter of two columns, rebuilds
 * when the adapter's data changes, and reports taps by position.
 */
package com.waterfall.list.view.internal;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.List;

public class WaterfallAdapterView extends ScrollView {
    private static final int COLUMNS = 2;

    /** Vertical holder: subclasses may add views above and below the columns. */
    protected LinearLayout content;
    private LinearLayout[] columns = new LinearLayout[COLUMNS];
    private ListAdapter adapter;
    private OnItemClickListener itemClickListener;
    private List rows = new ArrayList();

    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            layoutItems();
        }

        @Override
        public void onInvalidated() {
            layoutItems();
        }
    };

    public WaterfallAdapterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFillViewport(true);
        content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        LinearLayout columnsRow = new LinearLayout(context);
        columnsRow.setOrientation(LinearLayout.HORIZONTAL);
        for (int i = 0; i < COLUMNS; i++) {
            columns[i] = new LinearLayout(context);
            columns[i].setOrientation(LinearLayout.VERTICAL);
            columnsRow.addView(columns[i], new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }
        content.addView(columnsRow, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        addView(content, new ScrollView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void setAdapter(ListAdapter newAdapter) {
        if (adapter != null) {
            adapter.unregisterDataSetObserver(observer);
        }
        adapter = newAdapter;
        rows.clear();
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        layoutItems();
    }

    public ListAdapter getAdapter() {
        return adapter;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    /** Rebuilds both columns from the adapter, handing back earlier rows for reuse. */
    private void layoutItems() {
        for (int i = 0; i < COLUMNS; i++) {
            columns[i].removeAllViews();
        }
        List oldRows = rows;
        rows = new ArrayList();
        if (adapter == null) {
            return;
        }
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        if (width <= 0) {
            width = getResources().getDisplayMetrics().widthPixels;
        }
        int widthSpec = MeasureSpec.makeMeasureSpec(width / COLUMNS, MeasureSpec.EXACTLY);
        int heightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        int[] heights = new int[COLUMNS];
        int count = adapter.getCount();
        for (int position = 0; position < count; position++) {
            View convertView = position < oldRows.size() ? (View) oldRows.get(position) : null;
            int column = heights[1] < heights[0] ? 1 : 0;
            View row = adapter.getView(position, convertView, columns[column]);
            if (row.getParent() != null) {
                ((ViewGroup) row.getParent()).removeView(row);
            }
            columns[column].addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            row.setOnClickListener(new RowClickListener(position));
            row.measure(widthSpec, heightSpec);
            heights[column] += row.getMeasuredHeight();
            rows.add(row);
        }
    }

    private final class RowClickListener implements View.OnClickListener {
        private final int position;

        RowClickListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(WaterfallAdapterView.this, position);
            }
        }
    }
}
