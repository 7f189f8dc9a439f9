/*
 * Keeps the page model's goods state: category and search pages per keyword, bid record pages per
 * goods key, goods dashboards by joined id and period, and the category list. The load methods
 * take the next id from the shared RequestTask counter, run their request on the calling thread
 * and return that id. Response tasks later write results here through package-private fields or
 * updateSearchResult. Newer requests for the same bid key or id string cancel older ones, and
 * pages are accepted only when their request id is the newest for their keyword.
 */
package com.melverio.android.Model.category;

import com.melverio.android.Bean.auction.GoodsItem;
import com.melverio.android.Bean.event.EventBus;
import com.melverio.android.Bean.dispatch.ObserverKey;
import com.melverio.android.Model.request.RequestTask;
import com.melverio.android.Model.entity.AuctionRecord;
import com.melverio.android.Model.entity.BaseInfo;
import com.melverio.android.Model.entity.CountInfo;
import com.melverio.android.Model.entity.Dashboard;
import com.melverio.android.Model.entity.Period;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 获取分类实现
 */
public final class GoodsManager implements GoodsApi {

	/** 获取分类请求 */
	private volatile GuessListRequest guessRequest = null;

	/** 最新的请求号 */
	long lastRequestId = 0;

	/** 最新的分类列表 */
	List lastGoodsList = null;

	/** 各关键词最新请求号 */
	private Map lastTimeMap = new HashMap();

    /** 查找结果集 */
    private Map searchResultMap = new HashMap();

    /** 商品记录存储 */
    Map goodsMap = new HashMap();

    /** 商品请求HASH表 */
    private Map goodsRequestMap = new HashMap();

    /** 当前商店 */
    private GoodsItem shopLocation = null;

    /** 竞价记录 */
    private Map bidRecordMap = new HashMap();

    /** 页面映射 */
    private Map pageMap = new HashMap();

    /** 竞价记录分页数据 */
    Map goodsListMap = new HashMap();

    /** 出价请求哈希表 */
    private Map bidRequestMap = new HashMap();

    private BaseInfo userInfo = null;

    /** 分页信息 */
	private PageInfoHolder pageInfoHolder = new PageInfoHolder();

	@Override
	public final void initialize() {

	}

	/**
	 * 清空已缓存的数据
	 */
	@Override
	public final void reset() {
		// Clears cached data only; request ids, lastRequestId and the pending-request maps keep
		// their values, so later responses are still checked against old ids.
		lastGoodsList = null;
		lastTimeMap.clear();
		searchResultMap.clear();
		goodsMap.clear();
		goodsListMap.clear();
	}


	/**
	 * 从服务器获取数据
	 */
	@Override
	public final long loadCategoryGoods(final String keyword, final int pageIndex,
			final boolean firstPage) {
	    // 建立发送请求
        CategoryGoodsRequest request = new CategoryGoodsRequest(++RequestTask.nextId , keyword,
                pageIndex, firstPage);
        // Thread.run executes the request on this thread, so the request is sent before the id is
        // returned.
        Thread thread = new Thread(request);
        thread.run();
        return RequestTask.nextId;
	}

	/**
	 * 获取商品搜索
	 */
	@Override
	public final AuctionRecord getSearchResult(
			final String keyword) {
		return (AuctionRecord) searchResultMap.get(keyword);
	}

	/**
	 * 更换店铺
	 */
	@Override
	public final void setShopLocation(final GoodsItem location) {
	    GoodsItem oldLocation = shopLocation;
		shopLocation = location;
		EventBus.getInstance().post(ObserverKey.OBSERVER_GOODS,
				new ShopChangeTask(this, oldLocation, shopLocation));
	}

	/**
	 * 更新搜索结果
	 */
	protected final boolean updateSearchResult(final String keyword,
			final List goodsList, final CountInfo pageInfo,
			final long requestId, final boolean firstPage) {
		boolean accept = false;

		// Incomplete data returns false without recording the request id.
		if (goodsList == null || pageInfo == null) {
		    // 数据非法
		}
		else {
		    // 检查请求ＩＤ是否比历次请求最大
			Long lastTimeLong = (Long) lastTimeMap.get(keyword);

			// Example: with 7 stored for a keyword, a response with id 5 or 7 is ignored, and one
			// with id 9 stores 9 and is kept.
			if (lastTimeLong == null) {
				lastTimeMap.put(keyword, requestId);
				accept = true;
			}
			else if (requestId > lastTimeLong) {
				lastTimeMap.put(keyword, requestId);
				accept = true;
			}

			// 数据是最新的
			if (!accept) {
			    // 忽略本次请求
			}
			else {
				AuctionRecord record = (AuctionRecord) searchResultMap.get(keyword);

				if (record == null) {
				    // 新建该记录
				    record = new AuctionRecord();
				    searchResultMap.put(keyword , record);
			    }

				// A first page replaces earlier pages; later pages append to the same record.
				if (firstPage) {
					record.reset();
				}

				record.addPage(goodsList, pageInfo);
				accept = true;
			}
		}

		return accept;
	}

