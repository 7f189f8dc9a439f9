/*
 * Catalogs the client's server API calls as enum constants, each holding a path template, an
 * optional response bean class and an authentication flag. Callers pick a constant and call
 * buildUrl with a map whose keys match the brace placeholders to get an absolute URL. They may
 * also call createBean to get a fresh ResponseParser for the response. Constants without a bean
 * class yield null from createBean, so their callers parse the body themselves, as OrderManager
 * does for deliveryList. isRequiresAuth only reports the flag to whoever sends the request;
 * nothing here adds credentials.
 */
package com.melverio.android.Model.api;

import com.melverio.android.Bean.auction.ActivityConfig;
import com.melverio.android.Bean.auction.AddressListBean;
import com.melverio.android.Bean.auction.AppConfig;
import com.melverio.android.Bean.auction.AuctionBidInfo;
import com.melverio.android.Bean.auction.AuctionDetailListBean;
import com.melverio.android.Bean.auction.BidListBean;
import com.melverio.android.Bean.auction.BidPageBean;
import com.melverio.android.Bean.auction.CateGoodsBean;
import com.melverio.android.Bean.auction.ContentInfo;
import com.melverio.android.Bean.auction.GoodsListBean;
import com.melverio.android.Bean.auction.ItemListBean;
import com.melverio.android.Bean.auction.RankBean;
import com.melverio.android.Bean.auction.SlideGainInfo;
import com.melverio.android.Bean.auction.UserProfile;
import com.melverio.android.Bean.data.base.ResponseParser;

import java.util.Map;
import java.util.regex.Matcher;

/**
 * Each constant pairs a name with a path relative to AppConfig.baseUrl (Model.request), and buildUrl fills the
 * placeholders in braces. The name always equals the constant's own name, and OrderManager uses it
 * as the key for in-flight tasks.
 */
public enum Endpoint {

    /**
     * Each braced name in a path must be given to buildUrl as a key with the same spelling. Query
     * names and placeholder names are matched separately, so for getSearch the key words fills
     * goods_name.
     */
    getFeedback("getFeedback", "/client/user/getFeedback?pn={pn}&rn={rn}", true),//意见反馈列表
    sendFeedback("sendFeedback", "/client/user/sendFeedback", true),//提交意见反馈
    address("address", "/client/user/address", true),//操作当前用户的收货地址
    getAddress("getAddress", "/client/user/getAddress", AddressListBean.class, true),//获取当前用户的收货地址
    setOrderAddress("setOrderAddress", "/client/user/setOrderAddress?order_no={order_no}&id={id}&date={date}&is_free={is_free}", true),//设收货地址,
    getFreeRewardDetail("getFreeRewardDetail", "/client/user/getFreeRewardDetail?date={date}", true),//获得奖励商品详情.
    deleteAddress("deleteAddress", "/client/user/deleteAddress?id={id}", true),//删除当前用户的收货地址
    initList("initList", "/client/index/list?type={type}", AuctionBidInfo.class, true),//首页商品数据,
    exchangeGoodsToKCoin("exchangeGoodsToKCoin", "/client/user/exchangeGoodsToKCoin?order_no={order_no}&date={date}&is_free={is_free}", true),//金币兑换
    getSearch("getSearch", "/client/goods/searchGoods?goods_name={words}"),//商品搜索
    homeBidRecordList("homeBidRecordList", "/client/user/getMyBidList?pn={pn}&rn={rn}&is_free={is_free}", BidListBean.class, true),//我的竞拍列表
    checkUpdate("checkUpdate", "/client/public/checkUpdate?t={t}&a={a}&v={v}"),//app升级,
    oneKeyBid("oneKeyBid", "/client/freeGoods/quickBidFreeGoods",  true),//一键竞拍免费商品
    freeGoods("freeGoods", "/client/freeGoods/list?pn={pn}&rn={rn}", GoodsListBean.class),//获取免费拍商品列表,
    cateGoods("cateGoods", "/client/cateGoods/cateGoods?cate={cate}&order={order}&isDesc={isDesc}&pn={pn}&rn={rn}", CateGoodsBean.class),//按类别获取商品,
    goodsDetail("goodsDetail", "/client/goods/good?ids={ids}", AuctionDetailListBean.class),
    useBuyTimes("useBuyTimes", "/client/freeGoods/useBuyFreeGainMoney", true),
    freeRuleAndReward("freeRuleAndReward", "/client/freeGoods/freeRuleAndReward", ActivityConfig.class),
    ruleRewards("ruleRewards", "/client/freeGoods/freeRuleAndReward"),
    deliveryList("deliveryList", "/client/index/logistics?pn={pn}&is_free={is_free}"),//物流列表,
    freeBuyBean("freeBuyBean", "/client/freeGoods/buyGainMoneyNum?buy_id={buy_id}",true),
    FreeBuyPay("FreeBuyPay", "/client/pay/findBuyFreeGainNumOrder?order_no={order_no}"),//免得购买支付确认
    sendSMS("sendSMS", "/client/public/sendSMS?cell_phone={cell_phone}&type={type}"),//获取短信验证码
    goodsLastFeed("goodsLastFeed", "/client/common/IsClearRule?spm={spm}&type={type}"),
    useBuyFreeGainMoney("useBuyFreeGainMoney", "/client/freeGoods/useBuyFreeGainMoney", true),
    getMyInfo("getMyInfo", "/client/user/getMyInfo", UserProfile.class, true),//获取个人主页信息.
    appLogin("appLogin", "/client/public/appLogin?cell_phone={cell_phone}&verify_code={verify_code}", UserProfile.class),//手机号验证码登录
    getAppConfig("getAppConfig", "/client/common/getAppConfig", AppConfig.class),//获取系统配置,
    myAuction("myAuction", "/client/user/myAuction?status={status}&pn={pn}&rn={rn}", true),//当前用户参与的拍卖
    getMyFreeRewardList("getMyFreeRewardList", "/client/user/getMyFreeRewardList?pn={pn}&rn={rn}", true),
    getMyBidGoodsDetail("getMyBidGoodsDetail", "/client/user/getMyBidGoodsDetail?goods_id={goods_id}&auction_num={auction_num}"),
    getMyCreditRecord("getMyCreditRecord", "/client/user/credit?type={type}&pn={pn}&rn={rn}", true),
    notice("notice", "/client/common/notice", ItemListBean.class),//获取公告,
    noticeDetail("noticeDetail", "/client/common/noticeDetail?id={id}", ContentInfo.class),//获取公告详细
    getRank("getRank", "/client/FreeGoods/getRank?date={data}", RankBean.class, true),//获取排行
    gainFreeMoney("gainFreeMoney", "/client/user/gainFreeMoney",  true),//获取钱包免费得金币.
    getSlideGain("getSlideGain", "/client/user/getSlideGain", SlideGainInfo.class, true),
    getBidUser("getBidUser", "/client/goods/getBidUser?id={id}&num={num}&pn={pn}&rn={rn}", BidPageBean.class),//获取商品竞拍用户
    bid("bid", "/client/goods/bid"),//竞拍商品
    freeBuyRecord("freeBuyRecord", "/client/user/getBuyGainMoneyNumRecord?pn={pn}&rn={rn}", true);


