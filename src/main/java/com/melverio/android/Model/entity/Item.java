/*
 * Holds rank, delivery and status strings with a ProductInfo; it implements ResponseParser, but
 * parseResponse leaves every field untouched.
 */
package com.melverio.android.Model.entity;

import com.melverio.android.Bean.data.base.ResponseParser;

public final class Item extends BaseModel implements ResponseParser {
    public String rankDate;
    String rank;
    String uid;

    String logisticsId;
    String deliveryAddressId;
    String soStatus;
    String isFree = null;
    public String cjStatus;
	public String statusDesc;
    public ProductInfo product;

	@Override
	public final void parseResponse(String response) {
	}
}
