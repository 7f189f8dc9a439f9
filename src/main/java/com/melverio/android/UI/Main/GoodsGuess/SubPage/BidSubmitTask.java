/*
 * Deferred action that sends the bid request. It reads the goods id, round number and joined
 * selected numbers from the bid view, and builds id, num and prices form parameters. It passes the
 * view as the callback, so the view's onResult receives the reply under the bid endpoint's key.
 */
package com.melverio.android.UI.Main.GoodsGuess.SubPage;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

import com.melverio.android.Bean.util.Action;
import com.melverio.android.Model.api.Endpoint;
import com.melverio.android.Model.api2.GoodsDetailManager;
import com.melverio.android.Model.request.DebugLog;

final class BidSubmitTask implements Action {

	private final GoodsGuessBidView view;

	BidSubmitTask(GoodsGuessBidView view) {
		this.view = view;
	}

	@Override
	public final void execute() {
		GoodsDetailManager manager = GoodsDetailManager.getInstance();
		final int goodsId = view.goodsItem.getGoodsId();
		final int auctionNum = view.goodsItem.getAuctionNum();
		// The selection is read when the task runs, so numbers changed during the submit delay are
		// included.
		String numberlist = this.view.numberSelection.joinSelected().toString();
		final GoodsGuessBidView callback = this.view;
		final Endpoint point = Endpoint.bid;
		DebugLog.log("prices:" + numberlist);
		List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
		params.add(new BasicNameValuePair("id", "" + goodsId));
		params.add(new BasicNameValuePair("num", "" + auctionNum));
		params.add(new BasicNameValuePair("prices", numberlist));
		manager.requestList(point, params, callback);
	}

}
