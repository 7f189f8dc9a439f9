/*
 * Query map for a report, with "data" set to an empty string.
 */
package com.melverio.android.Model.api2;

import java.util.HashMap;

public final class ReportParams extends HashMap
{

    final ReportApi owner;

    public ReportParams(ReportApi reportapi)
    {
        this.owner = reportapi;
        put("data", "");
    }
}
