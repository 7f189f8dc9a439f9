package com.melverio.android.Model.request;

import android.view.View;

import com.b.a.a_2;
import com.b.a.d;
import com.b.a.s;
import com.daimajia.easing.Glider;
import com.daimajia.easing.Skill;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * ObjectAnimation动画工具
 * 
 */
public final class AnimationUtils2 {

	/**
	 * Maps each id from startBlink/startPulse to its two animator sets. Nothing here removes
	 * entries, and stopAnimation leaves them in place.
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
		final d animator = new d();
		animator.b();

		final d animator2 = new d();
		// The first set moves the int property from 80 to 255 over 1000 ms. At its end, the
		// listener calls a() on the second set.
		a_2 glider = Glider.glide(Skill.Linear, 1000, s
				.a(target, propertyName, new int[] { 80, 255 }),
				new BlinkEndListener(animator2));
		animator.a(new a_2[] { glider });
		animator.b(1000);
		animator.a();

		// The second set goes from 255 back to 80, and its listener calls a() on the first set.
		// The two listeners point at each other's set, forming a cycle.
		glider = Glider.glide(Skill.Linear, 1000, s.a(target,
				propertyName, new int[] { 255, 80 }), new BlinkReverseEndListener(
				animator));

		animator2.a(new a_2[] { glider });
		animator2.b(1000);

		id = generateId();
		// Both sets are kept under the id so that stopAnimation can call b() on each of them.
		ArrayList list = new ArrayList();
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
		ArrayList list = (ArrayList) animators.get(id);
		// An unknown id is ignored.
		if (list != null) {
			for (int i = 0; i < list.size(); i++) {
				((d) list.get(i)).b();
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
		d animator = null;
		a_2 b = null;
		d animator2 = null;
		a_2 glider2 = null;

		// When visible, inView moves from direction to 0 and outView from 0 to -direction.
		// Otherwise inView goes from 0 to direction and outView from -direction to 0. All legs run
		// 700 ms with ExpoEaseOut.
		if (visible) {
			animator = new d();
			b = Glider.glide(Skill.ExpoEaseOut, 700, s.a(
					inView, "translationY", new float[] { (float) direction, (float) 0 }));
			animator.a(new a_2[] { b });
			animator.b(700);
			animator.a();

			animator2 = new d();
			glider2 = Glider.glide(Skill.ExpoEaseOut, 700, s.a(
					outView, "translationY", new float[] { (float) 0, (float) (0 - direction) }));
			animator2.a(new a_2[] { glider2 });
			animator2.b(700);
			animator2.a();
		} else {
			animator = new d();
			b = Glider.glide(Skill.ExpoEaseOut, 700, s.a(
					inView, "translationY", new float[] { (float) 0, (float) direction }));
			animator.a(new a_2[] { b });
			animator.b(700);
			animator.a();

			animator2 = new d();
			glider2 = Glider.glide(Skill.ExpoEaseOut, 700, s.a(
					outView, "translationY", new float[] { (float) (0 - direction), (float) 0 }));
			animator2.a(new a_2[] { glider2 });
			animator2.b(700);
			animator2.a();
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
		
		final d animator = new d();
		final d animator2 = new d();
		
		// This uses the same two-set cycle as startBlink, but moves the float property between 0.8
		// and 1.2, 1000 ms each way.
		a_2 glider = Glider.glide(Skill.Linear, 1000, s.a(
				target, propertyName, new float[] { 0.8F, 1.2F }),
				new PulseEndListener(animator2));
		
		animator.a(new a_2[] { glider });
		animator.b(1000);
		animator.a();

		glider = Glider.glide(Skill.Linear, 1000, s.a(target,
				propertyName, new float[] { 1.2F, 0.8F }),
				new PulseReverseEndListener(animator));

		animator2.a(new a_2[] { glider });
		animator2.b(1000);

		id = generateId();
		ArrayList list = new ArrayList();
		list.add(animator2);
		list.add(animator);
		animators.put(id, list);
		
		return id;
	}
}
