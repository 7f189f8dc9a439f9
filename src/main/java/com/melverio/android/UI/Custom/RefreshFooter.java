/*
 * Pull-up footer for a refreshable list that grows from zero height as the user drags, showing an
 * arrow, a hint text and a progress bar. The caller sets the visible height during the drag and
 * moves the footer through STATE_NORMAL, STATE_RELEASE_TO_REFRESH and STATE_LOADING. setState
 * compares the new state with the stored one to decide which arrow animation to run.
 */
package com.melverio.android.UI.Custom;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.melverio.android.R;

public final class RefreshFooter extends LinearLayout {
			//state
	private int state = 0;
	//pull up arror animation
	private Animation rotateUpAnimation;
	private Animation rotateDownAnimation;
	// layout 
	private LinearLayout contentLayout;
	private ImageView arrowView;
	private TextView textView;
	private ProgressBar progressBar;	
	// animation duration
	private final int animDuration = 180;		
	
	public RefreshFooter(Context context) {
		super(context);

		// Height 0 keeps the content hidden until setVisiableHeight grows it.
		LayoutParams layoutParams = new LayoutParams(
		LayoutParams.MATCH_PARENT, 0);

		LayoutInflater inflater = LayoutInflater.from(context);
		contentLayout = (LinearLayout) inflater.inflate(
					R.layout.pulldown_footer, null);
		this.addView(contentLayout, layoutParams);
		// Bottom gravity keeps the content at the footer's bottom edge while its height changes.
		setGravity(Gravity.BOTTOM);
		
		arrowView = (ImageView) findViewById(R.id.pull_list_view_arrow);
		textView = (TextView) findViewById(R.id.pull_list_view_text);
		progressBar = (ProgressBar) findViewById(R.id.pull_list_view_progress);
		// Both rotations pivot on the arrow's centre and use fillAfter. The arrow stays at -180
		// degrees after the up animation until the down animation turns it back to 0.
		rotateUpAnimation = new RotateAnimation(0.0f, -180.0f,
					Animation.RELATIVE_TO_SELF, 0.5f,
					Animation.RELATIVE_TO_SELF, 0.5f);
		rotateUpAnimation.setDuration(animDuration);
		rotateUpAnimation.setFillAfter(true);	
		rotateDownAnimation = new RotateAnimation(-180.0f, 0.0f,
					Animation.RELATIVE_TO_SELF, 0.5f,
					Animation.RELATIVE_TO_SELF, 0.5f);
		rotateDownAnimation.setDuration(animDuration);
		rotateDownAnimation.setFillAfter(true);

	}

	public final int getVisiableHeight() {
		return contentLayout.getHeight();
	}

	// state
	public final void setState(int state) {
			// Repeating the current state returns early, so further dragging does not restart the
			// arrow animation.
			if (state == this.state)
				return;
		
				if (state == STATE_LOADING) { 
					arrowView.clearAnimation();
					arrowView.setVisibility(View.INVISIBLE);
					progressBar.setVisibility(View.VISIBLE);
				} else { 
					arrowView.setVisibility(View.VISIBLE);
					progressBar.setVisibility(View.INVISIBLE);
				}
		
				switch (state) {
				case STATE_NORMAL:
					// Only a return from release-to-refresh flips the arrow back; coming from
					// loading, clearing the animation leaves it upright.
					if (this.state == STATE_RELEASE_TO_REFRESH) { 
						arrowView.startAnimation(rotateDownAnimation);
					}
					if (this.state == STATE_LOADING) {
						arrowView.clearAnimation(); // 清除动画
					}
					textView.setText(R.string.pulldown_footer_hint_normal);
					break;
				case STATE_RELEASE_TO_REFRESH:
					if (this.state != STATE_RELEASE_TO_REFRESH) { 
						arrowView.clearAnimation();
						arrowView.startAnimation(rotateUpAnimation);
						textView.setText(R.string.pulldown_footer_hint_ready);
					}	
					break;
				case STATE_LOADING:
					textView.setText(R.string.pulldown_footer_loading);
				default:
				}
		
				this.state = state;
	}
	// state
	public static final int STATE_NORMAL = 0;
	public static final int STATE_RELEASE_TO_REFRESH = 1;
	public static final int STATE_LOADING = 2;
	
	public final void setVisiableHeight(int height) {
				if (height < 0)
					height = 0;
				LayoutParams l = (LayoutParams) contentLayout.getLayoutParams();
				l.height = height;
				contentLayout.setLayoutParams(l);
	}
}
