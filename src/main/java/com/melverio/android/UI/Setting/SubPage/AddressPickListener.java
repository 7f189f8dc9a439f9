/*
 * Receives the address picked in the address dialog. It writes the formatted address into the
 * fragment's address field, closes the dialog, and stores the address on the fragment for later
 * use.
 */
package com.melverio.android.UI.Setting.SubPage;

import com.melverio.android.UI.Common.Address;
import com.melverio.android.UI.Common.AddressSelectCallback;
import com.melverio.android.UI.Common.DialogHelper;

final class AddressPickListener implements AddressSelectCallback {
	final InputAddressFragment fragment;

	AddressPickListener(InputAddressFragment inputAddressFragment) {
		fragment = inputAddressFragment;
	}

	@Override
	public final void onAddressSelected(Address address) {
		fragment.addressText.setText(address.formatAddress());
		DialogHelper.dismissAddressDialog();

		fragment.selectedAddress = address;
	}
}
