/*
 * Shows the given addresses in the owner's list, or a gray empty-list message when the list has no
 * items.
 */
package com.melverio.android.UI.Setting;

import android.view.View;
import android.widget.TextView;

import com.melverio.android.R;
import com.melverio.android.Bean.util.Action;

import java.util.List;

final class AddressListCallback implements Action {
	final AddressFragment owner;
	final List addresses;

	AddressListCallback(AddressFragment addressFragment, final List list) {
		owner = addressFragment;
		addresses = list;
	}

	@Override
	public final void execute() {
		if (addresses.size() > 0) {
			owner.addressAdapter.setItems(addresses);
			owner.loadingListView.showView(R.id.content_container);
		} else {
			owner.loadingListView.showView(R.id.message_container);
			View messageContainer = owner.loadingListView.findViewById(R.id.message_container);
			TextView messageView = (TextView) messageContainer.findViewById(R.id.message_tv);
			// The color is read through the message view's own resources rather than through the
			// owner, unlike the other list callbacks here.
			messageView.setTextColor(messageView.getResources().getColor(R.color.gray_cc));
			messageView.setText("您还没有添加过地址");
		}
	}
}
