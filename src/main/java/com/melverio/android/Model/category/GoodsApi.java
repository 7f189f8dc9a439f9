package com.melverio.android.Model.category;

import com.melverio.android.Bean.auction.GoodsItem;
import com.melverio.android.Bean.init.Initializer;
import com.melverio.android.Model.entity.AuctionRecord;
import com.melverio.android.Model.entity.Dashboard;

import java.util.List;

/**
 * The load methods return request numbers from one shared counter, and the matching getters return
 * null until a response has stored data. Goods by key and by id share one map, keyed by
 * Period.join of goods id and auction number. getGoodsList with no arguments returns the category
 * list, not bid records.
 */
public interface GoodsApi extends Initializer {


    /**
     * 获取分类商品
     * <p>
     * @param keyword
     *            分类
     * @param pageIndex
     *            页索引
     * @param firstPage
     *            首页标记
     * @return 请求号
     */
    public abstract long loadCategoryGoods(String keyword, int pageIndex,
            boolean firstPage);

    /**
     * 获取搜索结果
     * @param keyword	查询关键词
     * @return			搜索结果
     */
    public abstract AuctionRecord getSearchResult(String keyword);

    /**
     * 根据商品编号期数匹配商品
     * @param goodsId   商品编号
     * @param period	商品期限
     * @return 商品
     */
    public abstract Dashboard getGoodsByKey(String goodsId, String period);

    /**
     * 获取竞价记录列表
     * <p>
     * @param goodsItem
     *            竞拍商品
     * @param keyword
     *            关键字
     * @return 竞价记录列表
     */
    public abstract List getGoodsList(GoodsItem goodsItem,
            final String keyword);

    /**
     * 设置当前店铺
     * @param location	当前店铺
     */
    void setShopLocation(GoodsItem location);

    /**
     * 获取竞价记录
	 * <p>
     * @param goodsItem
     *            竞猜数据
     * @param keyword
     *            关键字
     * @return 请求号
     */
    public abstract long loadBidRecords(GoodsItem goodsItem,
            final String keyword);

    /**
     * 获取商品分页
     * <p>
     * @param keyword
     *            检索关键词
     * @param pageIndex
     *            页索引
     * @param firstPage
     *            首页标记
     * @return		请求号
     */
    public abstract long searchGoods(String keyword, int pageIndex,
            boolean firstPage);

    /**
     * 按商品编号和期数加载商品
     * @param goodsId   产品编号
     * @param period    期限
     * @return          请求号
     */
    public abstract long loadGoodsByKey(String goodsId, String period);

    /**
     * 获取商品
     *
     * @param key
     *            检索关键词
     * @return 商品
     */
    public abstract Dashboard getGoodsById(String key);

    /**
     * 获取分类列表
     * @return 分类列表
     */
    public abstract List getGoodsList();

    /**
     * 加载分类列表
     * @return	请求号
     */
    public abstract long loadGuessList();

    /**
     * 通过编号获取产品
     * @param goodsIds	编号字符串
     * @return 请求号
     */
    public abstract long loadGoodsByIds(String goodsIds);

    /**
     * 清空已缓存的数据
     */
    public abstract void reset();

}
