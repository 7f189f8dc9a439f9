/*
 * Callback that AddressSelectView calls with its Address when the select button is clicked.
 */
package com.melverio.android.UI.Common;

public interface AddressSelectCallback 
{
	/**
	 * 选择地址的回调函数
	 * @param address
	 */
	public void onAddressSelected(Address address);
}
