/*
 * Handles the close button of the failure tip from UseFailCallback by calling
 * ResultTipDialogBuilder.dismissAll.
 */
package com.melverio.android.UI.Main.Home.SubPage;

import android.view.View;

import com.melverio.android.UI.Common.ResultTipDialogBuilder;

final class UseFailDismissListener implements View.OnClickListener {
  final UseFailCallback failCallback;
  
  UseFailDismissListener(UseFailCallback failCallback) {
    this.failCallback = failCallback;
  }

  @Override
  public final void onClick(View view) {
    ResultTipDialogBuilder.dismissAll();
	}
}
