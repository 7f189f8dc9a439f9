/*
 * Holds the drawing-computation data of an auction round: current and new period, result and time
 * strings, the winners' price and a type code. It is built by AuctionDetail, which passes itself
 * as owner.
 */
package com.melverio.android.Bean.auction;

import com.melverio.android.Bean.data.base.ApiResponse;
import com.melverio.android.Bean.data.base.ResponseParser;

import java.io.Serializable;

import org.json.JSONObject;

public final class ComputingInfo extends ApiResponse implements ResponseParser, Serializable {
	public String newSscDataPeriod;
	public String newSscDataResult;
	public String newSscDataTime;
	public String sscDataPeriod;
	public String sscDataResult;
	public String sscDataTime;
	public int winnersPrice;
	public int type;
	final AuctionDetail owner;
	/**
	 * Parsing happens inside the constructor, so a new instance is already filled from the given
	 * text.
	 */
	public ComputingInfo(AuctionDetail owner, String response) {
		this.owner = owner;
		parseResponse(response);
	}
	@Override
	public final void parseResponse(String response) {
		// A null or empty text returns before the base parse, leaving every string null and both
		// ints 0.
		if (response == null || response.length() == 0)
			return;
		super.parseResponse(response);
		JSONObject json = parseJsonObjectOrEmpty(response);

		this.newSscDataPeriod = json.optString("new_ssc_data_period");
		this.newSscDataResult = json.optString("new_ssc_data_result");
		this.newSscDataTime = json.optString("new_ssc_data_tm");
		this.sscDataPeriod = json.optString("ssc_data_period");
		this.sscDataResult = json.optString("ssc_data_result");
		this.sscDataTime = json.optString("ssc_data_tm");
		this.winnersPrice = json.optInt("winnersPrice");
		this.type = json.optInt("type");
	}

}
