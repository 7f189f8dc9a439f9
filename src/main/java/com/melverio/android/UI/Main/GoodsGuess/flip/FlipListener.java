/*
 * Finishes a two-part card flip started by FlipAnimation.flip. When the first 0 to 90 degree
 * accelerating rotation ends, onAnimationEnd starts a 350 ms decelerating FlipAnimation from 280
 * to 360 degrees on the same view and center. Because reverse is false, the depth eases from 300
 * back to 0.
 */
package com.melverio.android.UI.Main.GoodsGuess.flip;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;

final class FlipListener implements Animation.AnimationListener {
	
	// -- 变量:属性
	final float centerX;
	final float centerY;
	final View view;
	
	// -- 构造方法
	FlipListener(float centerX, float centerY, View view) {
		this.centerX = centerX;
		this.centerY = centerY;
		this.view = view;
	}
	
	// -- 方法:覆盖
	@Override
	public final void onAnimationEnd(Animation animation) {
		final FlipAnimation rotationAnim = new FlipAnimation(280, 360, centerX, centerY, false);
		rotationAnim.setDuration(350);
		rotationAnim.setFillAfter(false);
		rotationAnim.setInterpolator(new DecelerateInterpolator());
		view.startAnimation(rotationAnim);
	}
	
	@Override
	public final void onAnimationRepeat(Animation animation) {
		
	}
	
	@Override
	public final void onAnimationStart(Animation animation) {
		
	}
}
