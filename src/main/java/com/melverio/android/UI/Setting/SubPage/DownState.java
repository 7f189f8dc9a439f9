package com.melverio.android.UI.Setting.SubPage;

/**
 * 下载状态：没有下载、正在下载、下载完成
 */
enum DownState{
	/**
	 * The download handler sets DOWN_ING on message 0 and DOWN_COMPLETE on message 2.
	 */
	NO_DOWN,
	DOWN_ING,
	DOWN_COMPLETE
}
