/*
 * Lists common-problem titles from the records held by the shared RecordCache. Each row shows the
 * title field of one JSON record, and getRecord maps a one-based position back to its record.
 */
package com.melverio.android.UI.Setting.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import com.melverio.android.R;
import com.melverio.android.Model.guide.RecordCache;

/**
 * 常见问题的adapter
 */

public final class CommonProblemAdapter extends BaseAdapter {
	public List<JSONObject> items = new ArrayList<JSONObject>();
	private Context context;

	public CommonProblemAdapter(Context context) {

		this.context = context;
		// items now refers to the cache's records list and replaces the empty list from the field
		// declaration, so changes to that list show up here.
		items = RecordCache.getInstance().records;
	}

	/**
	 * 根据 position 获取常见问题的记录（position 从 1 开始）
	 */

	public JSONObject getRecord(int position) {
		// Position 1 returns the first record and position 3 the third.
		return items.get(position - 1);
	}


	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final JSONObject record = items.get(position);

		convertView = View.inflate(context,
				R.layout.item_setting_activity_commonproblem_layout, null);
		TextView titleView = (TextView) convertView
				.findViewById(R.id.item_commonProblem1);
		// optString gives empty text instead of throwing when the title key is absent.
		titleView.setText(record.optString("title"));
		return convertView;
	}
}
