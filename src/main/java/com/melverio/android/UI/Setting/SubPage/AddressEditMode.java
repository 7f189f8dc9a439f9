/*
 * Names the two ways the address editor can run: editing an existing address, or adding one.
 */
package com.melverio.android.UI.Setting.SubPage;

public enum AddressEditMode {
	edit, add
}
