/*
 * One page of the new-user guide, shown in the guide screen's pager. It draws a title, content, a
 * list of sub-items and a button from a guide JSON object. The guide is kept as a string argument
 * so that a re-created page can rebuild itself. The button moves the pager to the next page; on
 * the last page it asks the guide screen to finish.
 */
package com.melverio.android.UI.Setting.SubPage;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.melverio.android.R;
import com.melverio.android.UI.Common.CustomButton;

import org.json.JSONException;
import org.json.JSONObject;

public final class GuideFragment extends Fragment implements View.OnClickListener {
	private JSONObject json;
	private ViewPager pager;
	NewGuideActivity activity;

	/** For the system, which re-creates the page from its arguments. */
	public GuideFragment() {
		super();
	}

	/**
	 * Stores the guide both in a field and as the "guide" argument. onCreateView reparses the
	 * argument and overwrites the field, so the argument is the copy that counts.
	 */
	public GuideFragment(NewGuideActivity guideActivity, JSONObject guide,
			ViewPager pager) {
		super();
		activity = guideActivity;
		this.json = guide;
		this.pager = pager;
		Bundle arguments = new Bundle();
		arguments.putString("guide", guide.toString());
		setArguments(arguments);
	}

	@Override
	public final void onClick(View v) {
		if (v.getId() == R.id.base_operation_button) {
			// Example: with 3 pages, pages 0 and 1 advance to the next page, and page 2 finishes
			// the guide screen.
			if (pager.getCurrentItem() < pager.getAdapter().getCount() - 1) {
				pager.setCurrentItem(pager.getCurrentItem() + 1);
			} else {
				activity.finishActivity();
			}

		}
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// A re-created page has only its arguments (the guide) and its host (the screen and its pager).
		activity = (NewGuideActivity) getActivity();
		// The host screen must contain new_guide_pager, because onClick moves this pager.
		pager = (ViewPager) activity.findViewById(R.id.new_guide_pager);
		try {
			// If parsing fails, json keeps whatever the constructor set, which is null for a page
			// the system re-created.
			json = new JSONObject(getArguments().getString("guide"));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		View view = inflater.inflate(R.layout.guide_view, container, false);
		final TextView title = (TextView) view.findViewById(R.id.base_title);
		final TextView content = (TextView) view
				.findViewById(R.id.base_content);
		CustomButton button = (CustomButton) view
				.findViewById(R.id.base_operation_button);
		ListView listView = (ListView) view.findViewById(R.id.base_list);

		title.setText(json.optString("title"));
		content.setText(json.optString("content"));
		button.setText(json.optString("button_text"));
		listView.setAdapter(new GuideAdapter(activity, this.getActivity(), json
				.optJSONArray("sub_ls")));
		button.setOnClickListener(this);

		return view;
	}
}
