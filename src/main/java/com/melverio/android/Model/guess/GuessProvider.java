package com.melverio.android.Model.guess;

/**
 * 竞猜页文本提供者
 */
public interface GuessProvider {

	/** 第 position 页的竞猜文本 */
	String pageText(int position);
}
