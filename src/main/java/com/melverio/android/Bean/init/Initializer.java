/*
 * Setup hook that ModelProvider calls once on each model it creates.
 */
package com.melverio.android.Bean.init;

/**
 * 逻辑环境初始化接口
 */
public interface Initializer {
	void initialize();
}
