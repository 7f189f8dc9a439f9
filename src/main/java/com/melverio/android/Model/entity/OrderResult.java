/*
 * A Result for order creation whose validity and message depend on tradeNo and para.
 */
package com.melverio.android.Model.entity;

import android.text.TextUtils;

public final class OrderResult extends Result {
	public String tradeNo = null;
	public String orderNo = null;
	public String para = null;

	@Override
	public final boolean isValid() {
		return (!isFailed()) && ( !TextUtils.isEmpty(tradeNo) || !TextUtils.isEmpty(para));
	}

	@Override
	public final String getMessage() {
		String text = super.getMessage();
		// Example: with result ok but tradeNo empty, the server msg is kept, or the failure text
		// is used when msg is empty.
		if (isFailed() || TextUtils.isEmpty(tradeNo)) {
			if (TextUtils.isEmpty(text)) {
				text = "生成订单失败";
			}
		} else {
			text = "生成订单成功";
		}

		return text;
	}
}
