/*
 * A timer that posts queued messages: on each tick it uses the remaining value reported by
 * CountdownTimer as an index into the list and shows that entry through NotificationHelper.
 */
package com.melverio.android.UI.period;

import com.melverio.android.UI.LockScreen.CountdownTimer;

import java.util.List;

@SuppressWarnings("rawtypes")
final class ListNotificationTimer extends CountdownTimer {

    final List items;

    ListNotificationTimer(long millisInFuture, List items) {
        super(millisInFuture, 3000);
        this.items = items;
    }

    @Override
    public void onFinish() {
        // nothing
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // The tick value, cast to int, must stay below items.size(), or get() throws. Each element
        // must be a String, since the list is raw and the cast is unchecked.
        NotificationHelper.showNotification((String) items.get((int) millisUntilFinished)
        );
    }
}
