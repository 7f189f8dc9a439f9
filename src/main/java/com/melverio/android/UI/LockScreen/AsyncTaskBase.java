/*
 * Abstract AsyncTask whose background step fetches the URL in params[0] with HttpURLConnection's
 * default GET. It reads the whole body into memory, decodes it as UTF-8 and parses it with
 * MessageResultParser.
 */
package com.melverio.android.UI.LockScreen;

import android.os.AsyncTask;

import com.melverio.android.Model.entity.MessageResultParser;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 后台读取消息地址(第一个参数), 结果为MessageResult, 失败时为null
 */
@SuppressWarnings("rawtypes")
public abstract class AsyncTaskBase extends AsyncTask 
{

	@Override
	protected Object doInBackground(Object... params) 
	{

		HttpURLConnection connection = null;

		try 
		{
			connection = (HttpURLConnection) new URL((String) params[0]).openConnection();
			connection.setConnectTimeout(20000);
			connection.setReadTimeout(20000);

			// Any status other than 200, including other 2xx codes, yields null without reading
			// the body.
			if (connection.getResponseCode() != 200) 
			{
				return null;
			}

			InputStream in = connection.getInputStream();
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			int n;

			while ((n = in.read(buffer)) != -1) 
			{
				out.write(buffer, 0, n);
			}

			in.close();

			return new MessageResultParser().parseResponse(out.toString("UTF-8"));
		} 
		catch (Exception e) 
		{
			e.printStackTrace();
			// Bad URLs, timeouts, IO errors and parser exceptions all end here as null.
			return null;
		} 
		finally 
		{
			if (connection != null) 
			{
				// Runs on every path, including the early null return.
				connection.disconnect();
			}
		}
	}
}
