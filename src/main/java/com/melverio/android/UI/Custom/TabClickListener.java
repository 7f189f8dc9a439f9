/*
 * Shared click handler for every tab view. It passes the click to the caller's listener, then
 * marks the clicked tab as the only selected one.
 */
package com.melverio.android.UI.Custom;

import android.view.View;

import java.util.Iterator;

final class TabClickListener implements View.OnClickListener {
	final TabSwitcher owner;

    TabClickListener(TabSwitcher owner) {
        this.owner = owner;
    }
	
	@Override
	public final void onClick(View view) {

		 if (this.owner.listener != null) {
			this.owner.listener.onClick(view);
		 }
			
		 // Select only the clicked Tab.
		 Iterator iterator = this.owner.tabViews.iterator();
		 while(iterator.hasNext()) {
			 View tab = (View)iterator.next();
			 tab.setSelected(tab.equals(view));
		 }
		
	}

}
