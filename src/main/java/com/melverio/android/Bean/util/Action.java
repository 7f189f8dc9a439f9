/*
 * Single no-argument callback that DelayUtil runs later through DelayedTask.
 */
package com.melverio.android.Bean.util;

public interface Action {

	void execute();
}
