/*
 * Countdown listener for a round page. Positive seconds show as a formatted countdown; at zero it
 * shows an ended notice and schedules RoundRestartTask 5 s later.
 */
package com.melverio.android.UI.Main.GoodsGuess.SubPage;

import com.melverio.android.Bean.util.DelayUtil;
import com.melverio.android.Model.request.CommonUtils;

final class RoundCountdownCallback implements CountdownListener {

	final GoodsGuessRoundPage page;

	RoundCountdownCallback(GoodsGuessRoundPage page) {
		this.page = page;
	}

	@Override
	public final void onTick(int remaining) {
		if (remaining > 0) {
			page.showMessage("本期截止倒计时 : " + CommonUtils.formatDuration(remaining));
		} else {
			page.showMessage("本期已截止");
			DelayUtil.runDelayed(new RoundRestartTask(this), 5000);
		}
	}

}
