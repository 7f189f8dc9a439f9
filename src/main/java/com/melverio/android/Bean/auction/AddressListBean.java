/*
 * Parses an address-list reply. The "address_ls" array of the inherited json object, filled by the
 * base call first, becomes a list of ContactInfo entries.
 */
package com.melverio.android.Bean.auction;

import com.melverio.android.Bean.data.base.ApiResponse;
import com.melverio.android.Bean.data.base.ResponseParser;

import java.util.ArrayList;

public class AddressListBean extends ApiResponse implements ResponseParser {
	private ArrayList addresses;
	@Override
	public final void parseResponse(String response) {
		super.parseResponse(response);
		this.addresses = parseList(this.json.optJSONArray("address_ls"), ContactInfo.class);
	}
	public final ArrayList getAddresses() {
		return addresses;
	}


}
