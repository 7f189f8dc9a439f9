/*
 * Parses the category list from the response and posts a model update carrying it together with
 * this handler, which links back to the request id.
 */
package com.melverio.android.Model.category;

import com.melverio.android.Bean.event.EventBus;
import com.melverio.android.Bean.net.core.AsyncCallback;
import com.melverio.android.Model.entity.CategoryParser;
import com.melverio.android.Model.entity.ListParser;

import java.util.List;

/**
 * 分类列表响应处理
 */
final class GuessListHandler extends AsyncCallback {

	final GuessListRequest request;

	GuessListHandler(final GuessListRequest request) {
		this.request = request;
	}

	@Override
	public final void onResponse(final Object response) {
		String json = "";

		// A null response is turned into an empty string before parsing.
		if (response != null) {
			json = response.toString();
		}

		ListParser parser = new ListParser(CategoryParser.class);
		List guessList = (List) parser.parseResponse(json);
		EventBus.getInstance().post(new GuessListUpdateTask(this, guessList));
	}

}
