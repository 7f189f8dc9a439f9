package com.melverio.android.UI.Main.GoodsGuess.flip;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Rotates a view about its vertical axis through its own center while moving it along the camera's
 * Z axis, so the view seems to recede or approach as it turns.
 */
public final class FlipAnimation extends Animation {
	
	// -- 变量:私有
	private final float fromDegrees;
	private final float toDegrees;
	private final float centerX;
	private final float centerY;
	private final float depth;
	private final boolean reverse;
	private Camera camera;
	
	// -- 构造方法
	/**
	 * Creates a 3D flip animation between two degrees around the Y axis. The
	 * center of rotation can be determined before this animation starts.
	 * 
	 * @param fromDegrees
	 *            the start angle of the 3D rotation
	 * @param toDegrees
	 *            the end angle of the 3D rotation
	 * @param centerX
	 *            the X center of the 3D vortex
	 * @param centerY
	 *            the Y center of the 3D vortex
	 * @param reverse
	 *            true if the translation should be reversed, false otherwise
	 */
	public FlipAnimation(float fromDegrees, float toDegrees,
			float centerX, float centerY, boolean reverse) {
		this.fromDegrees = fromDegrees;
		this.toDegrees = toDegrees;
		this.centerX = centerX;
		this.centerY = centerY;
		// Fixed Z distance at full progress. With reverse set, the view moves from 0 out to 300.
		// Otherwise it starts 300 back and returns to 0.
		this.depth = 300;
		this.reverse = reverse;
	}
	
	/**
	 * 翻牌.
	 * 
	 */
	public static void flip(View view) {
		final float centerX = view.getWidth() / 2.0f;
		final float centerY = view.getHeight() / 2.0f;

		// Create a new 3D rotation with the supplied parameter The animation
		// listener is used to trigger the next animation
		final FlipAnimation rotationAnim = new FlipAnimation(0, 90, centerX, centerY, true);
		rotationAnim.setDuration(350);
		rotationAnim.setFillAfter(false);
		rotationAnim.setInterpolator(new AccelerateInterpolator());
		rotationAnim.setAnimationListener(new FlipListener(centerX, centerY, view));
		view.startAnimation(rotationAnim);
	}
	
	// -- 方法:公共
	@Override
	public final void initialize(int width, int height, int parentWidth, int parentHeight) {
		super.initialize(width, height, parentWidth, parentHeight);
		// A new Camera is made each time initialize runs. applyTransformation relies on it being
		// non-null.
		camera = new Camera();
	}
	
	@Override
	protected final void applyTransformation(float interpolatedTime, Transformation t) {
		final float fromDegrees = this.fromDegrees;
		// Linear angle between the two ends, e.g. 280 to 360 at time 0.5 gives 320 degrees.
		float degrees = fromDegrees + (toDegrees - fromDegrees) * interpolatedTime;

		final float centerX = this.centerX;
		final float centerY = this.centerY;
		final Camera camera = this.camera;

		final Matrix matrix = t.getMatrix();

		// save/restore keeps translate and rotate from piling up across frames.
		camera.save();
		if (this.reverse) {
			camera.translate(0.0f, 0.0f, this.depth * interpolatedTime);
		} else {
			camera.translate(0.0f, 0.0f, this.depth * (1.0f - interpolatedTime));
		}
		camera.rotateY(degrees);
		camera.getMatrix(matrix);
		camera.restore();

		// The matrix moves the pivot to the origin before the camera transform and back after it.
		// This makes the turn happen about (centerX, centerY) rather than the top-left corner.
		matrix.preTranslate(-centerX, -centerY);
		matrix.postTranslate(centerX, centerY);
	}
}
