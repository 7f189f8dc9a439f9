/*
 * Builder-style dialog on top of CustomDialog. The constructor inflates a title, a content area
 * and two buttons, and each setter fills one part and returns this for chaining. showDialog hands
 * the root view to showWithView. Size, gravity and animation inherited from CustomDialog must be
 * set before showDialog, because showWithView applies them at that moment.
 */
package com.melverio.android.UI.Common;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melverio.android.R;

public class ButtonDialog extends CustomDialog 
{

	private View rootView;
	private TextView titleView;
	private CustomButton cancelButton;
	private CustomButton confirmButton;
	
	public Context context;
	public View contentView;
	
	public ButtonDialog(Context context) 
	{
		super(context);
		
		this.context = context;
		
		LayoutInflater inflater = (LayoutInflater)this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	
		this.rootView = inflater.inflate(R.layout.common_dialog2, null); 
		
		this.titleView = (TextView)this.rootView.findViewById(R.id.title);
		
		this.cancelButton = (CustomButton)this.rootView.findViewById(R.id.cancelButton);
		
		this.confirmButton = (CustomButton)this.rootView.findViewById(R.id.confirmButton);
	
		// INVISIBLE rather than GONE keeps both buttons' space in the layout while they are
		// hidden. setConfirmButton reveals the confirm button.
		this.cancelButton.setVisibility(View.INVISIBLE);
	    
		this.confirmButton.setVisibility(View.INVISIBLE);
	}
	
	public final ButtonDialog addContentView(View view)
	{
		
		// Each call appends another child into R.id.content; contentView keeps only the last one
		// added.
		LinearLayout contentLayout = (LinearLayout)this.rootView.findViewById(R.id.content);
		
		contentLayout.addView(view);
		
		this.contentView = view;
		
		return this;
	}

	public final ButtonDialog setTitle(String string)
	{
		
		this.titleView.setText(string);
		
		return this;
	}
	
	public final ButtonDialog setConfirmButton(String text , View.OnClickListener onClickEvent)
	{
		
		this.confirmButton.setVisibility(View.VISIBLE);
		
		this.confirmButton.setOnClickListener(onClickEvent);
		
		this.confirmButton.setText(text);
		
		return this;
	}
	
	public final void showDialog()
	{
		
		super.showWithView(this.rootView);
	}
	
	public final void dismissDialog()
	{
		
		// CustomDialog.close hides the window and then dismisses it.
		super.close();
	}
}
