/*
 * Shows customer service contacts from the shared AppConfig: a phone number with a note, a tap
 * target that opens the dialer, and a list of QQ contacts built from a JSON array. Each JSON entry
 * becomes one SimpleAdapter row. The phone tap is handled in onClick, which reads the number from
 * AppConfig again rather than from the text view.
 */
package com.melverio.android.UI.Setting;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.melverio.android.R;
import com.melverio.android.Bean.auction.AppConfig;

public class CustomerServiceFragment extends Fragment implements View.OnClickListener {
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View root = inflater.inflate(R.layout.fragment_setting_customerservice, container, false);
		TextView servicePhoneText = (TextView) root.findViewById(R.id.customer_service_servicePhone);
		TextView servicePhoneNoteText = (TextView) root.findViewById(R.id.customer_service_servicePhoneNote);
		FrameLayout callPhone = (FrameLayout) root.findViewById(R.id.customer_service_phone);
		ListView qqListView = (ListView) root.findViewById(R.id.customer_service_qqList);
		
		AppConfig appConfig = AppConfig.getInstance();
	    JSONArray qqList = appConfig.getQqList();
		servicePhoneText.setText(appConfig.getCompanyPhone());
		servicePhoneNoteText.setText(appConfig.getCompanyPhoneNote());
		
		callPhone.setOnClickListener(this);

	    List<Map<String, Object>> data = new ArrayList<Map<String, Object>>();
	    for(int i=0;i<qqList.length();i++){
	    	Map<String, Object> itemData = new HashMap<String, Object>();
	    	JSONObject qq;
			try {
				qq = (JSONObject)qqList.get(i);
		    	// Each row reads as the title, a space, then the content, so title "Sales" and
		    	// content "12345" show "Sales 12345".
		    	itemData.put("qq_number", qq.getString("title") + " " + qq.getString("content"));
			} catch (JSONException e) {
				// If either key is missing, getString throws and the map is still added without
				// "qq_number", keeping the row count equal to the array length.
				e.printStackTrace();
			}
	    	data.add(itemData);
	    }	
	    
	    //生成适配器实例
	    SimpleAdapter adapter = new SimpleAdapter(getActivity(),data,R.layout.activity_set_service_qq_list_item,
	    		new String[]{"qq_number"},
	    		new int[]{R.id.qq_list_qq}); 
	    
		qqListView.setAdapter(adapter);
		return root;
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if(id == R.id.customer_service_phone){
			// ACTION_DIAL only opens the dialer with the number filled in; the user still places
			// the call.
			Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(""+AppConfig.getInstance().getCompanyPhone()));
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(intent);
		}
	}
}
