/*
 * Delayed action run after delete is confirmed on the address editing screen. It sends the
 * delete-address request for that screen's current address and shows a loading dialog while the
 * request runs.
 */
package com.melverio.android.UI.Setting.SubPage;

import com.melverio.android.Bean.util.Action;
import com.melverio.android.Model.api.Endpoint;
import com.melverio.android.Model.api2.AddressIdParams;
import com.melverio.android.Model.api2.UserApi;
import com.melverio.android.UI.Common.DialogHelper;

final class DeleteAddressConfirmTask implements Action {
	final EditAddressDeleteListener outer;

	DeleteAddressConfirmTask(EditAddressDeleteListener listener) {
		outer = listener;
	}

	@Override
	public final void execute() {
		UserApi provider = UserApi.getInstance();
		// The id becomes a string by concatenation with an empty string, and the editing screen
		// itself receives the reply.
		provider.refresh(Endpoint.deleteAddress, new AddressIdParams(provider, ""+
				outer.activity.address.getId()), outer.activity);

		DialogHelper.createLoadingDialog(outer.activity, "正在操作");
	}
}
