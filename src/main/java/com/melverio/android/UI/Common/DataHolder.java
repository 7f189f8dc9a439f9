/*
 * Contract for objects that expose one data value plus a replaceable raw list of items.
 */
package com.melverio.android.UI.Common;

import java.util.List;

public interface DataHolder 
{

	public Object getData();
	
	public List getItems();
	
	public void setItems(List items);
}
