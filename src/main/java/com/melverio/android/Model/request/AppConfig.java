package com.melverio.android.Model.request;

/**
 * App参数配置类
 * 
 */
public final class AppConfig {

	/** Api访问前缀 */
	public static String baseUrl = "https://client.api.example";

	/** 每一页列表数据默认个数 */
	public static int pageSize = 20;
}
