/*
 * Sends a multipart POST of text fields and files on a background thread, passes a 200 reply's
 * body to the subclass's parseResponse, and reports back on the UI thread. executeUpload returns 1
 * or 0 and keeps any exception in error; onPostExecute then calls the callback's onSuccess or
 * onError. Unlike the session task it always posts, and it keeps no parsed result of its own.
 */
package com.melverio.android.Bean.request;

import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;

import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;

import com.melverio.android.Model.App.App;
import com.melverio.android.Bean.util.AppInfo;

import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.Map;
import java.util.Set;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

public abstract class UploadFileTask extends AsyncTask {
    private UploadCallback listener;
    private Exception error;
    private String url;
    private Map params;
    private Map files;

    public UploadFileTask(String url, Map params, Map files) {
        this.url = url;
        this.params = params;
        this.files = files;
    }

    private Integer executeUpload() {
        Integer num;
        try {
            Log.e("UploadFileTask", "" + url);
            DefaultHttpClient defaultHttpClient = new DefaultHttpClient();
            // Connection and read timeouts are 20 seconds each, as in SessionRequestTask.
            defaultHttpClient.getParams().setParameter("http.connection.timeout", Integer.valueOf(20000));
            defaultHttpClient.getParams().setParameter("http.socket.timeout", Integer.valueOf(20000));
            HttpPost httpPost = new HttpPost(url);
            httpPost.addHeader("Charset", "UTF-8");
            // The multipart entity is built even when both maps are null or empty, so in that case
            // an empty multipart body is sent.
            MultipartEntity entity = new MultipartEntity();
            if (params != null && !params.isEmpty()) {
                // Each value becomes a UTF-8 text part through toString. A null value throws, is
                // caught below, and fails the upload with status 0.
                for (Map.Entry entry : (Set<Map.Entry>) params.entrySet()) {
                    entity.addPart((String) entry.getKey(), new StringBody(entry.getValue().toString(), Charset.forName("UTF-8")));
                }
            }
            if (files != null && !files.isEmpty()) {
                for (Map.Entry fileEntry : (Set<Map.Entry>) files.entrySet()) {
                    // Keys must be Strings and values Files. A file missing on disk is logged and
                    // left out, and the upload still goes ahead with the other parts.
                    if (((File) fileEntry.getValue()).exists()) {
                        Log.i("UploadFileTask", "upload File is exists and filepath is-->" + ((String) fileEntry.getKey()) + "  " + ((File) fileEntry.getValue()).getPath());
                        entity.addPart((String) fileEntry.getKey(), new FileBody((File) fileEntry.getValue()));
                    } else {
                        Log.e("UploadFileTask", "upload File is NOT exists!");
                    }
                }
            }
            httpPost.setEntity(entity);
            String cookie = "";
            // An empty token produces an empty cookie here too, so this null-only check builds the
            // same header as the request task's null-or-empty check.
            if (App.getInstance().getLoginToken() != null) {
                cookie = "" + App.getInstance().getLoginToken();
            }
            if (!TextUtils.isEmpty(AppInfo.extraInfo)) {
                cookie = cookie.isEmpty() ? AppInfo.extraInfo : cookie + "; " + AppInfo.extraInfo;
            }
            if (!cookie.isEmpty()) {
                httpPost.setHeader("Cookie", cookie);
            }
            HttpResponse response = defaultHttpClient.execute(httpPost);
            int statusCode = response.getStatusLine().getStatusCode();
            Log.e("UploadFileTask", "" + statusCode);
            String body = null;
            // Only a 200 reply is parsed. Any other code ends with status 0 and error left null,
            // since no exception occurred.
            if (statusCode == 200) {
                body = EntityUtils.toString(response.getEntity());
            }
            Log.e("UploadFileTask", "" + body);
            if (body != null) {
                num = Integer.valueOf(processBody(body));
            } else {
                num = Integer.valueOf(0);
            }
            return num;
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

    /**
     * Catches anything the subclass's parser throws and records it, so a parse failure reaches
     * onError with that exception.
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

    public final void setListener(UploadCallback uploadCallback) {
        this.listener = uploadCallback;
    }

    /**
     * Called on the background thread with the reply body; throwing signals failure.
     */
    protected abstract void parseResponse(String body) throws Exception;

    @Override
    protected Object doInBackground(Object[] objArr) {
        return executeUpload();
    }

    @Override
    protected void onPostExecute(Object obj) {
        // Status 1 calls onSuccess, and anything else calls onError with the recorded exception.
        // With no callback set, the result is dropped.
        Integer num = (Integer) obj;
        super.onPostExecute(num);
        if (1 == num.intValue()) {
            if (this.listener != null) {
                this.listener.onSuccess();
                return;
            }
            return;
        }
        Exception exc = this.error;
        if (this.listener != null) {
            this.listener.onError(exc);
        }
    }
}
