/*
 * Static helpers for property animations. startBlink and startPulse build two AnimatorSets that
 * restart each other at their ends, start the first, and store both under a random id in a shared
 * map until stopAnimation cancels them. slideViews runs one-shot translations that are not stored.
 */
package com.melverio.android.Model.request;

import android.view.View;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;
import com.daimajia.easing.Glider;
import com.daimajia.easing.Skill;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * ObjectAnimation动画工具
 * 
 */
public final class AnimatorUtils {

	/**
	 * Maps each id from startBlink/startPulse to its two animator sets, until stopAnimation
	 * removes the entry.
	 */
	private static HashMap animators = new HashMap();

	/**
	 * 生成动画ID
	 * 
	 * @return 动画ID
	 */
	private static long generateId() {
		// Returns a random id from 0 to 10,000,000 inclusive. A repeated id replaces the earlier
		// map entry.
		return Math.round(Math.random() * 10000000);
	}

	/**
	 * 开始View闪烁动画
	 * 
	 * @param target
	 *            闪烁View
	 * @param propertyName
	 *            属性名称
	 * @return 动画执行的ID
	 */
	public static long startBlink(Object target, String propertyName) {
		long id = 0;
		final AnimatorSet animator = new AnimatorSet();
		animator.cancel();

		// Created before the first glide so the first set's end listener can refer to it.
		final AnimatorSet animator2 = new AnimatorSet();
		// The first set moves the int property from 80 to 255 over 1000 ms. At its end, the
		// listener calls start() on the second set.
		Animator glider = Glider.glide(Skill.Linear, 1000, ObjectAnimator.ofInt(target, propertyName, 80, 255),
				new StartOnEndListener(animator2));
		animator.playTogether(glider);
		animator.setDuration(1000);
		// Starting now is fine even though animator2 is not filled yet: it is only started when
		// this set ends, by which time the lines below have filled it.
		animator.start();

		// The second set goes from 255 back to 80, and its listener calls start() on the first set.
		// The two listeners point at each other's set, forming a cycle.
		glider = Glider.glide(Skill.Linear, 1000, ObjectAnimator.ofInt(target,
				propertyName, 255, 80), new StartOnEndListener(
				animator));

		animator2.playTogether(glider);
		animator2.setDuration(1000);

		// The id is the caller's only handle for stopping the endless cycle.
		id = generateId();
		// Both sets are kept under the id so that stopAnimation can cancel each of them.
		ArrayList list = new ArrayList();
		// stopAnimation cancels in list order, so the second set is cancelled before the first.
		list.add(animator2);
		list.add(animator);
		animators.put(id, list);
		return id;
	}

	/**
	 * 取消动画
	 * 
	 * @param id
	 *            动画ID
	 */
	public static void stopAnimation(long id) {
		// Removing the entry means a second call with the same id finds nothing and does nothing.
		ArrayList list = (ArrayList) animators.remove(id);
		// An unknown id is ignored.
		if (list != null) {
			for (int i = 0; i < list.size(); i++) {
				((AnimatorSet) list.get(i)).cancel();
			}
		}
	}

	/**
	 * 滑动动画
	 * 
	 * @param inView
	 *            进入View
	 * @param outView
	 *            退出动画
	 * @param direction
	 *            方向
	 * @param visible
	 *            是否可见
	 */
	public static void slideViews(View inView, View outView, int direction,
			boolean visible) {
		// These sets get no id and are not stored, so stopAnimation cannot stop them; each one
		// ends after its 700 ms.
		AnimatorSet animator = null;
		Animator glider = null;
		AnimatorSet animator2 = null;
		Animator glider2 = null;

		// When visible, inView moves from direction to 0 and outView from 0 to -direction.
		// Otherwise inView goes from 0 to direction and outView from -direction to 0. All legs run
		// 700 ms with ExpoEaseOut.
		if (visible) {
			animator = new AnimatorSet();
			glider = Glider.glide(Skill.ExpoEaseOut, 700, ObjectAnimator.ofFloat(
					inView, "translationY", direction, 0));
			animator.playTogether(glider);
			animator.setDuration(700);
			animator.start();

			animator2 = new AnimatorSet();
			glider2 = Glider.glide(Skill.ExpoEaseOut, 700, ObjectAnimator.ofFloat(
					outView, "translationY", 0, 0 - direction));
			animator2.playTogether(glider2);
			animator2.setDuration(700);
			animator2.start();
		} else {
			animator = new AnimatorSet();
			glider = Glider.glide(Skill.ExpoEaseOut, 700, ObjectAnimator.ofFloat(
					inView, "translationY", 0, direction));
			animator.playTogether(glider);
			animator.setDuration(700);
			animator.start();

			animator2 = new AnimatorSet();
			glider2 = Glider.glide(Skill.ExpoEaseOut, 700, ObjectAnimator.ofFloat(
					outView, "translationY", 0 - direction, 0));
			animator2.playTogether(glider2);
			animator2.setDuration(700);
			animator2.start();
		}
	}

	/**
	 * 开始脉冲动画
	 * 
	 * @param target
	 *            脉冲View
	 * @param propertyName
	 *            属性名称
	 * @return 动画ID
	 */
	public static long startPulse(Object target, String propertyName) {
		long id = 0;
		
		// Both sets exist before either glide is built, so each end listener can hold the other
		// set.
		final AnimatorSet animator = new AnimatorSet();
		final AnimatorSet animator2 = new AnimatorSet();
		
		// This uses the same two-set cycle as startBlink, but moves the float property between 0.8
		// and 1.2, 1000 ms each way.
		Animator glider = Glider.glide(Skill.Linear, 1000, ObjectAnimator.ofFloat(
				target, propertyName, 0.8F, 1.2F),
				new StartOnEndListener(animator2));
		
		animator.playTogether(glider);
		animator.setDuration(1000);
		// As in startBlink, the second set is started later by this set's end listener.
		animator.start();

		glider = Glider.glide(Skill.Linear, 1000, ObjectAnimator.ofFloat(target,
				propertyName, 1.2F, 0.8F),
				new StartOnEndListener(animator));

		animator2.playTogether(glider);
		animator2.setDuration(1000);

		// Stored like startBlink's pair, so the same stopAnimation call cancels a pulse.
		id = generateId();
		ArrayList list = new ArrayList();
		list.add(animator2);
		list.add(animator);
		animators.put(id, list);
		
		return id;
	}
}
