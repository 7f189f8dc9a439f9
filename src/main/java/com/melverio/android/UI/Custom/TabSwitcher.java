package com.melverio.android.UI.Custom;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melverio.android.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Binds the tab views from R.layout.tabswitcher into the root's tab_container and keeps exactly
 * one selected.
 */
public final class TabSwitcher {
	/**
	 * Context
	 */
	private Context context = null;
	/**
	 * Root Layout
	 */
	private View rootView = null;
	/**
	 * Container of Tabs
	 */
	private ViewGroup container = null;
	/**
	 * Group holding the Tab views
	 */
	private ViewGroup tabs = null;
	/**
	 * Tabs
	 */
	List tabViews = null;
	/**
	 * Internal Tab Switch Listener.
	 */
	private View.OnClickListener internalListener = new TabClickListener(this);	
	/**
	 * Listener
	 */
	View.OnClickListener listener = null;	
	
	/**
	 * Looks up the Tab Container inside the Root Layout.
	 * @param context
	 * @param rootView
	 */	
	public TabSwitcher(final Context context, final View rootView) {
		this.context = context;
		this.rootView = rootView;
		// With a null root the container stays null, and bindTabs then returns false.
		if (this.rootView != null)
			this.container = (ViewGroup)this.rootView.findViewById(R.id.tab_container);
	}
	
	/**
	 * Select a Tab By a Tab Index.
	 * @param position
	 */
	public final void selectTab(final int position) {
		// Unbound tabs or an out-of-range index leave the selection unchanged.
		if ((this.tabViews == null) ||
				(position >= this.tabViews.size()) ||
				(position < 0)) {
			return;
		}
				
		int i = 0;
		Iterator iterator = this.tabViews.iterator();
		while(iterator.hasNext()) {
			View tab = (View)iterator.next();
			if (i == position)
				tab.setSelected(true);
			else
				tab.setSelected(false);
			i++;
		}		
	}
	
	/**
	 * Bind Tabswitcher Layout to TabContainer Viewgroup.
	 */
	 public final boolean bindTabs(final View.OnClickListener onClickListener) {
		 try {
	     final View layout = LayoutInflater.from(this.context).inflate(R.layout.tabswitcher, null);
	     // Every false return leaves the container untouched; the layout is added only once tabs
	     // are found and non-empty.
	     if ((this.context == null) || 
	    		 (this.rootView == null) || 
	    		 (this.container == null)||
	    		 (layout == null))
		    	 return false;			 
	     this.tabs = (ViewGroup)layout.findViewById(R.id.tabs);
		 if (this.tabs == null) return false;
		 if (this.tabs.getChildCount() <= 0) return false;
		 // Each successful call adds another copy of the layout and replaces tabViews.
		 this.container.addView(layout);		 
		 int childCount = this.tabs.getChildCount();
		 this.tabViews = new ArrayList<View>();
		 for (int i = 0; i < childCount; i++) 
			 this.tabViews.add(this.tabs.getChildAt(i));
		 // Stored before clicks are wired so TabClickListener can forward to it.
		 this.listener = onClickListener;
		 // Select the first Tab as default.
		 selectTab(0);
		 // Register Tab Click Listener.
		 Iterator iterator = this.tabViews.iterator();
		 while(iterator.hasNext()) {
		 		 ((View)iterator.next()).setOnClickListener(this.internalListener);
		 }
		 } catch (Error err) {
			 err.printStackTrace();
			 return false;
	     }		
		 
		 return true;
	   } 


}
