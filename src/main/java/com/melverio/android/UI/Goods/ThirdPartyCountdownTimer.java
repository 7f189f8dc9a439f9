package com.melverio.android.UI.Goods;

import com.melverio.android.Model.request.CountdownHelper;

/**
 * Writes the third-party draw countdown into the fragment's resultText; time goes unchanged to
 * CountdownHelper.
 */
final class ThirdPartyCountdownTimer extends CountdownHelper {
	final GoodsStateFragment fragment;

	ThirdPartyCountdownTimer(final GoodsStateFragment fragment, final String time) {
		super(time);
		this.fragment = fragment;
	}

	@Override
	public final void onTick(final long hour, final long minute, final long second) {
		// The line break puts the time on a second line, e.g. 0, 2, 30 gives 0小时2分钟30秒.
		fragment.resultText.setText("等待第三方彩票开奖：\n" + hour + "小时" + minute + "分钟" + second + "秒");
	}

	@Override
	public final void onFinish() {
		// On finish the text switches to the revealing state.
		fragment.resultText.setText("揭晓中");
	}
}
