/*
 * Loads pages of home bid records into bidRecordList by starting a HomeBidRecordTask for the
 * homeBidRecordList endpoint. HomeBidParams shapes the query, the task parses and stores the page,
 * and HomeBidRecordCallback reports the outcome to the caller. runningTasks keeps the last task
 * per endpoint name. A call made while that task is still running is dropped, and its listener is
 * never notified.
 */
package com.melverio.android.Model.homebid;

import android.os.AsyncTask;

import com.melverio.android.Bean.net.core.ApiService;
import com.melverio.android.Bean.net.core.AppManager;
import com.melverio.android.Bean.request.SessionRequestTask;
import com.melverio.android.Model.api.Endpoint;
import com.melverio.android.Model.entity.AuctionRecord;
import com.melverio.android.Model.request.ApiResult;
import com.melverio.android.Model.request.ResultCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class HomeBidModel
{
  public Map cache = new HashMap();
  public AuctionRecord bidRecordList = new AuctionRecord();
  public List categories;
  public ApiService apiService = null;
  public Map parameters = new HashMap();
  /**
   * Keyed by endpoint name; entries are replaced but never removed.
   */
  private Map runningTasks = new HashMap();

  public HomeBidModel()
  {
    this.apiService = AppManager.getInstance().getApiService();
  }

  public final void loadHomeBidRecords(ResultCallback listener, HashMap parameters)
  {
    Endpoint endpoint = Endpoint.homeBidRecordList;
    String url = endpoint.buildUrl(new HomeBidParams(this, parameters));
    // start a new request only when none for this endpoint is still running
    if ((this.runningTasks.get(endpoint.getName()) == null) || (((SessionRequestTask)this.runningTasks.get(endpoint.getName())).getStatus() != AsyncTask.Status.RUNNING))
    {
      // Starts as an error result labelled with the endpoint name; the callback marks it completed
      // on success.
      ApiResult result = new ApiResult(endpoint.getName(), "error");
      // firstPage is true only when pn's string form is exactly "1", as for Integer 1 or "1". A
      // missing pn gives "null" and is treated as a later page.
      SessionRequestTask task = new HomeBidRecordTask(this, url, "1".equals(String.valueOf(parameters.get("pn"))));
      task.setListener(new HomeBidRecordCallback(this, listener, result));
      this.runningTasks.put(endpoint.getName(), task);
      task.execute(new Void[0]);
    }
  }
}
