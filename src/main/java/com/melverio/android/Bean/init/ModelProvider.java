/*
 * Lazily creates one instance of each app model on first request and caches it in a static field.
 * Each getter first calls DebugUtil.checkThread. On the first call it builds the concrete
 * implementation, runs its initialize through registerInitializer and keeps it in the initializers
 * list; later calls return the cached instance without initializing again. The field is set before
 * initialize runs, so a model whose initialize calls its own getter gets the same instance back.
 */
package com.melverio.android.Bean.init;

import com.melverio.android.Bean.util.DebugUtil;
import com.melverio.android.Model.App.AppSettings;
import com.melverio.android.Model.category.GoodsApi;
import com.melverio.android.Model.category.GoodsManager;
import com.melverio.android.Model.category.SearchHistoryApi;
import com.melverio.android.Model.category.SearchHistoryManager;
import com.melverio.android.Model.prefs.PrefsStore;
import com.melverio.android.Model.prefs.SharedPrefsStore;
import com.melverio.android.Model.freebuy.FreeBuyLoadDispatcher;
import com.melverio.android.Model.freebuy.LoadStarter;
import com.melverio.android.Model.order2.OrderModel;
import com.melverio.android.Model.order2.OrderModelImpl;

import java.util.LinkedList;

/**
 * 模型提供者
 */
public final class ModelProvider {
	private static LinkedList initializers = new LinkedList();
    private static AppSettings appConfig = null;
    private static PrefsStore dataModel = null;
    private static GoodsApi pageModel = null;
    private static OrderModel orderModel = null;
    private static SearchHistoryApi searchHistoryModel = null;
    private static LoadStarter freeBuyModel = null;

	/**
	 * 偏好设置存取
	 */
	public static PrefsStore getDataModel(){
		DebugUtil.checkThread();
		if(dataModel == null){
            dataModel = new SharedPrefsStore();
            registerInitializer(dataModel);
		}
		return dataModel;
	}

    /**
     * initialize runs before the model is recorded. If it throws, the model stays cached in its
     * field but is left out of initializers, and later getters return it without retrying.
     */
    private static void registerInitializer(Initializer initializer) {
        initializer.initialize();
        initializers.add(initializer);
    }

    public static GoodsApi getPageModel() {
        DebugUtil.checkThread();
        if (pageModel == null) {
            pageModel = new GoodsManager();
            registerInitializer(pageModel);
        }
        return pageModel;
    }

    public static OrderModel getOrderModel() {
        DebugUtil.checkThread();
        if (orderModel == null) {
            orderModel = new OrderModelImpl();
            registerInitializer(orderModel);
        }
        return orderModel;
    }
    public static SearchHistoryApi getSearchHistoryModel() {
        DebugUtil.checkThread();
        if (searchHistoryModel == null) {
            searchHistoryModel = new SearchHistoryManager();
            registerInitializer(searchHistoryModel);
        }
        return searchHistoryModel;
    }

    public static LoadStarter getFreeBuyModel() {
        DebugUtil.checkThread();
        if (freeBuyModel == null) {
            freeBuyModel = new FreeBuyLoadDispatcher();
            registerInitializer(freeBuyModel);
        }
        return freeBuyModel;
    }
}
