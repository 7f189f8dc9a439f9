/*
 * Small view helpers. Two overloads attach a click listener to a child found by id in an Activity
 * or a View, and do nothing when the container or the child is missing. formatWinRate renders
 * win/count as a percentage with one decimal place.
 */
package com.melverio.android.UI.period;

import android.app.Activity;
import android.view.View;

import java.text.DecimalFormat;

public final class ViewUtils {


    /**
     * 设定点击事件
     */
    public static void setClickListener(Activity a, int resId, View.OnClickListener listener) {
        // A null activity or an id that matches no view is ignored silently, so a wrong resId
        // fails without any error.
        if (a == null) {
            return;
        }
        View view = a.findViewById(resId);
        if (view == null) {
            return;
        }
        view.setOnClickListener(listener);
    }

    /**
     * 设定点击事件
     */
    public static void setClickListener(View v, int resId, View.OnClickListener listener) {
        // Same silent handling as the Activity overload, but the search is limited to this view's
        // subtree.
        if (v == null) {
            return;
        }
        View view = v.findViewById(resId);
        if (view == null) {
            return;
        }
        view.setOnClickListener(listener);
    }

    /**
     * 格式化中奖率
     */
    public static String formatWinRate(int count, int win) {
        // Zero attempts show "<0.1%" instead of dividing; the float division below would otherwise
        // give NaN or Infinity.
        if (count == 0) {
            return "<0.1%";
        }

        // Example: count 3, win 1 gives 33.33…, shown as "33.3%"; count 2000, win 1 gives 0.05,
        // shown as "<0.1%".
        float rate = 100F * win / count;
        DecimalFormat df = new DecimalFormat("0.0");
        String text = null;
        if (rate < 0.1f) {
            text = "<0.1%";
        } else {
            // A rate above 100 (more wins than attempts) is capped, so the text never goes past
            // "100.0%".
            if (rate > 100) {
                rate = 100f;
            }
            text = df.format(rate) + "%";
        }
        return text;
    }

}
