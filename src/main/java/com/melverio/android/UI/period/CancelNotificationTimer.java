/*
 * A one-shot timer that, once it finishes, cancels the notification posted under tag "LS" with the
 * id given at construction. NotificationHelper starts one for each notification it shows.
 */
package com.melverio.android.UI.period;

import android.app.NotificationManager;
import android.content.Context;

import com.melverio.android.Model.App.App;
import com.melverio.android.UI.LockScreen.CountdownTimer;

final class CancelNotificationTimer extends CountdownTimer {

    final int notificationId;

    CancelNotificationTimer(int notificationId) {
        super(1, 10000);
        this.notificationId = notificationId;
    }

    // 取消消息
    @Override
    public void onFinish() {
        // Any failure while getting the context or cancelling is caught and printed, so it never
        // escapes the timer callback.
        Context context = null;
        try {
            context = App.getInstance().getApplicationContext();
            NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // The tag "LS" must match the tag NotificationHelper passes to notify, or this cancel
            // would not find the notification.
            nm.cancel("LS", notificationId);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // nothing
    }
}
