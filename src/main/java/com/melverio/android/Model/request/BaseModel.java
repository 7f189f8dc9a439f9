/*
 * Holds the ApiService taken from AppManager when the model is created, a list of items that
 * same-package handlers fill in, and a timestamp field that callers read and write.
 */
package com.melverio.android.Model.request;

import com.melverio.android.Bean.net.core.ApiService;
import com.melverio.android.Bean.net.core.AppManager;

import java.util.List;

/**
 * Model数据
 * 
 */
public final class BaseModel {
	
	/** Api */
	public ApiService apiService = null;

	/** 请求返回的类型实例集合 */
	List items = null;

	private String cacheKey = null;

	/** 时间戳 */
	public long timestamp = 0;

	/**
	 * Public Constructor
	 */
	public BaseModel() {
		super();
		this.cacheKey = "";

		/* 获取Api实例 */
		this.apiService = AppManager.getInstance().getApiService();
	}
}
