/*
 * Base for dialog contents that are created by reflection. createView finds the subclass's Context
 * constructor and calls it. The DialogView constructor replaces the static dialog with a fresh
 * CustomDialog at 85% of the screen width, and createView then shows the new instance's view in
 * that dialog.
 */
package com.melverio.android.UI.Common;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.melverio.android.R;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

/**
 * 对话框视图的抽象
 * 
 */
public class DialogView {

	public View view;
	public Context context;
	/**
	 * Static, so only the dialog of the most recently constructed view is reachable, and that is
	 * the one dismissDialog closes.
	 */
	public static CustomDialog dialog;
	public int layoutId;

	public DialogView(Context context) 
	{

		this.context = context;

		dialog = new CustomDialog(context);

		dialog.setSize(0.85, 0);

		dialog.setAnimation(R.style.DialogSlideAnim);
	}

	public static DialogView createView(Context context,
			Class clazz) {

		DialogView dialogView = null;

		try {
			Constructor constructor = clazz
					.getDeclaredConstructor(Context.class);

			// Lets subclasses with private or package-level constructors be created.
			constructor.setAccessible(true);

			dialogView = (DialogView) constructor.newInstance(context);

		} catch (NoSuchMethodException e) {

			e.printStackTrace();

		} catch (InvocationTargetException e) {

			e.printStackTrace();

		} catch (InstantiationException e) {

			e.printStackTrace();

		} catch (IllegalAccessException e) {

			e.printStackTrace();
		}

		// The subclass constructor must set view, normally through inflateLayout, before this call
		// shows it.
		dialog.showWithView(dialogView.view);

		return dialogView;
	}

	public static void dismissDialog() {

		if (dialog != null) {

			dialog.close();
		}
	}

	public final View findViewById(int viewId) 
	{

		return this.view.findViewById(viewId);
	}

	public final void inflateLayout(int layoutId) {

		this.layoutId = layoutId;

		LayoutInflater layoutInflater = (LayoutInflater) this.context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		this.view = layoutInflater.inflate(layoutId, null);
	}
}
