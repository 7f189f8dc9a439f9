/*
 * Base for countdowns to a target time. Subclasses implement onTick and onFinish. start() works
 * out the milliseconds left and runs a TickTimer; the timer writes hours, minutes and seconds into
 * this object, calls onTick every second, and clears running before onFinish.
 */
package com.melverio.android.Model.request;

import android.os.CountDownTimer;
import android.text.TextUtils;

import com.melverio.android.Model.api.ModelProvider;
import com.melverio.android.Model.util.StringUtils;

import java.text.NumberFormat;

/**
 * 倒计时辅助类
 * 
 */
public abstract class CountdownHelper {

	/** 定时器 */
	public CountDownTimer timer = null;

	/** 是否运行 */
	public boolean running = false;

	/** 数字格式化器 */
	private NumberFormat formatter = null;

	/** 目标的时间 */
	private String targetTime = null;

	/** 剩余时间毫秒数 */
	private long targetMillis = 0;

	/** 小时 */
	long hours = 0;

	/** 分钟 */
	long minutes = 0;

	/** 秒 */
	long seconds = 0;

	/**
	 * @param time
	 *            到期时间
	 */
	public CountdownHelper(String time) {
		super();
		this.targetTime = time;
	}

	/**
	 * 日期时间变化监听
	 * 
	 * @param hours
	 *            小时
	 * @param minutes
	 *            分钟
	 * @param seconds
	 *            秒
	 */
	public abstract void onTick(long hours, long minutes, long seconds);

	/**
	 * 日期时间截止监听
	 */
	public abstract void onFinish();

	/**
	 * 开始倒计时
	 */
	public final void start() {
		// The running flag makes a second start() do nothing until TickTimer.onFinish clears it.
		if (running) {
			return;
		}

		if (formatter == null) {
			formatter = NumberFormat.getInstance();
			formatter.setGroupingUsed(false);
			formatter.setMaximumIntegerDigits(2);
			formatter.setMinimumIntegerDigits(2);
		}

		running = true;

		// 获取时间差
		String endDate = targetTime;
		long diff = 0;
		if (!TextUtils.isEmpty(endDate)) {
			long endTime = StringUtils.parseTime(endDate);
			long currentTime = System.currentTimeMillis();

			// The remaining time is the target minus now, minus the goods model's timestamp. An
			// empty target leaves diff at 0.
			diff = endTime - currentTime;

			diff = diff - ModelProvider.getGoodsModel().timestamp;
		}
		targetMillis = diff;

		timer = new TickTimer(this, targetMillis);
		timer.start();
	}
}
