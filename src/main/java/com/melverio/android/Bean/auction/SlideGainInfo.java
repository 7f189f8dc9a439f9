package com.melverio.android.Bean.auction;

import java.text.NumberFormat;

import org.json.JSONObject;

import com.melverio.android.Bean.data.base.ApiResponse;
import com.melverio.android.Bean.data.base.ResponseParser;

public class SlideGainInfo extends ApiResponse implements ResponseParser {
    private double todaySlideGain;
    private double slideGainSum;

    public final String getSlideGainSum() {
        NumberFormat instance = NumberFormat.getInstance();
        instance.setGroupingUsed(false);
        return instance.format(this.slideGainSum);
    }

    @Override
    public final void parseResponse(String str) {
        super.parseResponse(str);
        JSONObject parseJsonObjectOrEmpty = parseJsonObjectOrEmpty(str);
        if (isSuccess()) {
            JSONObject optJSONObject = parseJsonObjectOrEmpty.optJSONObject("content");
            if (optJSONObject != null) {
                this.todaySlideGain = optJSONObject.optDouble("slide_gain_sum_today");
                this.slideGainSum = optJSONObject.optDouble("slide_gain_sum");
            }
        }
    }

    public final String getSlideGainSumToday() {
        NumberFormat instance = NumberFormat.getInstance();
        instance.setGroupingUsed(false);
        return instance.format(this.todaySlideGain);
    }
}
