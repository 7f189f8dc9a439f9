/*
 * Contract for search history: notify guess observers, clear or remove keywords, read the cached
 * list and trigger a load.
 */
package com.melverio.android.Model.category;

import com.melverio.android.Bean.init.Initializer;
import com.melverio.android.Model.entity.Dashboard;

import java.util.List;

/**
 * Extends Initializer, so implementations must also provide initialize.
 */
public interface SearchHistoryApi extends Initializer {


    /**
     * 通知当前消息
     */
    public abstract void notifyGuess(Dashboard dashboard , String keyword);


    /**
     * 清空历史记录
     */
    public abstract void clearHistory();


    /**
     * 移出历史记录
     */
    public abstract void moveToHistory(String keyword);


    /**
     * 获取历史记录
     *
     */
    public abstract List getHistoryList();

    /**
     * 获得活动历史记录
     */
    public abstract void loadHistory();

}
