/*
 * Base list adapter that holds a raw List and a Context. A null list counts as empty, and setItems
 * and addItems refresh attached views through notifyDataSetChanged. getItemId returns the position
 * itself.
 */
package com.melverio.android.UI.Common;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * 通用列表适配器
 *
 */
public class ItemListAdapter extends BaseAdapter
{

	public Context context = null;
	private List items = null;
	
	
	public ItemListAdapter(Context context , List items)
	{
		this.context = context;
		
		this.items = items;
	}
	
	public final Context getContext()
	{
		
		return this.context;
	}
	
	public final View inflateItemView(int resourceId)
	{
		
		return LayoutInflater.from(this.context).inflate(resourceId, null);
	}
	
	public final void setItems(List items)
	{
		
		this.items = items;
		
		this.notifyDataSetChanged();
	}
	
	public final void addItems(List items)
	{
		
		// With no list yet, the caller's list is adopted as it is, so later changes to it show up
		// here. Otherwise the new items are appended in place, which needs a mutable list.
		if(this.items == null)
		{
			this.items = items;
		}
		else
			this.items.addAll(items);
		
		this.notifyDataSetChanged();
	}
	
	public boolean isEmpty()
	{
		return this.items == null ? true : this.items.isEmpty();
	}
	
	@Override
	public int getCount() 
	{

		return this.items == null ? 0 : this.items.size();
	}

	@Override
	public Object getItem(int id) 
	{
		
		// Throws if items is null or id lies outside 0 to getCount()-1.
		return this.items.get(id);
	}

	@Override
	public long getItemId(int position) 
	{
		
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) 
	{

		return null;
	}
}
