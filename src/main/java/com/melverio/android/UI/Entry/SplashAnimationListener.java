/*
 * Drives the splash screen's timing. When the two-second animation starts, it posts application
 * initialization to the current thread's queue. When the animation ends, it opens MainActivity and
 * finishes the splash activity.
 */
package com.melverio.android.UI.Entry;

import android.os.Handler;
import android.view.animation.Animation;

import com.melverio.android.Model.App.App;

final class SplashAnimationListener implements Animation.AnimationListener {
		final EntryActivity activity;
		final App application;
		
		SplashAnimationListener(EntryActivity activity,
				App application) {
			this.activity = activity;
			this.application = application;
		}
		
		@Override
		public final void onAnimationEnd(Animation animation) {	
			activity.startMainActivity();
			activity.finish();
		}

		@Override
		public final void onAnimationRepeat(Animation animation) {
			
		}

		@Override
		public final void onAnimationStart(Animation animation) {
			// Initialize the application once the splash animation starts.
			new Handler().post(new SplashRunnable(this));
		}

}
