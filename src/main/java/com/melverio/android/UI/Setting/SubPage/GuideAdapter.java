/*
 * List adapter for the sub-items of one guide page, backed by a JSON array. Each row shows an
 * item's title followed by an enumeration mark, then the item's content.
 */
package com.melverio.android.UI.Setting.SubPage;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melverio.android.R;

import org.json.JSONArray;
import org.json.JSONObject;

final class GuideAdapter extends BaseAdapter {
	private JSONArray array;
	private Context context;
	final NewGuideActivity activity;

	public GuideAdapter(NewGuideActivity newGuideActivity, Context context,
			JSONArray subItems) {
		super();
		activity = newGuideActivity;
		this.array = subItems;
		this.context = context;
	}

	@Override
	public final int getCount() {
		// The row count is the array length. getItem and getItemId return fixed values, so callers
		// cannot use them to tell rows apart.
		return array.length();
	}

	@Override
	public final Object getItem(int i) {
		return null;
	}

	@Override
	public final long getItemId(int i) {
		return 0;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		// convertView is not reused; every call inflates a new row.
		View v = View.inflate(context, R.layout.guide_item, null);
		TextView title = (TextView) v.findViewById(R.id.sub_title);
		TextView content = (TextView) v.findViewById(R.id.sub_content);
		JSONObject object = array.optJSONObject(position);
		title.setText(object.optString("title") + "、");
		content.setText(object.optString("content"));
		return v;
	}
}
