/*
 * Keeps search keywords in an in-memory history list and records removed ones separately;
 * notifications to guess observers go out as GuessNotifyTask and HistoryClearTask through the
 * event bus.
 */
package com.melverio.android.Model.category;

import android.text.TextUtils;

import com.melverio.android.Bean.event.EventBus;
import com.melverio.android.Bean.dispatch.ObserverKey;
import com.melverio.android.Model.entity.Dashboard;

import java.util.LinkedList;
import java.util.List;

/**
 * 历史记录实现
 */
public final class SearchHistoryManager implements SearchHistoryApi {

	/** 已移出的历史 */
	private List removedHistory = new LinkedList();

	/** 已缓存历史记录 */
	private List historyList = new LinkedList();


	@Override
	public final void initialize() {

	}

	/**
	 * 通知竞猜
	 */
	@Override
	public final void notifyGuess(final Dashboard dashboard , final String keyword) {
		EventBus.getInstance().post(ObserverKey.OBSERVER_GUESS,
				new GuessNotifyTask(this, dashboard , keyword));
	}

	/**
	 * 移出历史记录
	 */
	@Override
	public final void moveToHistory(final String keyword) {
		// Empty or null keywords are ignored, and a keyword absent from the history is not
		// recorded as removed.
		if (!TextUtils.isEmpty(keyword)) {
		    if (historyList.remove(keyword)) {
				removedHistory.add(keyword);
			}
		}
	}

	/**
	 * 清理历史记录
	 */
	@Override
	public final void clearHistory() {
		removedHistory.clear();
		historyList.clear();
	}

	/**
	 * 获取历史记录
	 */
	@Override
	public final List getHistoryList() {
		// Returns the live list, so changes made by callers affect the history.
		return historyList;
	}

	/**
	 * 历史记录
	 */
	@Override
	public final void loadHistory() {
		// Posts a task that reports cleared as false; no history is read here.
		EventBus.getInstance().post(ObserverKey.OBSERVER_GUESS,
				new HistoryClearTask(this));
	}

}
