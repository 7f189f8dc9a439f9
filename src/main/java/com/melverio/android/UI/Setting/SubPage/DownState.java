package com.melverio.android.UI.Setting.SubPage;

/**
 * 下载状态：没有下载、正在下载、下载完成
 */
enum DownState{
	/**
	 * The download handler sets DOWN_ING on message 0, DOWN_COMPLETE on message 2 and NO_DOWN again on
	 * message 3 (a failure).
	 */
	NO_DOWN,
	DOWN_ING,
	DOWN_COMPLETE
}
