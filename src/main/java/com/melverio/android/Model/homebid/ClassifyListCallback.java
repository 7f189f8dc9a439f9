/*
 * Handles the response to a category list request. It parses the body as a JSON array, turns the
 * entries into items with BannerParser, and stores them in the HomeBidModel's categories. It then
 * reports to the listener. The ApiResult is marked completed only after a successful parse. A null
 * response or a JSON error passes it on unmarked.
 */
package com.melverio.android.Model.homebid;

import com.melverio.android.Bean.net.core.AsyncCallback;
import com.melverio.android.Model.entity.BannerParser;
import com.melverio.android.Model.entity.ListParser;
import com.melverio.android.Model.request.ApiResult;
import com.melverio.android.Model.request.ResultCallback;

import org.json.JSONArray;
import org.json.JSONException;

public final class ClassifyListCallback extends AsyncCallback
{
  final HomeBidModel model;
  final ResultCallback listener;
  final ApiResult result;

  public ClassifyListCallback(HomeBidModel homeBidModel, ResultCallback resultCallback, ApiResult apiResult)
  {
    this.model = homeBidModel;
    this.listener = resultCallback;
    this.result = apiResult;
  }

  @Override
  public final void onResponse(Object response)
  {
    // A null response leaves categories as they were and reports the unmarked result.
    if (response == null) {
      if (this.listener != null)
        this.listener.onResult(this.result);
    } else {
      try
      {
        JSONArray json = new JSONArray(response.toString());
        ListParser lparser = new ListParser(BannerParser.class);
        this.model.categories = lparser.parse(json);
      }
      catch (JSONException e)
      {
        e.printStackTrace();
        // Cleared so a failed parse leaves no earlier categories in the model.
        this.model.categories = null;
        if (this.listener != null)
        {
          this.listener.onResult(this.result);
          // The return skips the completion below. With no listener the catch falls through, but
          // the listener check below fails too.
          return;
        }
      }
      if (this.listener != null)
      {
        this.result.markCompleted();
        this.listener.onResult(this.result);
      }
    }
  }
}
