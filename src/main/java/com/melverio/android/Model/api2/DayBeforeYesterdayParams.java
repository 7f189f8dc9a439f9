/*
 * Builds a query map whose "data" entry is the date two days before the current time plus the
 * goods model's timestamp. The date is formatted as yyyy-MM-dd.
 */
package com.melverio.android.Model.api2;

import com.melverio.android.Model.api.ModelProvider;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

public final class DayBeforeYesterdayParams extends HashMap
{
    final ReportApi owner;

    public DayBeforeYesterdayParams(ReportApi reportapi)
    {
        this.owner = reportapi;
        long offset = ModelProvider.getGoodsModel().timestamp;
        // 172800000 ms is 2 × 86400000: two days back from the current time plus timestamp.
        long timeMillis = System.currentTimeMillis() + offset - 172800000L;
        // SimpleDateFormat uses the default time zone, so the day changes at local midnight. For
        // example, a shifted time of 00:30 on the 3rd minus 48 hours gives the 1st.
        DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        Date date = new Date(timeMillis);
        String dateStr = formatter.format(date);
        put("data", dateStr);
    }
}
