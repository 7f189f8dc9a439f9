/*
 * Sends the cart request that OrderModelImpl.addToCart creates: run joins the selected prices,
 * adds the item's goods id and auction number as form parameters, and executes a CartRequest
 * against the cart endpoint with CartCallback as its listener. The task's request id travels with
 * it so that results can be matched. A run is skipped when cancelled or while the previous request
 * is still running.
 */
package com.melverio.android.Model.order2;

import com.melverio.android.Bean.auction.GoodsItem;
import com.melverio.android.Bean.request.SessionRequestTask;
import com.melverio.android.Model.request.RequestTask;
import com.melverio.android.Model.request.AppConfig;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

public final class CartAddTask extends RequestTask {
    GoodsItem goods;
    private List prices;
    private SessionRequestTask task;

    public CartAddTask(long requestId, GoodsItem goodsItem, List priceList) {
        super(requestId);
        goods = null;
        prices = null;
        task = null;
        goods = goodsItem;
        prices = priceList;
    }

    @Override
    public final void run() {
        if (cancelled)
            return;
        if (task != null) {
            android.os.AsyncTask.Status status = task.getStatus();
            if (status == android.os.AsyncTask.Status.RUNNING)
                return;
        }
        String joined = "";
        StringBuffer stringbuffer;
        try {
            stringbuffer = new StringBuffer();
            // Each price is appended with a leading comma, e.g. ["3","7"] gives ",3,7", and
            // substring(1) then yields "3,7".
            for (Iterator iterator1 = prices.iterator(); iterator1
                    .hasNext(); stringbuffer.append(",").append((String) iterator1.next()))
                ;
            // drop the leading comma
            joined = stringbuffer.substring(1);
        } catch (Throwable throwable) {
        }
        List params;
        String url;
        params = new ArrayList();
        params.add(new BasicNameValuePair("goods_id", (new StringBuilder(
                String.valueOf(goods.getGoodsId()))).toString()));
        params.add(new BasicNameValuePair("auction_num", (new StringBuilder(
                String.valueOf(goods.getAuctionNum()))).toString()));
        params.add(new BasicNameValuePair("prices", joined));
        url = (new StringBuilder(String.valueOf(AppConfig.baseUrl)))
                .append("/client/pay/cartList").toString();

        task = new CartRequest(this, url, params);
        task.setListener(new CartCallback(this));
        task.execute(new Void[0]);
    }
}
