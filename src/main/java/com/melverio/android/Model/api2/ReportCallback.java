/*
 * Response handler for report requests; onResult leaves the result and all shared state untouched.
 */
package com.melverio.android.Model.api2;

import com.melverio.android.Model.request.ApiResult;

public final class ReportCallback implements ResponseHandler
{
    final ReportApi owner;

    public ReportCallback(ReportApi reportapi)
    {
        owner = reportapi;
    }

    @Override
    public final void onResult(ApiResult result)
    {
    }
}
