package com.melverio.android.Model.request;

import com.b.a.d;
import com.daimajia.easing.BaseEasingMethod;

/**
 * 动画执行监听接口
 * 
 */
final class BlinkEndListener implements BaseEasingMethod.EasingListener {

	final d animator;

	/**
	 * @param animationSet
	 */
	BlinkEndListener(d animationSet) {
		super();
		this.animator = animationSet;
	}

	@Override
	public final void on(float elapsedTime, float from, float to,
			float duration, float total) {
		// Acts only when elapsedTime equals total, then calls a() on the reverse blink set.
		if (elapsedTime == total)
			this.animator.a();
	}
}
