/*
 * Runs the address form in add mode or edit mode. onCreate reads the mode and the address from the
 * intent and fills the fields, and the region dialog writes province, city and district. save
 * validates the form and sends it, and onResult turns the reply into either a delayed close or a
 * toast. Save replies and delete replies both arrive in onResult and are told apart by result.key.
 * reply is static so that SetOrderAddressActivity can parse its replies without a bean the same
 * way.
 */
package com.melverio.android.UI.Setting.SubPage;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.melverio.android.R;
import com.melverio.android.Bean.auction.ContactInfo;
import com.melverio.android.Bean.data.base.ApiResponse;
import com.melverio.android.Bean.util.DelayUtil;
import com.melverio.android.Model.api.Endpoint;
import com.melverio.android.Model.api2.UserApi;
import com.melverio.android.Model.request.ApiResult;
import com.melverio.android.Model.request.ResultCallback;
import com.melverio.android.Model.util.ToastUtil;
import com.melverio.android.UI.Common.Address;
import com.melverio.android.UI.Common.AddressSelectCallback;
import com.melverio.android.UI.Common.BaseActivity;
import com.melverio.android.UI.Common.DialogHelper;
import com.melverio.android.UI.Common.ResultTipDialogBuilder;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 添加/编辑收货地址. Extra "type" (AddressEditMode) tells which; in edit mode "addressInfo" is the
 * address, which can also be deleted after a confirmation. Saved through user/address.
 */
public class EditAddressActivity extends BaseActivity implements View.OnClickListener, ResultCallback,
		AddressSelectCallback {
	/**
	 * Read from the intent; it is used only in edit mode.
	 */
	ContactInfo address;
	private AddressEditMode mode;
	private EditText nameEdit, phoneEdit, detailEdit, qqEdit;
	private TextView regionText;
	/**
	 * These start as empty strings, so a region left unpicked in add mode fails the check in save.
	 */
	private String province = "", city = "", district = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_edit_address);
		setBackView(findViewById(R.id.edit_address_back));

		// A missing extra gives null, which falls through to the add branch below.
		mode = (AddressEditMode) getIntent().getSerializableExtra("type");
		address = (ContactInfo) getIntent().getSerializableExtra("addressInfo");

		TextView titleText = (TextView) findViewById(R.id.edit_address_title);
		nameEdit = (EditText) findViewById(R.id.address_name_edit);
		phoneEdit = (EditText) findViewById(R.id.address_phone_edit);
		regionText = (TextView) findViewById(R.id.address_region_text);
		detailEdit = (EditText) findViewById(R.id.address_detail_edit);
		qqEdit = (EditText) findViewById(R.id.address_qq_edit);
		View deleteButton = findViewById(R.id.edit_address_delete);

		regionText.setOnClickListener(this);
		findViewById(R.id.edit_address_save).setOnClickListener(this);
		deleteButton.setOnClickListener(this);

		if (mode == AddressEditMode.edit) {
			titleText.setText("编辑收货地址");
			deleteButton.setVisibility(View.VISIBLE);
			nameEdit.setText(address.getRealName());
			phoneEdit.setText("" + address.getCellPhone());
			province = address.getProvince();
			city = address.getCity();
			district = address.getDistrict();
			regionText.setText(province + " " + city + " " + district);
			detailEdit.setText(address.getAddress());
			// A QQ value of 0 leaves the field empty instead of showing 0.
			if (address.getQq() != 0) {
				// Converted to a string first, because setText does not take a plain number as
				// text.
				qqEdit.setText("" + address.getQq());
			}
		} else {
			titleText.setText("添加收货地址");
			deleteButton.setVisibility(View.GONE);
		}
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.address_region_text) {
			// The activity itself is passed as the callback, so the pick lands in
			// onAddressSelected.
			DialogHelper.createAddressDialog(this, this);
		} else if (id == R.id.edit_address_save) {
			save();
		} else if (id == R.id.edit_address_delete) {
			// Delete is on the negative button and cancel is on the positive one; the two
			// listeners, not this method, carry out each choice.
			ResultTipDialogBuilder.createWithMessage(this, "确定删除该收货地址吗？")
					.setTitle("删除地址")
					.setNegativeButton("删除", new EditAddressDeleteListener(this))
					.setPositiveButton("取消", new EditAddressCancelListener(this));
		}
	}

	@Override
	public void onAddressSelected(Address selected) {
		// save reads these fields rather than regionText, so they must be set together with the
		// label.
		province = selected.getProvince();
		city = selected.getCity();
		district = selected.getDistrict();
		regionText.setText(selected.formatAddress());
		DialogHelper.dismissAddressDialog();
	}

	private void save() {
		String name = nameEdit.getText().toString().trim();
		String phone = phoneEdit.getText().toString().trim();
		String detail = detailEdit.getText().toString().trim();
		// QQ is optional. For the region only province is checked, not city or district.
		if (name.length() == 0 || phone.length() == 0 || detail.length() == 0 || province.length() == 0) {
			ToastUtil.show(this, "请填写完整的收货人、手机号、地区和地址");
			return;
		}
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		if (mode == AddressEditMode.edit) {
			// id is sent only in edit mode; add mode sends the same fields without it.
			params.add(new BasicNameValuePair("id", "" + address.getId()));
		}
		params.add(new BasicNameValuePair("real_name", name));
		params.add(new BasicNameValuePair("cell_phone", phone));
		params.add(new BasicNameValuePair("province", province));
		params.add(new BasicNameValuePair("city", city));
		params.add(new BasicNameValuePair("district", district));
		params.add(new BasicNameValuePair("address", detail));
		params.add(new BasicNameValuePair("qq", qqEdit.getText().toString().trim()));
		// The loading dialog stays open until onResult dismisses it, on success and on failure
		// alike.
		DialogHelper.createLoadingDialog(this, "正在保存");
		UserApi.getInstance().saveAddress(params, this);
	}

	@Override
	public void onResult(ApiResult result) {
		// Replies from any other endpoint are ignored. saved and deleted also decide which
		// fallback text the toast uses.
		boolean saved = result.key.equals(Endpoint.address.getName());
		boolean deleted = result.key.equals(Endpoint.deleteAddress.getName());
		if (!saved && !deleted) {
			return;
		}
		ApiResponse reply = reply(result);
		if (reply.isSuccess()) {
			// On success the loading dialog closes 300 ms after the reply, and the screen finishes
			// 500 ms after that.
			DelayUtil.runDelayed(new DismissLoadingThenFinishTask(this), 300);
		} else {
			DialogHelper.dismissLoadingDialog();
			// The message is chosen in this order: the reply's own message, then the request's
			// message, then a fixed text for the action. For example, a failed delete with neither
			// message shows 删除失败.
			ToastUtil.show(this, reply.hasMessage() ? reply.getMessage() : result.hasMessage() ? result.message : (saved ? "保存失败" : "删除失败"));
		}
	}

	/** The reply of a request without a bean (extra holds its body): unparsed, so not a success, when none came. */
	static ApiResponse reply(ApiResult result) {
		// A fresh ApiResponse that has not been parsed reads as unsuccessful, so a failed request
		// never counts as success.
		ApiResponse reply = new ApiResponse();
		if (result.isOk() && result.extra != null) {
			reply.parseResponse(result.extra);
		}
		return reply;
	}
}
