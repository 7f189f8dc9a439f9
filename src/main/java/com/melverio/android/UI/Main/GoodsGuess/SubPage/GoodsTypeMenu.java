/*
 * Shows a popup list of a guess type's option labels, one third of the screen wide. The chosen row
 * is stored as the type's selected index. Choosing the end-number option of the batch type opens a
 * second menu of end numbers at the same anchor, which inherits this menu's callback; any other
 * choice goes straight to the callback.
 */
package com.melverio.android.UI.Main.GoodsGuess.SubPage;

import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;

import com.melverio.android.R;
import com.melverio.android.Model.api.BatchType;
import com.melverio.android.Model.api.GuessType;
import com.melverio.android.UI.Common.AnchoredPopupWindow;
import com.melverio.android.UI.Common.StringListAdapter;
import com.melverio.android.UI.Main.GoodsGuess.GoodsTypeListener;

/**
 * 竞猜类型菜单, 批量类型选中尾号时再弹出一个尾号菜单
 */
public final class GoodsTypeMenu extends AnchoredPopupWindow implements AdapterView.OnItemClickListener {
	
	private GoodsTypeListener callback;
	private GuessType guessType;
	private ListView listView = null;
	private StringListAdapter adapter = null;
	private int width = 150;
	
	public final void setCallback(GoodsTypeListener callback) {
		this.callback = callback;
	}
	
	public GoodsTypeMenu(Context context, GuessType type) {
		super(context);
		guessType = type;
		
		View contentView = getContentView();
		listView = (ListView) (contentView != null ? contentView.findViewById(R.id.popupList) : null);
		adapter = new StringListAdapter(context, guessType.getOptionLabels());
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
		
		// 屏幕宽度
		width = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth();
		setWidth(width / 3); // 类型选项菜单只占 1/3 宽
	}	
	
	
	/**
	 * 点击一个项目时
	 * 1. 如果是批量, 且选中的是尾号, 再弹出尾号菜单
	 * 2. 其他情况直接执行回调
	 */
	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Written first because getSelectedValue below and the callback both read the selection
		// from the shared type object.
		guessType.selectedIndex = (int) id;
		if(guessType == GuessType.GT_Batch && guessType.getSelectedValue().equals(BatchType.endNumber_batch)) {
			GoodsTypeMenu submenu = new GoodsTypeMenu(context, GuessType.GT_EndNumber);
			submenu.setCallback(callback);
			submenu.showAtAnchor(anchorView);
			// Dismissed after the submenu is shown, so the callback fires only when a choice is
			// made in the submenu.
			dismiss(); //原菜单消失
		} else {
			if (callback != null) {
				callback.onTypeSelected(guessType);
			}
			
			dismiss();
		}
	}

}
