/*
 * The order of these constants fixes list indexes, so reordering them moves observers between
 * lists.
 */
package com.melverio.android.Bean.dispatch;

/**
 * 观察者类型，序号即 ObserverDispatcher 中观察者列表的下标
 */
public enum ObserverKey {
	OBSERVER_ID_RESERVE, OBSERVER_GOODS, OBSERVER_GUESS, OBSERVER_USER, OBSERVER_FREE
}
