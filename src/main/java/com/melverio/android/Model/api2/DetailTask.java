/*
 * Upload request that parses its reply text into a ValueResult and writes the message and the
 * result to the ApiResult passed in, so any other holder of that object sees them. An empty reply,
 * a failed result and a parse error all end in the same generic exception.
 */
package com.melverio.android.Model.api2;

import android.text.TextUtils;

import com.melverio.android.Bean.request.UploadFileTask;
import com.melverio.android.Model.entity.UrlParser;
import com.melverio.android.Model.entity.ValueResult;
import com.melverio.android.Model.request.ApiResult;

import java.util.Map;

public final class DetailTask extends UploadFileTask {

    final ItemRepository owner;
    final ApiResult response;

    public DetailTask( ItemRepository repository, String url, Map params, Map files, ApiResult apiResult ) {
        super(url, params, files);
        this.owner = repository;
        this.response = apiResult;
    }

    @Override
    protected final void parseResponse(String result) throws Exception {
        ValueResult valueResult;
        // Runs before parsing so an empty or null reply never reaches UrlParser.
        if( TextUtils.isEmpty(result) ) {
            throw new Exception("获取数据失败");
        }
        try {
            valueResult = (ValueResult) new UrlParser().parseResponse(result);
            if( valueResult.isFailed() ) {
                throw new Exception(valueResult.getMessage());
            }
            this.response.completeWithMessage(valueResult.getMessage());
            this.response.data = valueResult;
            return;
        } catch(Exception e) {
            e.printStackTrace();
            throw new Exception("获取数据失败");
        }
    }
}
