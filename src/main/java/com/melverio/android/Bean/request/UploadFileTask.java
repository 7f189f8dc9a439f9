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

    public UploadFileTask(String str, Map map, Map map2) {
        this.url = str;
        this.params = map;
        this.files = map2;
    }

    private Integer executeUpload() {
        Integer num;
        try {
            String str = this.url;
            Map map = this.params;
            Map map2 = this.files;
            Log.e("UploadFileTask", "" + str);
            DefaultHttpClient defaultHttpClient = new DefaultHttpClient();
            defaultHttpClient.getParams().setParameter("http.connection.timeout", Integer.valueOf(20000));
            defaultHttpClient.getParams().setParameter("http.socket.timeout", Integer.valueOf(20000));
            HttpPost httpPost = new HttpPost(str);
            httpPost.addHeader("Charset", "UTF-8");
            MultipartEntity hVar = new MultipartEntity();
            if (map != null && !map.isEmpty()) {
                for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                    hVar.addPart((String) entry.getKey(), new StringBody(entry.getValue().toString(), Charset.forName("UTF-8")));
                }
            }
            if (map2 != null && !map2.isEmpty()) {
                for (Map.Entry entry2 : (Set<Map.Entry>) map2.entrySet()) {
                    if (((File) entry2.getValue()).exists()) {
                        Log.i("UploadFileTask", "upload File is exists and filepath is-->" + ((String) entry2.getKey()) + "  " + ((File) entry2.getValue()).getPath());
                        hVar.addPart((String) entry2.getKey(), new FileBody((File) entry2.getValue()));
                    } else {
                        Log.e("UploadFileTask", "upload File is NOT exists!");
                    }
                }
            }
            httpPost.setEntity(hVar);
            String str2 = "";
            if (App.getInstance().getLoginToken() != null) {
                str2 = "" + App.getInstance().getLoginToken();
            }
            if (!TextUtils.isEmpty(AppInfo.extraInfo)) {
                str2 = str2.isEmpty() ? AppInfo.extraInfo : str2 + "; " + AppInfo.extraInfo;
            }
            if (!str2.isEmpty()) {
                httpPost.setHeader("Cookie", str2);
            }
            HttpResponse execute = defaultHttpClient.execute(httpPost);
            int statusCode = execute.getStatusLine().getStatusCode();
            Log.e("UploadFileTask", "" + statusCode);
            String str3 = null;
            if (statusCode == 200) {
                str3 = EntityUtils.toString(execute.getEntity());
            }
            Log.e("UploadFileTask", "" + str3);
            if (str3 != null) {
                String str4 = this.url;
                num = Integer.valueOf(processBody(str3));
            } else {
                num = Integer.valueOf(0);
            }
            return num;
        } catch (ClientProtocolException e1) {
            e1.printStackTrace();
            this.error = e1;
            return Integer.valueOf(0);
        } catch (IOException e2) {
            e2.printStackTrace();
            this.error = e2;
            return Integer.valueOf(0);
        } catch (Exception e3) {
            e3.printStackTrace();
            this.error = e3;
            return Integer.valueOf(0);
        }
    }

    private int processBody(String str) {
        try {
            parseResponse(str);
            return 1;
        } catch (Exception e3) {
            e3.printStackTrace();
            this.error = e3;
            return 0;
        }
    }

    public final void setListener(UploadCallback uploadCallback) {
        this.listener = uploadCallback;
    }

    protected abstract void parseResponse(String str) throws Exception;

    @Override
    protected Object doInBackground(Object[] objArr) {
        return executeUpload();
    }

    @Override
    protected void onPostExecute(Object obj) {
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
