/*
 * Builds the purchase page from two lists: categories filled from HomeBidModel after a pay-focus
 * request, and a fixed set of purchase amounts whose adapter also handles taps. The focus request
 * goes out through the model's apiService with a ClassifyListCallback, which reports back to
 * onResult. There, a success copies the model's categories into BuyAdapter. Pay results reach this
 * fragment through the static PayCallbackHolder.handler, which it claims on resume and when it
 * becomes visible.
 */
package com.melverio.android.UI.Setting;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.melverio.android.R;
import com.melverio.android.Model.api.ModelProvider;
import com.melverio.android.Model.homebid.ClassifyListCallback;
import com.melverio.android.Model.homebid.HomeBidModel;
import com.melverio.android.Model.request.ApiResult;
import com.melverio.android.Model.request.ResultCallback;
import com.melverio.android.Model.request.AppConfig;
import com.melverio.android.UI.Common.ButtonDialog;
import com.melverio.android.UI.Pay.PayCallbackHolder;
import com.melverio.android.UI.Setting.adapter.BuyAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BuyFragment extends Fragment implements ResultCallback {
	
	View headerView;
	TextView focusText;
	private final Integer layoutId = R.layout.fragment_setting_buy;
	private ListView listView;
	private BuyAdapter adapter;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
			
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View view = inflater.inflate(this.layoutId, container, false);
  
        headerView = View.inflate(getActivity(), R.layout.activity_home_recommand_list_item, null);
		focusText = (TextView) headerView.findViewById(R.id.home_recommend_focus_text);	
		
	    HomeBidModel homeBidModel = ModelProvider.getHomeBidModel();
	    String url = AppConfig.baseUrl + "/client/common/getPayFocus";
	    ApiResult result = new ApiResult("payfocus", "error");
	    homeBidModel.apiService.send(url, new ClassifyListCallback(homeBidModel, this, result), null, 512, 0);
	    
		listView = (ListView) view.findViewById(R.id.buy_list_listview);
		adapter = new BuyAdapter(getActivity());
		listView.setAdapter(adapter);

		
		ListView amountListView = (ListView) view.findViewById(R.id.buy_list_digital_listview);
		
		
	    List<Map<String, Object>> data = new ArrayList<Map<String, Object>>();
	    // There are seven fixed amounts, and each becomes a row map with the int under "value" and
	    // its decimal string under "text", so 5000 gives value 5000 and text "5000".
	    amounts = new int[]{1000, 2000, 3000, 5000, 10000, 50000, 100000};
	    for (int i=0; i<amounts.length; i++) {
			Map<String, Object> itemData = new HashMap<String, Object>();

			itemData.put("value", amounts[i]);
			itemData.put("text", amounts[i] + "");
			data.add(itemData);
	    }	
	    
		// The adapter also receives the fragment, and it serves as the item click listener for the
		// amount list.
		PaymentMethodAdapter amountAdapter = new PaymentMethodAdapter(this, getActivity(), data);
		amountListView.setAdapter(amountAdapter);
		amountListView.setOnItemClickListener(amountAdapter);
	    
		return view;
	}
	
	@Override
	public void onResult(ApiResult result) {
		if (result.isOk()) {
			adapter.setItems(ModelProvider.getHomeBidModel().categories);
		}

	}

	
	ButtonDialog payDialog;

	/**
	 * This empty array keeps the field non-null until onCreateView replaces it with the real
	 * amounts.
	 */
	int[] amounts = new int[0];

	int payAmount = 0;

	int payType = 17;

	
	@Override
	public void onResume() {
		super.onResume();
		// Re-registering on resume makes this fragment's handler the receiver again after another
		// screen has taken the shared slot.
		PayCallbackHolder.handler = handler;
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		// When this page is reported visible, the handler is claimed again, not only on resume.
		if (getUserVisibleHint()) {
			PayCallbackHolder.handler = handler;
		}
	}

	

	/**
	 * Field initializers run at construction regardless of their place in the class, so handler is
	 * already set when onResume first reads it.
	 */
	Handler handler = new PayResultHandler(this);
}
