package com.melverio.android.Model.api2;

import com.melverio.android.Model.request.ApiResult;

/**
 * Receives a request's ApiResult once it has been parsed.
 */
public interface ResponseHandler {

    /**
     * 返回结果
     * @param result : {@link ApiResult}
     */
    void onResult(ApiResult result);
}
