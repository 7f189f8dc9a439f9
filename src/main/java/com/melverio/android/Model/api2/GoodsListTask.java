/*
 * Session request that sends list-form parameters and parses the reply with ResultParser into a
 * Result, then stores its message and the Result itself on the given ApiResult. An empty reply, a
 * failed Result and any parse error all surface as the one generic exception.
 */
package com.melverio.android.Model.api2;

import android.text.TextUtils;

import com.melverio.android.Bean.request.SessionRequestTask;
import com.melverio.android.Model.entity.Result;
import com.melverio.android.Model.entity.ResultParser;
import com.melverio.android.Model.request.ApiResult;

import java.util.List;

public final class GoodsListTask extends SessionRequestTask {

    final ItemRepository owner;
    final ApiResult response;

    public GoodsListTask( ItemRepository repository, String url, List params, ApiResult apiResult ) {
        super(url, params);
        this.owner = repository;
        this.response = apiResult;
    }

    @Override
    protected final void parseResponse(String result) throws Exception {
        Result listResult;
        // TextUtils.isEmpty covers both null and empty text, so neither reaches the parser.
        if( TextUtils.isEmpty(result) ) {
            throw new Exception("获取数据失败");
        }
        try {
            listResult = (Result) new ResultParser().parseResponse(result);
            if( listResult.isFailed() ) {
                throw new Exception(listResult.getMessage());
            }
            // The ApiResult is written only on success, so after a failure it keeps its earlier
            // message and data.
            this.response.completeWithMessage(listResult.getMessage());
            this.response.data = listResult;
            return;
        } catch(Exception e) {
            e.printStackTrace();
            throw new Exception("获取数据失败");
        }
    }
}
