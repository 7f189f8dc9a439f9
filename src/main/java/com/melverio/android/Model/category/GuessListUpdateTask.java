package com.melverio.android.Model.category;

import com.melverio.android.Bean.dispatch.ModelTask;
import com.melverio.android.Bean.init.ModelProvider;

import java.util.List;

/**
 * 转回模型变化线程
 */
final class GuessListUpdateTask extends ModelTask {

	final GuessListHandler handler;
	final List guessList;

	GuessListUpdateTask(final GuessListHandler handler,
			final List guessList) {
		this.handler = handler;
		this.guessList = guessList;
	}

	@Override
	public final void execute() {
	    GoodsManager model = (GoodsManager) ModelProvider
                .getPageModel();
        long requestId = handler.request.requestId;

        // Only a strictly newer id is accepted. With lastRequestId 0 and request id 5, the result
        // is kept and 5 is stored; a rerun with request id 5 is ignored.
        if (requestId > model.lastRequestId)
        {
            model.lastRequestId = requestId;
            model.lastGoodsList = guessList;

            if (guessList != null) {
                // 加载首页
                model.loadCategoryGoods("", 1, true);
            }
        }
	}

}
