/*
 * Adapts an Action to Runnable so a Handler can post it.
 */
package com.melverio.android.Bean.util;

final class DelayedTask implements Runnable {
	
	final Action task;
	
	DelayedTask(Action action) {
		task = action;
	}
	
	@Override
	public final void run() {
		task.execute();
	}
}
