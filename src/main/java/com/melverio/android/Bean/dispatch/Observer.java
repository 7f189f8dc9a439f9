package com.melverio.android.Bean.dispatch;

/**
 * 观察者标记接口
 */
public interface Observer {
}
