/*
 * Base fragment that captures the inflater and container in onCreateView so subclasses can build
 * their view with setContentLayout. A subclass must call setContentLayout after super.onCreateView
 * has stored them, because inflater is null before that, and before it returns, because the base
 * returns rootView as it stands. findView also needs rootView to be set first. Event listeners are
 * tracked as in the activity base and are unregistered in onDestroy.
 */
package com.melverio.android.UI.Common;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melverio.android.Bean.event.EventBus;
import com.melverio.android.Bean.event.EventListener;
import com.melverio.android.Bean.event.EventType;

import java.util.ArrayList;

/**
 * 所有Fragment的基类: 保存inflater和container, 以便子类用setContentLayout加载布局
 */
public class BaseFragment extends Fragment 
{

	// setContentLayout加载的根视图, 子类在onCreateView中返回它
	public View rootView;

	private LayoutInflater inflater;
	private ViewGroup container;

	// 注册的事件监听, 在onDestroy时移除
	private ArrayList<EventListener> eventListeners = new ArrayList<EventListener>();

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) 
	{

		this.inflater = inflater;
		this.container = container;

		return rootView;
	}

	public final void setContentLayout(int layoutId) 
	{

		// attachToRoot is false, so the view only takes the container's layout params and is not
		// added to it here.
		this.rootView = inflater.inflate(layoutId, container, false);
	}

	public final View findView(int id) 
	{

		return rootView.findViewById(id);
	}

	public final void addEventListener(EventType eventType, EventListener listener) 
	{

		eventListeners.add(listener);

		EventBus.addListener(eventType, listener);
	}

	@Override
	public void onDestroy() 
	{

		for (EventListener listener : eventListeners) 
		{
			EventBus.removeListener(listener);
		}

		eventListeners.clear();

		super.onDestroy();
	}
}
