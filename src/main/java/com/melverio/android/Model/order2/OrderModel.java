/*
 * Order model API: the three request methods start background work and return a request id for
 * matching later callbacks, while the two query methods read state the model already holds.
 */
package com.melverio.android.Model.order2;

import com.melverio.android.Bean.auction.GoodsItem;
import com.melverio.android.Bean.init.Initializer;
import com.melverio.android.Model.entity.Period;

import java.util.List;

public interface OrderModel extends Initializer {
	public abstract long placeBids(String goodsId, String auctionNum, List prices);

	public abstract long loadRecords(String goodsId, String auctionNum);

	public abstract long addToCart(GoodsItem goodsItem);

	public abstract boolean isSelected(Period period);

	public abstract int getBidCount(String goodsId, String auctionNum);
}
