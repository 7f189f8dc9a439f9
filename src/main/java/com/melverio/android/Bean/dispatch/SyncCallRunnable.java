/*
 * Runs an ObserverTask and catches any Throwable it throws. It logs that stack together with
 * callerTrace, so a failure can be traced back to the code that asked for the call.
 */
package com.melverio.android.Bean.dispatch;

import android.util.Log;

import com.melverio.android.Bean.util.DebugUtil;

final class SyncCallRunnable implements Runnable {
	final ObserverTask task;

    final ObserverDispatcher dispatcher;

    final String callerTrace;

    SyncCallRunnable(ObserverDispatcher dispatcher, ObserverTask task,
                     String callerTrace) {
        this.dispatcher = dispatcher;
        this.task = task;
        this.callerTrace = callerTrace;
    }

    @Override
    public final void run() {
        try {
            task.run();
        } catch (Throwable t) {
            Log.e("KwDebug", "同步跨线程调用崩溃，崩溃栈信息为：\r\n"+DebugUtil.getStackTrace(t)+"\r\n同步调用来源栈信息：\r\n"+callerTrace);
        }

    }
}
