package com.melverio.android.Model.winner;

import com.melverio.android.Bean.request.SessionRequestTask;
import com.melverio.android.Model.entity.Result;
import com.melverio.android.Model.entity.ResultParser;
import com.melverio.android.Model.request.DebugLog;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fetches the goods-last feed and stores its parsed status on the model.
 */
final class GoodsLastFeedTask extends SessionRequestTask
{
  final LastWinnerModel model;

  GoodsLastFeedTask(LastWinnerModel lastWinnerModel, String paramString)
  {
    super(paramString, null);
    this.model = lastWinnerModel;
  }

  @Override
  protected final void parseResponse(String paramString) throws Exception
  {
    try
    {
      DebugLog.log(paramString);
      JSONObject localJSONObject = new JSONObject(paramString);
      Result localResult = (Result)new ResultParser().parse(localJSONObject);
      // Overwrites any earlier status under the same "status" key.
      this.model.statusMap.put("status", localResult);
      return;
    }
    catch (JSONException localJSONException)
    {
      localJSONException.printStackTrace();
      // JSON errors become a plain Exception with a fixed message for GoodsLastFeedCallback.
      throw new Exception("获取数据失败");
    }
  }
}
