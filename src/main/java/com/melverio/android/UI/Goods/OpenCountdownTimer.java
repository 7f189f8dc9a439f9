package com.melverio.android.UI.Goods;

import com.melverio.android.Model.request.CountdownHelper;

/**
 * Writes the draw countdown into the fragment's remainText; time goes unchanged to
 * CountdownHelper.
 */
final class OpenCountdownTimer extends CountdownHelper {
	final GoodsStateFragment fragment;

	OpenCountdownTimer(final GoodsStateFragment fragment, final String time) {
		super(time);
		this.fragment = fragment;
	}

	@Override
	public final void onTick(final long hour, final long minute, final long second) {
		// No zero padding: 1, 5, 9 gives 开奖倒计时：1小时5分钟9秒.
		fragment.remainText.setText("开奖倒计时：" + hour + "小时" + minute + "分钟" + second + "秒");
	}

	@Override
	public final void onFinish() {
		// When the countdown ends, the text says bidding is over.
		fragment.remainText.setText("出价已结束");
	}
}
