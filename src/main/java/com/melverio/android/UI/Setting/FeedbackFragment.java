/*
 * Runs a message board between the user and support. Logged-out users see only a guide entry built
 * from AppConfig. Logged-in users get their history through UserApi.refresh with a
 * FeedbackCallback, and a successful getFeedback result schedules FeedbackListCallback to fill the
 * list after a delay. Sending posts the typed text and appends it to the list at once, without
 * waiting for a response.
 */
package com.melverio.android.UI.Setting;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.melverio.android.R;
import com.melverio.android.Bean.auction.AppConfig;
import com.melverio.android.Bean.util.DelayUtil;
import com.melverio.android.Model.App.App;
import com.melverio.android.Model.api.Endpoint;
import com.melverio.android.Model.api2.FeedbackCallback;
import com.melverio.android.Model.api2.FeedbackPageParams;
import com.melverio.android.Model.api2.UserApi;
import com.melverio.android.Model.entity.Link;
import com.melverio.android.Model.request.ApiResult;
import com.melverio.android.Model.request.CommonUtils;
import com.melverio.android.Model.request.ResultCallback;
import com.melverio.android.UI.Common.CustomButton;
import com.melverio.android.UI.Common.CustomLoadingListView;
import com.melverio.android.UI.Custom.ExListView;
import com.melverio.android.UI.Setting.adapter.FeedbackAdapter;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 留言板界面
 */
public class FeedbackFragment extends Fragment implements View.OnClickListener, ResultCallback {
	
	CustomLoadingListView loadingListView;
	ExListView feedbackListView;
	FeedbackAdapter adapter;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	
	private View rootView;
	/**
	 * The guide entry is kept on the fragment so it outlives onCreateView; in the logged-out path
	 * it is the adapter's only item.
	 */
	Link feedback;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fragment_setting_feedback, container, false); 
		
		loadingListView = (CustomLoadingListView) rootView.findViewById(R.id.loadinglist);
		loadingListView.setList(new int[]{});
		feedbackListView = (ExListView) rootView.findViewById(R.id.loadinglist_content);
		ColorDrawable divider = new ColorDrawable(getResources().getColor(R.color.feedback_divider));
		feedbackListView.setDivider(divider);
		// Divider height is in pixels, so the gap between messages varies with screen density.
		feedbackListView.setDividerHeight(40);
		
		ColorDrawable selector = new ColorDrawable(getResources().getColor(R.color.feedback_selector));
	
		feedbackListView.setSelector(selector);
		feedbackListView.setHeaderDividersEnabled(false);
		feedbackListView.setPullRefreshEnable(false);
		adapter = new FeedbackAdapter(getActivity());
		feedbackListView.setAdapter(adapter);
		
		feedback = new Link();
		feedback.type = "1";
		feedback.msg = AppConfig.getInstance().getFeedbackGuide();
		
		if (!App.getInstance().isLoggedIn()) {
    		List<Link> list = new ArrayList<Link>();
    		list.add(feedback);
    		adapter.setItems(list);
    		loadingListView.showStatus(R.id.loadinglist_status_empty);
		} else {
    		loadingListView.showStatus(R.id.loadinglist_status_success);
    		UserApi api = UserApi.getInstance();
    		api.refresh(
    				Endpoint.getFeedback, new FeedbackPageParams(api), this, new FeedbackCallback(api));
    	}
		
		CustomButton sendButton = (CustomButton) rootView.findViewById(R.id.feedback_send);
		sendButton.setOnClickListener(this);

		return rootView;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.feedback_send: {
			EditText messageEdit = (EditText) rootView.findViewById(R.id.feedback_edit_text);

			Editable editable = messageEdit.getText();
			String message = editable.toString();
			
			// Text that CommonUtils.trimSpaces reduces to nothing, such as "   ", sends nothing
			// and leaves the input as typed.
			if (message.equals("") || CommonUtils.trimSpaces(message).equals("")) {
				break;
			}
			
			UserApi api = UserApi.getInstance();
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			params.add(new BasicNameValuePair("msg", message));
			// The onResult branch for "sendFeedback" does nothing, so the echo added below stays
			// in the list whatever the response.
			api.requestList(Endpoint.sendFeedback, params, this);
			
			Link sent = new Link();
			sent.type = "0";
			// Type "0" marks a message typed here, as opposed to the guide's "1"; the text is read
			// before the field is cleared below.
			sent.msg = editable.toString();
    		adapter.addItems(new FeedbackList(this, sent));

			// Scrolls to the last row, for example index 4 when the adapter holds 5 items, so the
			// new message is visible.
			feedbackListView.setSelection(adapter.getCount()-1);
			messageEdit.setText("");
			
			CommonUtils.toggleKeyboard(getActivity());
		   break;
		}
		}
	}

	@Override
	public void onResult(ApiResult result) {
		// Results are told apart by key, and only a successful "getFeedback" changes the screen.
		if (result.key.equals("getFeedback")) {
			if (result.isOk()) {
				DelayUtil.runDelayed(new FeedbackListCallback(this), 300);
			}
		} else if (result.key.equals("sendFeedback")) {
			return;
		}
	}

}
