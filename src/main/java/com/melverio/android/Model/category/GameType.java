/*
 * Defines three game kinds, each with a display label; sort order and priority start at 0, and no
 * code here changes them.
 */
package com.melverio.android.Model.category;

/**
 * 定义游戏类型
 */
public enum GameType {

	/** 自选 */
	GT_Self  ("自选"),

	/** 批量 */
	GT_Batch ("批量"),

	/** 随机 */
	GT_Random ("随机");

	/** 说明 */
	private String label = null;

	/** 显示顺序 */
	private int sortOrder;

	/** 优先级 */
	private int priority;

	private GameType(final String label){
		this.label = label;
		sortOrder = 0;
		priority = 0;
	}

}
