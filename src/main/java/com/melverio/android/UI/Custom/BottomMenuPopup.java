/*
 * Builds a full-screen share menu popup from the bottommenu_popupwindow layout and shows it at the
 * bottom of the anchor view's window. The two share buttons report to the caller's listener. The
 * cancel button dismisses the popup through PopupDismissListener, and a tap above the menu panel
 * dismisses it through PopupOutsideTouchListener.
 */
package com.melverio.android.UI.Custom;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.PopupWindow;

import com.melverio.android.R;

public final class BottomMenuPopup extends PopupWindow {
	private View anchorView;
	/**
	 * Package-private so PopupOutsideTouchListener can find the menu panel inside it.
	 */
	View contentView;
	
	@SuppressWarnings("deprecation")
	public BottomMenuPopup(final Context context, 
			final View.OnClickListener onClickListener,
			final View anchorView) {
		super(context);
		this.anchorView = anchorView;
		LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	    this.contentView = inflater.inflate(R.layout.bottommenu_popupwindow, null);
	    Button wechatButton = (Button) this.contentView.findViewById(R.id.sharewechat); 
	    Button webButton = (Button) this.contentView.findViewById(R.id.shareweb);
	    Button cancelButton = (Button) this.contentView.findViewById(R.id.cancel);
	    wechatButton.setOnClickListener(onClickListener); 
	    webButton.setOnClickListener(onClickListener); 
	    cancelButton.setOnClickListener(new PopupDismissListener(this)); 
	    this.setContentView(this.contentView); 
		// Filling the whole screen lets the dark background cover everything and lets taps above
		// the panel reach the content touch listener.
		this.setWidth(LayoutParams.MATCH_PARENT); 
		this.setHeight(LayoutParams.MATCH_PARENT); 
		this.setFocusable(true); 
		this.setAnimationStyle(R.style.ShareWebPopupAnimation); 
		// Semi-transparent dark background.
		this.setBackgroundDrawable(new ColorDrawable(0xb0000000));
		this.contentView.setOnTouchListener(new PopupOutsideTouchListener(this));
	}	
	
	public final void show() {
				this.showAtLocation(anchorView, Gravity.BOTTOM, 0, 0);
	}
}
