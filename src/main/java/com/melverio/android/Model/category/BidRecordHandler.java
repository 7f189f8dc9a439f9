/*
 * Parses a bid record response into a record list and page info, posts a model update carrying
 * both, then posts a success or failure result to goods observers.
 */
package com.melverio.android.Model.category;

import com.melverio.android.Bean.event.EventBus;
import com.melverio.android.Bean.dispatch.ObserverKey;
import com.melverio.android.Bean.net.core.AsyncCallback;
import com.melverio.android.Model.entity.CountInfo;
import com.melverio.android.Model.entity.ListParser;
import com.melverio.android.Model.entity.PageInfoParser;
import com.melverio.android.Model.entity.BidRecordParser;
import com.melverio.android.Bean.core.callback.CallResult;

import java.util.List;

import org.json.JSONObject;

/**
 * 拍卖记录解析器回调
 */
final class BidRecordHandler extends AsyncCallback {

	/**
	 * The request that produced this response; the posted tasks read its goods item, keyword and
	 * first-page flag through this field.
	 */
	final BidRecordRequest owner;

	BidRecordHandler(final BidRecordRequest owner) {
		this.owner = owner;
	}

	@Override
	public final void onResponse(final Object response) {
		List recordList = null;
		CountInfo pageInfo = null;

		try {
			// A null response or malformed JSON throws here and is caught, leaving both values
			// null.
			JSONObject json = new JSONObject(response.toString());
			ListParser recordListParser = new ListParser(BidRecordParser.class);
			PageInfoParser pageInfoParser = new PageInfoParser();

			recordList = (List) recordListParser.parse(json.optJSONArray("bid_record_list"));
			pageInfo = (CountInfo) pageInfoParser.parse(json.optJSONObject("pageInfo"));
		}
		catch(Exception e) {
			e.printStackTrace();
		}

		EventBus.getInstance().post(new BidRecordUpdateTask(this, recordList,
						pageInfo));

		CallResult result = new CallResult();

		// Status depends only on the record list, not on the page info.
		if (null == recordList) {
			result.status  = "fail";
			result.message = "获取用户猜数字记录失败";
		}
		else {
			result.status  = "suc";
			result.message = "获取用户猜数字记录成功";
		}

		EventBus.getInstance().post(ObserverKey.OBSERVER_GOODS,
				new BidRecordResultTask(this, result));
	}

}
