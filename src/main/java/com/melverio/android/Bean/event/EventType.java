/*
 * Keys that listeners register under and that events are posted with.
 */
package com.melverio.android.Bean.event;

/**
 * 内部事件类型
 */
public enum EventType {
	homeMenuShow,//显示侧滑菜单
	homeMenuClose,//关闭侧滑菜单
	showUserInfo,//显示用户信息
	login,
	logout,
	bid,
	buyFreeNum,
	changeSlidingMenuTouchModeAbove,
	homeInitInfoChange,
	goodsDetailChange
}
