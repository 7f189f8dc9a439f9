package com.melverio.android.Model.request;

import com.melverio.android.Bean.net.core.AsyncCallback;
import com.melverio.android.Model.entity.CategoryParser;
import com.melverio.android.Model.entity.ListParser;

/**
 * 通用JSON响应处理类
 * 
 */
public final class JsonResponseHandler extends AsyncCallback {

	final BaseModel owner;
	final ResultCallback listener;
	final ApiResult result;

	/**
	 * @param baseModel
	 * @param result
	 */
	public JsonResponseHandler(BaseModel baseModel, ApiResult result) {
		super();
		this.owner = baseModel;
		// listener is always null here, so onResponse only stores the parsed items and never calls
		// back.
		this.listener = null;
		this.result = result;
	}

	@Override
	public final void onResponse(Object obj) {
		// A null object or an unparsable list leaves the result uncompleted. Only a parsed list
		// marks it completed.
		if (obj == null) {
			// 获取的数据为空，直接回调结果
			if (this.listener != null) {
				this.listener.onResult(this.result);
			}
			return;
		}

		// 获取类别集合
		ListParser parser = new ListParser(CategoryParser.class);
		// items is overwritten even when parsing yields null.
		this.owner.items = parser.parseResponse(obj.toString());
		if (this.owner.items == null) {
			if (this.listener != null) {
				this.listener.onResult(this.result);
			}
			return;
		}

		if (this.listener != null) {
			this.result.markCompleted();
			this.listener.onResult(this.result);
		}
	}
}
