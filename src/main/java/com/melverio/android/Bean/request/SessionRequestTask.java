/*
 * Runs one HTTP call on a background thread, hands the body to the subclass's parseResponse, and
 * reports the outcome on the UI thread. doInBackground returns 1 for success or 0 for any failure,
 * storing the exception in error. onPostExecute turns that status into onSuccess or onError on the
 * listener, which must be set before the task finishes to get a callback. result is a public slot
 * a subclass can fill for getResult to return.
 */
package com.melverio.android.Bean.request;

import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;

import com.melverio.android.Model.App.App;
import com.melverio.android.Bean.util.AppInfo;

import java.io.IOException;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

public abstract class SessionRequestTask extends AsyncTask {
    private Exception error;
    private SessionRequestListener listener;
    public Object result;
    private List params;
    private String url;

    public SessionRequestTask(String url, List params) {
        this.url = url;
        this.params = params;
    }

    /**
     * An exception from the subclass's parser becomes status 0 with error set, so parse failures
     * reach onError just like network failures.
     */
    private int processBody(String body) {
        try {
            parseResponse(body);
            return 1;
        } catch (Exception e) {
            e.printStackTrace();
            this.error = e;
            return 0;
        }
    }

    private Integer executeRequest() {
        Integer status;
        try {
            DefaultHttpClient defaultHttpClient = new DefaultHttpClient();
            // Connecting and waiting for data each give up after 20000 ms.
            defaultHttpClient.getParams().setParameter("http.connection.timeout", Integer.valueOf(20000));
            defaultHttpClient.getParams().setParameter("http.socket.timeout", Integer.valueOf(20000));
            // form parameters are sent as POST, otherwise a plain GET is made
            HttpUriRequest httpRequest;
            // A null params list means GET; a non-null list, even an empty one, means POST.
            if (params != null) {
                HttpPost httpPost = new HttpPost(url);
                httpPost.setEntity(new UrlEncodedFormEntity(params, "UTF-8"));
                httpRequest = httpPost;
            } else {
                httpRequest = new HttpGet(url);
            }
            httpRequest.addHeader("Charset", "UTF-8");
            // The cookie joins the login token and AppInfo.extraInfo with "; ", using whichever
            // are non-empty. For example, token a=1 with extra b=2 gives a=1; b=2. With neither
            // present, no Cookie header is set.
            String cookie = "";
            if (!(App.getInstance().getLoginToken() == null || App.getInstance().getLoginToken().equals(""))) {
                cookie = "" + App.getInstance().getLoginToken();
            }
            if (!TextUtils.isEmpty(AppInfo.extraInfo)) {
                cookie = cookie.isEmpty() ? AppInfo.extraInfo : cookie + "; " + AppInfo.extraInfo;
            }
            if (!cookie.isEmpty()) {
                httpRequest.setHeader("Cookie", cookie);
            }
            HttpResponse response = defaultHttpClient.execute(httpRequest);
            String body = null;
            // Any status other than 200 leaves body null. The task then ends with status 0 while
            // error stays null, so onError can receive null.
            if (response.getStatusLine().getStatusCode() == 200) {
                body = EntityUtils.toString(response.getEntity());
            }
            Log.e("SessionTask", "" + body);
            if (body != null) {
                status = Integer.valueOf(processBody(body));
            } else {
                status = Integer.valueOf(0);
            }
            return status;
        } catch (ClientProtocolException e) {
            e.printStackTrace();
            this.error = e;
            return Integer.valueOf(0);
        } catch (IOException e) {
            e.printStackTrace();
            this.error = e;
            return Integer.valueOf(0);
        } catch (Exception e) {
            e.printStackTrace();
            this.error = e;
            return Integer.valueOf(0);
        }
    }

    public final Object getResult() {
        return this.result;
    }

    public final void setListener(SessionRequestListener sessionRequestListener) {
        this.listener = sessionRequestListener;
    }

    /**
     * Called on the background thread with a 200 reply's body; throwing signals failure.
     */
    protected abstract void parseResponse(String body) throws Exception;

    @Override
    protected Object doInBackground(Object[] objArr) {
        return executeRequest();
    }

    @Override
    protected void onPostExecute(Object obj) {
        // The Integer is the status returned by executeRequest. With no listener set, both
        // outcomes are dropped silently.
        Integer num = (Integer) obj;
        super.onPostExecute(num);
        if (1 == num.intValue()) {
            if (this.listener != null) {
                this.listener.onSuccess(this);
                return;
            }
            return;
        }
        Exception exc = this.error;
        if (this.listener != null) {
            this.listener.onError(exc);
        }
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }
}
