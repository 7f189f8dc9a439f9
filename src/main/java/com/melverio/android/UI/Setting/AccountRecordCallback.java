/*
 * Fills the account record list from the credit records held in UserApi state. When there are no
 * records, it shows the empty-records message instead.
 */
package com.melverio.android.UI.Setting;

import android.view.View;
import android.widget.TextView;

import com.melverio.android.R;
import com.melverio.android.Bean.util.Action;
import com.melverio.android.Model.api2.UserApi;
import com.melverio.android.Model.entity.AuctionRecord;
import com.melverio.android.Model.request.DebugLog;

final class AccountRecordCallback implements Action {
	final AccountRecordFragment owner;

	AccountRecordCallback(AccountRecordFragment accountRecordFragment) {
		owner = accountRecordFragment;
	}

	@Override
	public final void execute() {
		AuctionRecord records = UserApi.getInstance().state.creditRecords;
		if (records.getItems().size() > 0) {
			owner.loadingListView.showView(R.id.content_container);
			// Pull-to-load stays enabled only while the records report that more pages exist.
			owner.recordListView.setPullLoadEnable(records.hasMore());
			owner.adapter.setItems(records.getItems());
		} else {
			owner.loadingListView.showView(R.id.message_container);
			View messageContainer = owner.loadingListView.findViewById(R.id.message_container);
			TextView messageView = (TextView) messageContainer.findViewById(R.id.message_tv);

			// Any exception while styling or setting the text is logged instead of thrown, so the
			// message container stays shown even if the text is not set.
			try {
				messageView.setTextColor(owner.getResources().getColor(R.color.gray_cc));
				messageView.setText("记录为空");
			} catch (Exception e) {
				DebugLog.log("Exception" + e);
			}
		}
	}
}
