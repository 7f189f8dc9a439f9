/*
 * Chains animations: given to one animation as its easing listener, it starts the held AnimatorSet
 * when that easing reports its final step. Two sets can hand off to each other in this way.
 */
package com.melverio.android.Model.request;

import com.nineoldandroids.animation.AnimatorSet;
import com.daimajia.easing.BaseEasingMethod;

/**
 * 动画执行监听接口
 * 
 */
final class StartOnEndListener implements BaseEasingMethod.EasingListener {

	/**
	 * The set to start next, fixed when the listener is built.
	 */
	final AnimatorSet animator;

	/**
	 * @param animationSet
	 */
	StartOnEndListener(AnimatorSet animationSet) {
		super();
		this.animator = animationSet;
	}

	@Override
	public final void on(float elapsedTime, float from, float to,
			float duration, float total) {
		// Acts only when elapsedTime equals total, then calls start() on the other set of the
		// blink or pulse cycle.
		if (elapsedTime == total)
			this.animator.start();
	}
}