	@Override
	public final long loadBidRecords(final GoodsItem goodsItem,
			final String keyword) {
	    long ret = 0;

	    // Without a goods item or keyword, no request is made and 0 is returned.
	    if (goodsItem != null && keyword != null) {
	        String key = goodsItem.buildKey(keyword);
	        RequestTask lastRequestTask = (RequestTask)
	                bidRequestMap.get(key);

            // Marks the older request for this goods key as cancelled; this only stops it if its
            // run has not yet checked the flag.
            if (lastRequestTask != null) {
                lastRequestTask.cancelled = true;
            }

            BidRecordRequest request = new BidRecordRequest(++RequestTask.nextId , goodsItem, keyword);
            bidRequestMap.put(key , request);

            Thread thread = new Thread(request);
            thread.run();
            ret  = RequestTask.nextId;
	    }

		return ret;
	}

	/**
	 * 获取商品页
	 */
	@Override
	public final long searchGoods(final String keyword, final int pageIndex,
			final boolean firstPage) {
	    // 抓取商品
        SearchRequest request = new SearchRequest(++RequestTask.nextId , keyword,
                pageIndex, firstPage);
        Thread thread = new Thread(request);
        thread.run();
        return RequestTask.nextId;
	}

	@Override
	public final long loadGoodsByKey(final String goodsId,
			final String period) {
	    // Period.join builds the same key that GoodsMapUpdateTask uses when storing results, so
	    // getGoodsByKey finds them.
	    return loadGoodsByIds(Period.join(goodsId, period));
	}

	/**
	 * 获取商品
	 */
	@Override
	public final Dashboard getGoodsByKey(final String goodsId,
			final String period) {
		return getGoodsById(Period.join(goodsId, period));
	}

	/**
	 * 获取商品
	 */
	@Override
	public final Dashboard getGoodsById(final String key) {
	    Dashboard ret = (Dashboard) goodsMap.get(key);
		return ret;
	}

	/**
	 * 获取竞价记录
	 */
	@Override
	public final List getGoodsList(final GoodsItem goodsItem,
			final String keyword) {
	    List ret = null;

	    if (goodsItem == null) {
	        // 空情况
	    }
	    else {
	        // Calling buildKey with the same keyword gives the key BidRecordUpdateTask stored
	        // under.
	        AuctionRecord record = (AuctionRecord) goodsListMap.get(goodsItem.buildKey(keyword));

	        if (record == null) {
	            // 空情况
			}
			else {
			    ret = record.getItems();
			}
	    }

		return ret;
	}

	@Override
	public final List getGoodsList() {
	    // The category list set by GuessListUpdateTask; it stays null until a newer guess list
	    // response arrives.
	    return lastGoodsList;
	}

	/**
	 * 实现获取分类
	 */
	@Override
	public final long loadGuessList() {
	    // Each call gets a new id, so the model accepts the newest response.
	    guessRequest = new GuessListRequest(++RequestTask.nextId);
        // As in the other load methods, run executes on the calling thread.
        Thread thread = new Thread(guessRequest);
        thread.run();
        return RequestTask.nextId;
	}

	@Override
	public final long loadGoodsByIds(final String goodsIds) {
	    // Requests are keyed by the exact id string, so only an identical string cancels an
	    // earlier request.
	    RequestTask lastRequestTask = (RequestTask)
	                goodsRequestMap.get(goodsIds);

	     if (lastRequestTask != null) {
	          lastRequestTask.cancelled = true;
	      }

        GoodsByIdsRequest request = new GoodsByIdsRequest(++RequestTask.nextId ,
                goodsIds);
        goodsRequestMap.put(goodsIds, request);

        Thread thread = new Thread(request);
        thread.run();

	    return RequestTask.nextId;
	}

}
