/*
 * Footer view that shows a list's loading state. It inflates loadstate_layout, hides or shows the
 * footer_content area by changing its height, and offsets that area with a bottom margin. It also
 * switches between a progress view and a text message. Each change reads footer_content's layout
 * params, edits them and writes them back with setLayoutParams so the new value takes effect.
 */
package com.melverio.android.UI.Custom;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melverio.android.R;

public final class LoadStateFooter extends LinearLayout {
			// context
	private Context context;
			// layout
	private View contentLayout;
	private View progressView;
	private TextView messageView;
	
	public LoadStateFooter(Context context) {
		super(context);
				this.context = context;	
				LinearLayout layout = (LinearLayout) LayoutInflater
					.from(this.context).inflate(R.layout.loadstate_layout, null);				
				this.addView(layout);	
				layout.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));	
				contentLayout = layout.findViewById(R.id.footer_content);
				progressView = layout.findViewById(R.id.pull_down_footer_progressbar);
				messageView = (TextView) layout.findViewById(R.id.footer_message);
	}
	
	/**
	 * collapse this footer
	 */
	public final void collapse() {
				LayoutParams layoutParams = (LayoutParams) contentLayout.getLayoutParams();
				// Zero height hides the content while the footer view itself stays in place;
				// expand restores WRAP_CONTENT.
				layoutParams.height = 0;
				contentLayout.setLayoutParams(layoutParams);
	}
	
	/**
	 * expand this footer
	 */
	public final void expand() {
				LayoutParams layoutParams = (LayoutParams) contentLayout.getLayoutParams();
				layoutParams.height = LayoutParams.WRAP_CONTENT;
				contentLayout.setLayoutParams(layoutParams);
	}
		
	public final int getBottomMargin() {
				LayoutParams l = (LayoutParams) contentLayout.getLayoutParams();
				return l.bottomMargin;
	}	
	
	/**
	 * Negative margins are ignored.
	 * @param bottomMargin
	 */
		public final void setBottomMargin(int bottomMargin) {
				// A negative value leaves the current margin unchanged, so this method never sets
				// a margin below zero.
				if (bottomMargin < 0) return;
				LayoutParams l = (LayoutParams) contentLayout.getLayoutParams();
				l.bottomMargin = bottomMargin;
				contentLayout.setLayoutParams(l);
		}
	
	/**
	 * 1 shows a loading message, 2 shows the progress view, anything else the normal message.
	 * @param state
	 */
	public final void setState(int state) {
				// Both views are hidden first so that only the one chosen below is visible
				// afterwards.
				messageView.setVisibility(View.INVISIBLE);
				progressView.setVisibility(View.INVISIBLE);
				messageView.setVisibility(View.INVISIBLE);
				// In the code, state 1 shows the load_footer_failed text and 2 shows only the
				// progress view. Any other value, such as 0, shows the load_footer_more text.
				if (state == 1) {
					messageView.setVisibility(View.VISIBLE);
					messageView.setText(R.string.load_footer_failed);
				} else if (state == 2) {
					progressView.setVisibility(View.VISIBLE);
				} else {
					messageView.setVisibility(View.VISIBLE);
					messageView.setText(R.string.load_footer_more);
				}	
		
	}
}
