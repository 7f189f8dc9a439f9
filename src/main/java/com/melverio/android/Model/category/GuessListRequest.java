package com.melverio.android.Model.category;

import com.melverio.android.Bean.net.core.AppManager;
import com.melverio.android.Model.api.ApiUrls;
import com.melverio.android.Model.request.RequestTask;

/**
 * 获取分类请求
 */
public final class GuessListRequest extends RequestTask {

	/**
	 * <p>
	 * 功能描述：构造函数
	 * <p>
	 */
	public GuessListRequest(long requestId) {
		// The request id is later compared against the model's last accepted id.
		super(requestId);
	}

	@Override
	public final void run() {
		String url = ApiUrls.getAllClassifyUrl();

		AppManager.getInstance().getApiService().send(url, new GuessListHandler(this), null,512 ,0);
	}

}
