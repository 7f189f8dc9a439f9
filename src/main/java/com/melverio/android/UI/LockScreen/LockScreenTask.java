/*
 * Once the base task finishes, shows the messages of a non-null result as notifications; a
 * non-null result must be a MessageResult.
 */
package com.melverio.android.UI.LockScreen;

import com.melverio.android.Model.entity.MessageResult;
import com.melverio.android.UI.period.NotificationHelper;

/**
 * 锁屏任务，完成后显示返回的消息。
 *
 */
public final class LockScreenTask extends AsyncTaskBase {

	@Override
	protected final void onPostExecute(Object result) {
		super.onPostExecute(result);

		if (result != null) {
			MessageResult messageResult = (MessageResult) result;
			NotificationHelper.showNotifications(messageResult.messages);
		}
	}

}
