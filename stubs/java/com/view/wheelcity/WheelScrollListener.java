/*
 * Stand-in for the wheel picker library's scroll listener (package com.view.wheelcity).
 * Only what the app calls: told the wheel's current item once it stops on one.
 */
package com.view.wheelcity;

public interface WheelScrollListener {

	/** The wheel has settled on item {@code currentItem} (after a drag, or setCurrentItem). */
	void onScrollingFinished(int currentItem);
}
