/*
 * Started service with no binding, whose only logic is in onStartCommand.
 */
package com.melverio.android.UI.LockScreen;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * 锁屏服务: extra "start"为true时保持运行, 为false时停止
 */
public class LockScreenService extends Service 
{

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) 
	{

		// A null intent, as on a sticky restart by the system, or an absent extra keeps the
		// service running.
		if (intent != null && !intent.getBooleanExtra("start", true)) 
		{
			stopSelf();
			return START_NOT_STICKY;
		}

		return START_STICKY;
	}

	@Override
	public IBinder onBind(Intent intent) 
	{
		return null;
	}
}
