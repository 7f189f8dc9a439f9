/*
 * Collects a new address that SetOrderAddressActivity reads through getParams when the user
 * submits. The region is never typed in: tapping its label opens DialogHelper's address dialog
 * with an AddressPickListener holding this fragment. getParams takes the region only from
 * selectedAddress, so the form is incomplete until a region has been picked through that dialog.
 */
package com.melverio.android.UI.Setting.SubPage;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.melverio.android.R;
import com.melverio.android.UI.Common.Address;
import com.melverio.android.UI.Common.DialogHelper;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 填写收货地址: name, phone, region (picked with the region wheels), street address and QQ.
 */
public class InputAddressFragment extends Fragment implements View.OnClickListener {
	TextView addressText;
	/**
	 * Null until a region is picked; getParams treats null as a missing region.
	 */
	Address selectedAddress;
	private EditText nameEdit, phoneEdit, detailEdit, qqEdit;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View root = inflater.inflate(R.layout.address_form, container, false);
		nameEdit = (EditText) root.findViewById(R.id.address_name_edit);
		phoneEdit = (EditText) root.findViewById(R.id.address_phone_edit);
		addressText = (TextView) root.findViewById(R.id.address_region_text);
		detailEdit = (EditText) root.findViewById(R.id.address_detail_edit);
		qqEdit = (EditText) root.findViewById(R.id.address_qq_edit);
		addressText.setOnClickListener(this);
		return root;
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.address_region_text) {
			// getActivity is used as the dialog's context, so this tap needs the fragment to be
			// attached.
			DialogHelper.createAddressDialog(getActivity(), new AddressPickListener(this));
		}
	}

	/**
	 * The form as the parameters of user/address, or null when name, phone, region or street
	 * address is missing.
	 */
	final List<NameValuePair> getParams() {
		// nameEdit is null until onCreateView has run, for example when the input page has never
		// been built, so there is no form to read yet.
		if (nameEdit == null) {
			return null;
		}
		String name = nameEdit.getText().toString().trim();
		String phone = phoneEdit.getText().toString().trim();
		String detail = detailEdit.getText().toString().trim();
		// QQ is optional and may be sent empty; the region counts as given as soon as
		// selectedAddress is set.
		if (name.length() == 0 || phone.length() == 0 || detail.length() == 0 || selectedAddress == null) {
			return null;
		}
		// The same keys that EditAddressActivity sends in add mode, without id.
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("real_name", name));
		params.add(new BasicNameValuePair("cell_phone", phone));
		params.add(new BasicNameValuePair("province", selectedAddress.getProvince()));
		params.add(new BasicNameValuePair("city", selectedAddress.getCity()));
		params.add(new BasicNameValuePair("district", selectedAddress.getDistrict()));
		params.add(new BasicNameValuePair("address", detail));
		params.add(new BasicNameValuePair("qq", qqEdit.getText().toString().trim()));
		return params;
	}
}
