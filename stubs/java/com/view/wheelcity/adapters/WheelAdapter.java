/*
 * Stand-in for the wheel picker library's item adapter (package com.view.wheelcity.adapters).
 * Gives a WheelView its row count and the text of each row, drawn at textSize (sp).
 */
package com.view.wheelcity.adapters;

public abstract class WheelAdapter {

	/** Text size of the rows, in sp. */
	public int textSize = 18;

	public abstract int getItemsCount();

	public abstract CharSequence getItemText(int index);
}
