/*
 * CachedRequester used for report requests. getInstance creates the instance on its first call and
 * returns that same one afterwards, and each instance gets its own ReportState.
 */
package com.melverio.android.Model.api2;

public final class ReportApi
    extends CachedRequester
{
    private static ReportApi instance;

    private ReportState state;

    public ReportApi()
    {
        state = new ReportState(this);
    }

    public static ReportApi getInstance()
    {
        if (instance == null)
            instance = new ReportApi();
        return instance;
    }
}
