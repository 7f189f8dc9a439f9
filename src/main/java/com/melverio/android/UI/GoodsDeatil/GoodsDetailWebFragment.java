/*
 * Shows the goods description for one item in a WebView. onCreateView takes the detail's
 * tplInfo.content, or a placeholder when the item has no detail. It wraps that text in a fixed
 * HTML page with inline styles and loads the page with JavaScript turned on.
 */
package com.melverio.android.UI.GoodsDeatil;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.melverio.android.Bean.auction.AuctionDetail;
import com.melverio.android.Bean.auction.GoodsItem;
import com.melverio.android.R;

import java.nio.charset.StandardCharsets;

/**
 * 商品详情
 */
public class GoodsDetailWebFragment extends Fragment {

    private WebView webView;
    private GoodsItem goodsItem;

    private int goodsId;
    private int periodNum;

    public GoodsDetailWebFragment() {
    }

    /**
     * Stores the item in the arguments, the only place onCreateView reads it from.
     */
    public GoodsDetailWebFragment(GoodsItem goodsItem) {
        Bundle args = new Bundle();
        args.putSerializable("goodsItem", goodsItem);
        setArguments(args);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        goodsItem = (GoodsItem) getArguments().getSerializable("goodsItem");
        goodsId = goodsItem.getGoodsId();
        periodNum = goodsItem.getAuctionNum();
        View v = inflater.inflate(R.layout.fragment_goods_detail_web, container, false);

        webView = (WebView) v.findViewById(R.id.goods_detail_web_view);

        //表示webview是否支持JavaScript 脚本的执行。
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebChromeClient(new WebChromeClient());
        // With a WebViewClient set, tapped links load inside this WebView instead of being handed
        // to another app.
        webView.setWebViewClient(new WebViewClient());
        webView.getSettings().setDefaultTextEncodingName("UTF-8");

        AuctionDetail detail = goodsItem.getDetail();
        // Placeholder body used when the item has no detail.
        String body = "暂无数据";
        if (detail != null) {
            // tplInfo is read without a null check, so any detail shown here must carry it.
            body = detail.tplInfo.content;
        }

        // The body text sits between the body tags as it stands, so it is parsed as HTML markup.
        String htmlStr = "<!DOCTYPE html PUBLIC \"-//W3C//DTD HTML 4.01 Transitional//EN\" \"http://www.w3.org/TR/html4/loose.dtd\"><html><head><meta http-equiv=\"Content-Type\" content=\"text/html; charset=UTF-8\"><style type=\"text/css\"><!--body{margin:10px 15px 15px 15px;font-size:16px;font-family:\"宋体\"} body p{line-height:23px;} img{margin-left:15;margin-right:0;width:100%;text-indent:-2em;}--></style></head><body>" + body + "</body></html>";

        // The charset in the MIME type, matching the meta tag, makes the Chinese text load as
        // UTF-8. The page goes in base64, so a '#' or '%' in it is not read as URL syntax.
        webView.loadData(Base64.encodeToString(htmlStr.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP), "text/html; charset=UTF-8", "base64");
        return v;
    }
}
