package com.melverio.android.Model.request;

import com.nineoldandroids.animation.AnimatorSet;
import com.daimajia.easing.BaseEasingMethod;

/**
 * 脉冲动画反向执行监听接口
 * 
 */
final class PulseReverseEndListener implements
		BaseEasingMethod.EasingListener {

	final AnimatorSet animator;

	/**
	 * @param animationSet
	 */
	PulseReverseEndListener(AnimatorSet animationSet) {
		super();
		this.animator = animationSet;
	}

	@Override
	public final void on(float elapsedTime, float from, float to,
			float duration, float total) {
		// Acts only when elapsedTime equals total, then calls start() on the forward pulse set.
		if (elapsedTime == total)
			this.animator.start();
	}
}
