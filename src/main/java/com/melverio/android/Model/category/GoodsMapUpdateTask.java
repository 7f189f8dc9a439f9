package com.melverio.android.Model.category;

import com.melverio.android.Bean.dispatch.ModelTask;
import com.melverio.android.Bean.init.ModelProvider;
import com.melverio.android.Model.entity.Dashboard;
import com.melverio.android.Model.entity.Period;
import com.melverio.android.Model.order2.OrderModelImpl;

/**
 * 转入业务模型线程
 */
final class GoodsMapUpdateTask extends ModelTask {

	final GoodsByIdsHandler handler;
	final Dashboard goodsItem;

	GoodsMapUpdateTask(final GoodsByIdsHandler handler, final Dashboard goodsItem){
		this.handler = handler;
		this.goodsItem = goodsItem;
	}

	@Override
	public final void execute() {
	    GoodsManager model = (GoodsManager) ModelProvider.getPageModel();
	    // This key is built the same way as in getGoodsByKey and loadGoodsByKey, so lookups by
	    // goods id and period find this entry; an item without its detail has no key and is not stored.
	    if (goodsItem.detail != null) {
	        String key = Period.join(goodsItem.detail.goodsId, goodsItem.detail.auctionNum);
	        model.goodsMap.put(key, goodsItem);
	    }

	    // 记录选中状态
        if (goodsItem != null) {
            // Only joined items mark their detail key as selected in the user model, and nothing
            // here sets it back.
            if (goodsItem.joined) {
                OrderModelImpl userModel = (OrderModelImpl) ModelProvider.getOrderModel();

                if (goodsItem.detail != null) {
                    userModel.selectionMap.put(goodsItem.detail.getKey(), true);
                }
            }
        }
	}

}
