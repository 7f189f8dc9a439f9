/*
 * Builds request URLs for the client API by appending a fixed path to AppConfig.baseUrl, plus a
 * query string for list and search endpoints. Every method is static and keeps no state. Path-only
 * methods start the builder from the base URL. Query methods build the query first, then join
 * base, path and query. Only getSearchGoodsUrl percent-encodes a value; every other argument is
 * appended exactly as given.
 */
package com.melverio.android.Model.api;

import com.melverio.android.Model.request.AppConfig;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public final class ApiUrls {
    public static String getAllClassifyUrl() {
        StringBuilder url = new StringBuilder(AppConfig.baseUrl);
        url.append("/client/CateGoods/getAllClassify");
        return url.toString();
    }

    /**
     * Page size, order and category are fixed. Page 2 yields baseUrl +
     * /client/winner/list?pn=2&rn=20&order=tm&cate=0.
     */
    public static String getWinnerListUrl(int page) {
        StringBuilder url = new StringBuilder("?pn=");
        url.append(page);
        url.append("&rn=");
        url.append(20);
        url.append("&order=");
        url.append("tm");
        url.append("&cate=");
        url.append(0);
        return AppConfig.baseUrl + "/client/winner/list" + url.toString();
    }

    /**
     * Arguments go in unencoded, and StringBuilder writes a null cate, order or isDesc as the text
     * null.
     */
    public static String getCateGoodsUrl(int pn, int rn, String cate, String order, String isDesc) {
        StringBuilder url = new StringBuilder("?pn=");
        url.append(pn);
        url.append("&rn=");
        url.append(rn);
        url.append("&cate=");
        url.append(cate);
        url.append("&order=");
        url.append(order);
        url.append("&isDesc=");
        url.append(isDesc);
        return AppConfig.baseUrl + "/client/CateGoods/cateGoods" + url.toString();
    }

    public static String getSearchGoodsUrl(String goodsName, int pageIndex) {
        StringBuilder url = new StringBuilder("?goods_name=");
        // The name is UTF-8 percent-encoded. If encoding throws, the stack trace is printed and
        // goods_name stays empty, giving ?goods_name=&pn=N.
        try {
            url.append(URLEncoder.encode(goodsName, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        url.append("&pn=");
        url.append(pageIndex);
        return AppConfig.baseUrl + "/client/goods/searchGoods" + url.toString();
    }

    public static String getBidOrderUrl() {
        StringBuilder url = new StringBuilder(AppConfig.baseUrl);
        url.append("/client/pay/bidOrder");
        return url.toString();
    }

    /**
     * Only the page number varies; rows are fixed at 20 ordered by tm.
     */
    public static String getShareListUrl(int pageIndex) {
        StringBuilder url = new StringBuilder("?pn=");
        url.append(pageIndex);
        url.append("&rn=");
        url.append(20);
        url.append("&order=");
        url.append("tm");
        return AppConfig.baseUrl + "/client/ShareOrder/shareList" + url.toString();
    }

    public static String getBidRecordByPageUrl(int pageIndex, int rowNumber, String goodsId, String versionId, String period) {
        StringBuilder url = new StringBuilder("?id=");
        url.append(goodsId);
        url.append("&num=");
        // A null versionId leaves num present but empty, as in ?id=7&num=&uid=... The uid
        // parameter carries the period argument.
        if (versionId != null) {
            url.append(versionId);
        }
        url.append("&uid=");
        url.append(period);
        url.append("&pn=");
        url.append(pageIndex);
        url.append("&rn=");
        url.append(rowNumber);
        return AppConfig.baseUrl + "/client/goods/getBidRecordByPage" + url.toString();
    }

    public static String getDoPayUrl() {
        StringBuilder url = new StringBuilder(AppConfig.baseUrl);
        url.append("/client/pay/doPay");
        return url.toString();
    }

    /**
     * Rows per page are fixed at 20; only pn varies.
     */
    public static String getFreeGoodsListUrl(int pn) {
        StringBuilder url = new StringBuilder("?pn=");
        url.append(pn);
        url.append("&rn=");
        url.append(20);
        return AppConfig.baseUrl + "/client/freeGoods/list" + url.toString();
    }

    public static String getMyInfoUrl() {
        StringBuilder url = new StringBuilder(AppConfig.baseUrl);
        url.append("/client/user/getMyInfo");
        return url.toString();
    }
}
