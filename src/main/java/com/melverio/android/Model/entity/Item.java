package com.melverio.android.Model.entity;

import com.melverio.android.Bean.data.base.ResponseParser;

public final class Item extends BaseModel implements ResponseParser {
    public String name;
    String time;
    String address;

    String phone;
    String remark;
    String status;
    String extra = null;
    public String icon;
	public String url;
    public ProductInfo product;

	/**
	 * parseResponse ignores its argument and changes no field.
	 */
	@Override
	public final void parseResponse(String response) {
	}
}
