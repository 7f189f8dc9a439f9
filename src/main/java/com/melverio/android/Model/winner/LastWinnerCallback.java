/*
 * Handles a page of last winners from the API service. Items come from last_winner_ls and paging
 * data from pageInfo, and both are added to the LastWinnerModel's winnerList. The ApiResult is
 * marked completed only after a successful parse; a null response or JSON error reports it
 * unmarked. If the body is not a JSON object, the constructor throws before any reset, so
 * winnerList stays as it was.
 */
package com.melverio.android.Model.winner;

import com.melverio.android.Bean.net.core.AsyncCallback;
import com.melverio.android.Model.entity.AuctionDetailParser;
import com.melverio.android.Model.entity.CountInfo;
import com.melverio.android.Model.entity.ListParser;
import com.melverio.android.Model.entity.PageInfoParser;
import com.melverio.android.Model.request.ApiResult;
import com.melverio.android.Model.request.ResultCallback;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

final class LastWinnerCallback extends AsyncCallback
{
  final LastWinnerModel model;
  final ResultCallback listener;
  final ApiResult result;
  final boolean firstPage;

  LastWinnerCallback(LastWinnerModel lastWinnerModel, ResultCallback resultCallback, ApiResult apiResult, boolean firstPage)
  {
    this.model = lastWinnerModel;
    this.listener = resultCallback;
    this.result = apiResult;
    this.firstPage = firstPage;
  }

  @Override
  public final void onResponse(Object response)
  {
    // A null response leaves winnerList unchanged.
    if (response == null) {
      if (this.listener != null)
        this.listener.onResult(this.result);
    } else {
      try {
        JSONObject json = new JSONObject(response.toString());
        ListParser listparser = new ListParser(AuctionDetailParser.class);
        PageInfoParser pageparser = new PageInfoParser();
        List items = listparser.parse(json.optJSONArray("last_winner_ls"));
        // The key here is pageInfo, unlike page_info in the home bid task.
        CountInfo page = (CountInfo)pageparser.parse(json.optJSONObject("pageInfo"));
        // A first page replaces earlier pages; other pages are appended.
        if (this.firstPage)
          this.model.winnerList.reset();
        this.model.winnerList.addPage(items, page);
      } catch (JSONException e) {
        e.printStackTrace();
        if (this.listener != null) {
          this.listener.onResult(this.result);
          // The return skips the completion below, so the listener gets the unmarked error result.
          return;
        }
      }
      if (this.listener != null) {
        this.result.markCompleted();
        this.listener.onResult(this.result);
      }
    }
  }
}
