/*
 * Builds a query map whose "data" entry is yesterday's date, one day before the current time plus
 * the goods model's timestamp. The date is formatted as yyyy-MM-dd.
 */
package com.melverio.android.Model.api2;

import com.melverio.android.Model.api.ModelProvider;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

public final class YesterdayParams extends HashMap
{
    final ReportApi owner;

    public YesterdayParams(ReportApi reportapi)
    {
        this.owner = reportapi;
        long offset = ModelProvider.getGoodsModel().timestamp;
        // Adds the goods model's timestamp, then steps back 86400000 ms (24 × 60 × 60 × 1000),
        // which is one day.
        long timeMillis = System.currentTimeMillis() + offset - 86400000L;
        // Formatting uses the default time zone, so a shifted time of 10:00 local on the 5th gives
        // the 4th's date.
        DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        Date date = new Date(timeMillis);
        String dateStr = formatter.format(date);
        put("data", dateStr);
    }
}
