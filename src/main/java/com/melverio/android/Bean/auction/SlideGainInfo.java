/*
 * Reads today's slide gain and the total slide gain as doubles from the content object of a
 * successful reply, and hands them out as formatted strings.
 */
package com.melverio.android.Bean.auction;

import java.text.NumberFormat;

import org.json.JSONObject;

import com.melverio.android.Bean.data.base.ApiResponse;
import com.melverio.android.Bean.data.base.ResponseParser;

public class SlideGainInfo extends ApiResponse implements ResponseParser {
    private double todaySlideGain;
    private double slideGainSum;

    public final String getSlideGainSum() {
        // NumberFormat.getInstance follows the default locale. Grouping is turned off, so in an
        // English locale 12345.678 prints as 12345.678 rather than 12,345.678. The default limit
        // of three fraction digits rounds 1.23456 to 1.235.
        NumberFormat format = NumberFormat.getInstance();
        format.setGroupingUsed(false);
        return format.format(this.slideGainSum);
    }

    @Override
    public final void parseResponse(String response) {
        super.parseResponse(response);
        JSONObject json = parseJsonObjectOrEmpty(response);
        if (isSuccess()) {
            JSONObject content = json.optJSONObject("content");
            if (content != null) {
                // optDouble gives NaN for a missing key, which the getters then format as NaN
                // text.
                this.todaySlideGain = content.optDouble("slide_gain_sum_today");
                this.slideGainSum = content.optDouble("slide_gain_sum");
            }
        }
    }

    public final String getSlideGainSumToday() {
        NumberFormat format = NumberFormat.getInstance();
        format.setGroupingUsed(false);
        return format.format(this.todaySlideGain);
    }
}
