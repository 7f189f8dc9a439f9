/*
 * A static entry point that forwards to the shared ObserverDispatcher; prepare only creates that
 * instance before the first register.
 */
package com.melverio.android.Bean.dispatch;

/**
 * 界面注册观察者的入口
 */
public final class ObserverManager {

	public static void prepare() {
		ObserverDispatcher.getInstance();
	}

	public static void register(ObserverKey key, Observer observer) {
		ObserverDispatcher.getInstance().register(key, observer);
	}

	public static void unregister(ObserverKey key, Observer observer) {
		ObserverDispatcher.getInstance().unregister(key, observer);
	}
}