    private String name;
    /**
     * Relative path template; its placeholders such as {pn} are replaced only by buildUrl and stay
     * unfilled in getUrl.
     */
    private String path;
    private boolean requiresAuth = false;

    /**
     * Response bean type that createBean instantiates reflectively, so it needs an accessible
     * no-argument constructor; null for constants declared without one.
     */
    private Class beanClass;

    Endpoint(String name, String path, boolean requiresAuth) {
        this.name = name;

        this.path = path;

        this.requiresAuth = true;
    }

    /**
     * Used by constants with neither a bean class nor a flag, so requiresAuth keeps its false
     * default and beanClass stays null.
     */
    Endpoint(String name, String path) {

        this.name = name;

        this.path = path;
    }

    /**
     * Bean class without a flag, so requiresAuth stays false.
     */
    Endpoint(String name, String path, Class beanClass) {

        this.name = name;


        this.path = path;

        this.beanClass = beanClass;
    }

    Endpoint(String name, String path, Class beanClass, boolean requiresAuth) {

        this.name = name;

        this.path = path;

        this.requiresAuth = true;

        this.beanClass = beanClass;

    }


    /**
     * 是否需要鉴权
     */
    public boolean isRequiresAuth() {
        return requiresAuth;
    }

    /**
     * 根据Endpoint中的Class创建解析Bean
     */
    public ResponseParser createBean() {
        // Stays null when beanClass is null, when reflection throws InstantiationException or
        // IllegalAccessException (printed, then swallowed) or when the instance is not a
        // ResponseParser, so callers must check for null.
        ResponseParser bean = null;
        try {
            if (beanClass == null) return null;
            // A new instance on each call, so a parser is never shared between requests.
            Object instance = beanClass.newInstance();
            if (instance instanceof ResponseParser) {
                bean = (ResponseParser) instance;
            } else {
                new Exception(instance + "没有实现BaseBeanI接口类");
            }
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return bean;
    }

    public String buildUrl(Map params) {

        // Works on a local string, so the enum's shared path keeps its placeholders for the next
        // call.
        String targetPath = path;

        // A null map returns the template with its placeholders still in place, the same as
        // getUrl.
        if (params != null) {

            for (Object o : params.entrySet()) {

                Map.Entry entry = (Map.Entry) o;

                Object key = entry.getKey();

                Object value = entry.getValue();

                // Each key becomes a regex for its braced name and every occurrence is replaced,
                // while quoteReplacement keeps $ and backslashes in values literal. Values go in
                // as their toString text without URL encoding. Keys with no placeholder are
                // ignored, and a null key or value throws NullPointerException. Example:
                // getFeedback with pn=2 and rn=20 gives /client/user/getFeedback?pn=2&rn=20.
                targetPath = targetPath.replaceAll("\\{" + key.toString() + "\\}", Matcher.quoteReplacement(value.toString()));

            }

        }

        // Placeholders that have no key in params are left as literal braces in the returned URL.
        return com.melverio.android.Model.request.AppConfig.baseUrl + targetPath;

    }

    @Override
    public String toString() {
        return name;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        // Raw template with no substitution; it is a complete path only for endpoints without
        // placeholders, such as getMyInfo.
        return com.melverio.android.Model.request.AppConfig.baseUrl + path;
    }

}
