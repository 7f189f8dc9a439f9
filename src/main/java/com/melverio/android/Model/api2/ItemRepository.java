/*
 * Holds request state for item data, with requestMyInfo as the entry point that fetches the
 * current user's info in the background. It creates a MyInfoTask for the my-info URL, attaches a
 * MyInfoCallback that shares one ApiResult, and executes the task. The task's parser then stores
 * the user info in userDetail. Only one my-info request runs at a time.
 */
package com.melverio.android.Model.api2;

import android.os.AsyncTask;

import com.melverio.android.Bean.request.SessionRequestTask;
import com.melverio.android.Bean.request.UploadFileTask;
import com.melverio.android.Bean.net.core.ApiService;
import com.melverio.android.Bean.net.core.AppManager;
import com.melverio.android.Model.api.ApiUrls;
import com.melverio.android.Model.entity.AuctionRecord;
import com.melverio.android.Model.entity.ExtendedInfo;
import com.melverio.android.Model.entity.PlaceholderModel;
import com.melverio.android.Model.entity.SerializableBean;
import com.melverio.android.Model.entity.UserDetail;
import com.melverio.android.Model.entity.WinnerOrder;
import com.melverio.android.Model.request.ApiResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class ItemRepository {

    private ApiService apiService = null;
    private String cachedText = null;
    private PlaceholderModel placeholderModel = null;
    private WinnerOrder winnerOrder = null;
    /**
     * Written by MyInfoTask when a reply carries user info, and null until the first such reply.
     */
    public UserDetail userDetail = null;
    private List itemList = null;
    public AuctionRecord auctionRecord = null;
    private List dataList = null;
    private ExtendedInfo extendedInfo = null;
    private SerializableBean serializableBean = null;
    private SessionRequestTask[] tasks = new SessionRequestTask[3];
    private Map taskMap = new HashMap();
    public AuctionRecord firstRecord = new AuctionRecord();
    public AuctionRecord secondRecord = new AuctionRecord();
    private SessionRequestTask primaryTask = null;
    private SessionRequestTask secondaryTask = null;
    /**
     * The most recent my-info task, kept so requestMyInfo can tell whether it is still running.
     */
    private SessionRequestTask myInfoTask = null;
    public UploadFileTask uploadTask = null;
    private UploadFileTask secondUploadTask = null;
    private SessionRequestTask pendingTask = null;
    private SessionRequestTask queuedTask = null;
    private SessionRequestTask retryTask = null;
    private SessionRequestTask backupTask = null;
    public SessionRequestTask[] taskSlots = {null, null, null};
    private SessionRequestTask extraTask = null;
    private SessionRequestTask spareTask = null;
    private List recordList;

    public ItemRepository() {
        this.apiService = AppManager.getInstance().getApiService();
        // recordList starts with three empty AuctionRecord entries.
        this.recordList = new ArrayList();
        this.recordList.add(new AuctionRecord());
        this.recordList.add(new AuctionRecord());
        this.recordList.add(new AuctionRecord());
        this.auctionRecord = new AuctionRecord();
    }

    public final void requestMyInfo() {
        if( this.myInfoTask != null ) {
            AsyncTask.Status status = this.myInfoTask.getStatus();
            AsyncTask.Status status2 = AsyncTask.Status.RUNNING;
            // Only a RUNNING task blocks a new request. A finished task is replaced because an
            // AsyncTask instance can run only once.
            if( status == status2 ) {
                return;
            }
        }
        // The ApiResult gets the key "myinfo" and goes only to the callback, not to the task.
        ApiResult result = new ApiResult("myinfo","error");
        String url = ApiUrls.getMyInfoUrl();
        this.myInfoTask = new MyInfoTask(this, url);
        this.myInfoTask.setListener(new MyInfoCallback(this, result));
        // The task takes no inputs, so execute receives an empty Void array.
        this.myInfoTask.execute(new Void[0]);
    }
}
