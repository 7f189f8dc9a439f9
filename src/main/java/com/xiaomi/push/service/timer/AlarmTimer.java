/*
 * Schedules one wakeup broadcast of the push timer action through AlarmManager, timed on the
 * elapsed-realtime clock. register builds a package-scoped intent and picks a trigger time, either
 * now or the next multiple of the configured interval, then passes it to scheduleAlarm. The stored
 * PendingIntent is the shared state that marks an alarm as pending, and unregister cancels it and
 * clears it. All public methods synchronize on the instance.
 */
package com.xiaomi.push.service.timer;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.SystemClock;

import com.xiaomi.commons.utils.logger.Logger;
import com.xiaomi.config.TimerConfig;
import com.xiaomi.push.service.PushActions;

public final class AlarmTimer {
    private PendingIntent pendingIntent = null;
    private Context context = null;

    public AlarmTimer(Context context) {
        this.context = context;
    }

    /**
     * 若尚未注册，则设置一次性闹钟，到时发送给定的广播。
     */
    private synchronized void scheduleAlarm(Intent intent, long triggerAtMillis) {
        // While an alarm is pending, a new register call does nothing, so call unregister first to
        // move the alarm to a new time.
        if (this.pendingIntent == null) {
            AlarmManager alarmManager = (AlarmManager) this.context.getSystemService(Context.ALARM_SERVICE);
            this.pendingIntent = PendingIntent.getBroadcast(this.context, 0, intent, 0);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                try {
                    // ELAPSED_REALTIME_WAKEUP matches the elapsedRealtime-based
                    // trigger. If the call fails, pendingIntent is cleared, so isRegistered()
                    // returns false and a later register call tries again.
                    AlarmManager.class.getMethod("setExact", int.class, long.class, PendingIntent.class).invoke(alarmManager, AlarmManager.ELAPSED_REALTIME_WAKEUP, triggerAtMillis, this.pendingIntent);
                } catch (Exception e) {
                    Logger.logThrowable(e);
                    this.pendingIntent = null;
                }
            } else {
                alarmManager.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, triggerAtMillis, this.pendingIntent);
            }
            Logger.log("register timer");
        }
    }

    public final synchronized void unregister() {
        if (this.pendingIntent != null) {
            AlarmManager alarmManager = (AlarmManager) this.context.getSystemService(Context.ALARM_SERVICE);
            // Cancelling with the same stored PendingIntent matches the alarm set in
            // scheduleAlarm.
            alarmManager.cancel(this.pendingIntent);
            this.pendingIntent = null;
            Logger.log("unregister timer");
        }
    }

    public final synchronized void register(boolean startImmediately) {
        Intent intent = new Intent(PushActions.ACTION_TIMER);
        intent.setPackage(this.context.getPackageName());
        long triggerAtMillis;
        if (startImmediately) {
            // A trigger time of now makes the alarm fire at once.
            triggerAtMillis = SystemClock.elapsedRealtime();
        } else {
            // 对齐到下一个间隔边界
            long interval = TimerConfig.getInterval();
            // With an interval of 300000 at elapsed time 1000000, 1000000 / 300000 = 3, so the
            // trigger is 4 * 300000 = 1200000. An interval of zero throws ArithmeticException.
            triggerAtMillis = (SystemClock.elapsedRealtime() / interval + 1) * interval;
        }
        scheduleAlarm(intent, triggerAtMillis);
    }

    public final synchronized boolean isRegistered() {
        return this.pendingIntent != null;
    }
}
