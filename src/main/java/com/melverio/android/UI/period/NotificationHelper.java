/*
 * Posts local notifications that open EntryActivity when tapped, all under the tag "LS", with ids
 * drawn from a shared static counter. showNotification uses the builder path on API 11 and above.
 * It falls back to the deprecated Notification fields on older versions or when the builder path
 * throws, then starts a CancelNotificationTimer that later cancels that id. showNotifications
 * hands up to ten messages to a ListNotificationTimer, which posts them one per tick through
 * showNotification.
 */
package com.melverio.android.UI.period;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.melverio.android.R;
import com.melverio.android.Model.App.App;
import com.melverio.android.UI.Entry.EntryActivity;

import java.util.List;

/**
 * Notification帮助类
 *
 */
public final class NotificationHelper {

    /**
     * Shared counter behind nextNotificationId. It starts at 1000, so the first id issued is 1001.
     */
    private static int notificationId = 1000;

    /**
     * 得到下一个消息id
     */
    private static int nextNotificationId() {
        // Ids cycle through 1001..2000: after 2000 the increment gives 2001, which wraps to 1001.
        // A notification still showing after 1000 later posts is replaced by the one that reuses
        // its id.
        notificationId++;
        if (notificationId > 2000) {
            notificationId = 1001;
        }
        return notificationId;
    }

    /**
     * 显示一个Notification，之后由定时器自动取消
     */
    public static void showNotification(String message) {
        // nid stays 0 if the legacy path fails, and the cancel timer then targets id 0 under "LS".
        int nid = 0;
        if (Build.VERSION.SDK_INT < 11) {
            nid = showLegacyNotification(message);
        } else {
            nid = showModernNotification(message);
        }

        new CancelNotificationTimer(nid).start();
    }

    public static void showNotifications(List<String> messages) {
        if (messages == null || messages.isEmpty()) {
            return;
        }
        // Lists longer than ten are dropped whole, not truncated.
        if (messages.size() > 10) {
            return;
        }
        // The list size goes in as the timer's first argument, and the ticks then use that value
        // as an index into the same list.
        new ListNotificationTimer(messages.size(), messages).start();
    }

    /**
     * 显示一个本地消息
     */
    @TargetApi(11)
    private static int showModernNotification(String message) {
        int nid = 0;
        Context context = null;
        try {
            context = App.getInstance().getApplicationContext();
            NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            PendingIntent contentIntent = PendingIntent.getActivity(context, 0, new Intent(context, EntryActivity.class), 0);
            Notification.Builder builder = new Notification.Builder(context);
            // Only the default light pattern is requested: no sound or vibration, and no
            // auto-cancel.
            builder
                    .setTicker(message)
                    .setContentIntent(contentIntent)
                    .setContentTitle("51猜")
                    .setContentText(message)
                    .setSmallIcon(R.drawable.ic_launcher)
                    .setDefaults(Notification.DEFAULT_LIGHTS);
            Notification nf = builder.build();
            // The id is drawn only after build() succeeds, so a builder failure does not use up an
            // id.
            nid = nextNotificationId();
            nm.notify("LS", nid, nf);
        } catch (Throwable e) {
            e.printStackTrace();
            // On any failure the deprecated path is tried. It draws a fresh id, and its result (0
            // if it also fails) is what is returned.
            nid = showLegacyNotification(message);
        }

        return nid;
    }

    /**
     * 显示一个本地消息
     */
    @SuppressWarnings("deprecation")
    private static int showLegacyNotification(String message) {
        int nid = 0;
        Context context = null;
        try {
            context = App.getInstance().getApplicationContext();
            NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            PendingIntent contentIntent = PendingIntent.getActivity(context, 0, new Intent(context, EntryActivity.class), 0);
            Notification nf = new Notification();
            nf.icon = R.drawable.ic_launcher;
            nf.tickerText = message;
            nf.defaults |= Notification.DEFAULT_LIGHTS;
            // FLAG_AUTO_CANCEL removes the notification when tapped. The builder path does not set
            // it and relies on the timer alone.
            nf.flags |= Notification.FLAG_AUTO_CANCEL;

            nf.setLatestEventInfo(context, "51猜", message, contentIntent);
            nid = nextNotificationId();
            nm.notify("LS", nid, nf);
        } catch (Throwable e) {
            // A failure is only printed, and the caller gets 0.
            e.printStackTrace();
        }
        return nid;
    }

}
