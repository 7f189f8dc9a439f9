/*
 * Countdown listener for a list row. Positive seconds are shown as a formatted duration; at zero
 * the row shows a computing notice, and a goods-detail range reload is scheduled 2 s later.
 */
package com.melverio.android.UI.Main.GoodsGuess.SubPage;

import com.melverio.android.Bean.util.DelayUtil;
import com.melverio.android.Model.request.CommonUtils;
import com.melverio.android.Model.request.DebugLog;

final class ItemCountdownCallback implements CountdownListener {

	final GoodsGuessItemView itemView;

	ItemCountdownCallback(GoodsGuessItemView view) {
		this.itemView = view;
	}

	@Override
	public final void onTick(int remaining) {
		DebugLog.log("=========sc===1===" + remaining);
		if (remaining > 0) {
			itemView.countText.setText(CommonUtils.formatDuration(remaining));
		} else {
			itemView.countText.setText("正在计算中");
			DelayUtil.runDelayed(new ItemCountdownTask(this), 2000);
		}
	}

}
