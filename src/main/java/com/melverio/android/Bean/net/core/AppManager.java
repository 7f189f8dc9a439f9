/*
 * A lazily created shared holder for one ApiService and one ImageRequester, so every caller uses
 * the same two service objects.
 */
package com.melverio.android.Bean.net.core;

/**
 * 网络服务入口
 */
public final class AppManager {
	private static AppManager instance = null;

	private final ApiService apiService = new ApiService();

	private final ImageRequester imageRequester = new ImageRequester();

	public static AppManager getInstance() {
		if (instance == null)
			instance = new AppManager();
		return instance;
	}

	public final ApiService getApiService() {
		return apiService;
	}

	public final ImageRequester getImageRequester() {
		return imageRequester;
	}
}
