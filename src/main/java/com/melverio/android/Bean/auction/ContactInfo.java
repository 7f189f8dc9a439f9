/*
 * Holds one delivery contact: id, user id, real name, phone, province, city, district, street
 * address and qq. The bean is parsed from one element of AddressListBean's "address_ls" array.
 */
package com.melverio.android.Bean.auction;

import com.melverio.android.Bean.data.base.ApiResponse;
import com.melverio.android.Bean.data.base.ResponseParser;

import java.io.Serializable;

import org.json.JSONObject;

public class ContactInfo extends ApiResponse implements ResponseParser, Serializable {
	private int id;
	private int uid;
	/*真实姓名*/
	private String realName;
	/*手机号*/
	private long cellPhone;
	/*省份*/
	private String province;
	/*城市*/
	private String city;
	/*县(区)*/
	private String district;
	/*详细地址*/
	private String address;
	/*qq 号*/
	private long qq;

	public final int getId() {
		return id;
	}

	public final String getRealName() {
		return realName;
	}

	public final long getCellPhone() {
		return cellPhone;
	}

	public final String getProvince() {
		return province;
	}

	public final String getCity() {
		return city;
	}

	public final String getDistrict() {
		return district;
	}

	public final String getAddress() {
		return address;
	}

	public final long getQq() {
		return qq;
	}

	@Override
	public final void parseResponse(String response) {
		super.parseResponse(response);
		// Uses parseJsonObject, not the OrEmpty variant used by most sibling beans.
		JSONObject json = parseJsonObject(response);
		this.id = json.optInt("id");
		this.uid = json.optInt("uid");
		this.realName = json.optString("real_name");
		// Read as long because an 11-digit value such as 10000000000 exceeds int's maximum of
		// 2147483647; a missing key gives 0.
		this.cellPhone = json.optLong("cell_phone");
		this.province = json.optString("province");
		this.city = json.optString("city");
		this.district = json.optString("district");
		this.address = json.optString("address");
		this.qq = json.optLong("qq");
	}
}
