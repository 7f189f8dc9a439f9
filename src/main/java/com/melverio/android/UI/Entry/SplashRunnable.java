/*
 * Runs App.init on the application held by the splash listener when the posted message is handled.
 */
package com.melverio.android.UI.Entry;

final class SplashRunnable implements Runnable {
	final SplashAnimationListener listener;
	
	SplashRunnable(SplashAnimationListener listener) {
			this.listener = listener;
	}
	
	@Override
	public final void run() {
		listener.application.init();
	}

}
