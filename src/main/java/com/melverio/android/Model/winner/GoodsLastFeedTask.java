/*
 * Parses a goods last-feed response as a single Result and stores it in the model's statusMap.
 * Each success replaces the previous entry. A JSON error becomes a plain Exception with a fixed
 * message.
 */
package com.melverio.android.Model.winner;

import com.melverio.android.Bean.request.SessionRequestTask;
import com.melverio.android.Model.entity.Result;
import com.melverio.android.Model.entity.ResultParser;
import com.melverio.android.Model.request.DebugLog;

import org.json.JSONException;
import org.json.JSONObject;

final class GoodsLastFeedTask extends SessionRequestTask
{
  final LastWinnerModel model;

  GoodsLastFeedTask(LastWinnerModel lastWinnerModel, String url)
  {
    super(url, null);
    this.model = lastWinnerModel;
  }

  @Override
  protected final void parseResponse(String response) throws Exception
  {
    try
    {
      DebugLog.log(response);
      JSONObject json = new JSONObject(response);
      Result status = (Result)new ResultParser().parse(json);
      // Readers fetch this entry by the key status.
      this.model.statusMap.put("status", status);
      return;
    }
    catch (JSONException e)
    {
      e.printStackTrace();
      throw new Exception("获取数据失败");
    }
  }
}
