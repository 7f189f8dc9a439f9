package com.melverio.android.Model.order2;

import com.melverio.android.Bean.auction.GoodsItem;
import com.melverio.android.Bean.request.SessionRequestTask;
import com.melverio.android.Model.request.RequestTask;
import com.melverio.android.Model.request.AppConfig;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

/**
 * Sends the selected goods to the cart endpoint. A run is skipped when cancelled or when an
 * earlier request is still running.
 */
public final class CartAddTask extends RequestTask {
    GoodsItem goods;
    private List goodsIds;
    private SessionRequestTask task;

    public CartAddTask(long l, GoodsItem goodsitem, List list) {
        super(l);
        goods = null;
        goodsIds = null;
        task = null;
        goods = goodsitem;
        goodsIds = list;
    }

    @Override
    public final void run() {
        boolean flag = cancelled;
        if (flag)
            return;
        if (task != null) {
            android.os.AsyncTask.Status status = task.getStatus();
            android.os.AsyncTask.Status status1 = android.os.AsyncTask.Status.RUNNING;
            if (status == status1)
                return;
        }
        String s = "";
        StringBuffer stringbuffer;
        try {
            // Every value gets a leading comma and the first one is then cut off, e.g. ["2", "5"]
            // gives ",2,5" and then "2,5". An empty list makes substring throw, so prices is sent
            // as "".
            stringbuffer = new StringBuffer();
            for (Iterator iterator1 = goodsIds.iterator(); iterator1
                    .hasNext(); stringbuffer.append(",").append((String) iterator1.next()))
                ;
            // drop the leading comma
            String s2 = stringbuffer.substring(1);
            s = s2;
        } catch (Throwable throwable) {
        }
        List list;
        String s1;
        list = new ArrayList();
        // The goods id and auction number are sent as their string forms.
        list.add(new BasicNameValuePair("goods_id", (new StringBuilder(
                String.valueOf(goods.getGoodsId()))).toString()));
        list.add(new BasicNameValuePair("auction_num", (new StringBuilder(
                String.valueOf(goods.getAuctionNum()))).toString()));
        list.add(new BasicNameValuePair("prices", s));
        s1 = (new StringBuilder(String.valueOf(AppConfig.baseUrl)))
                .append("/client/pay/cartList").toString();

        task = new CartRequest(this, s1, list);
        task.setListener(new CartCallback(this));
        task.execute(new Void[0]);
    }
}
