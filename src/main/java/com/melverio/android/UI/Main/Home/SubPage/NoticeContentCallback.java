/*
 * Built with the activity and a ContentInfo that has already been loaded, then run once as an
 * Action. It writes straight into the activity's package-visible views, so those views must
 * already be bound when execute runs.
 */
package com.melverio.android.UI.Main.Home.SubPage;

import android.view.View;

import com.melverio.android.Bean.auction.ContentInfo;
import com.melverio.android.Bean.util.Action;

/**
 * Shows a loaded notice: the loading view gives way to the content, with its title and body.
 * The notice carries no time, so the time view is left as it is.
 */
final class NoticeContentCallback implements Action {
  final NoticeDetailActivity activity;
  final ContentInfo info;

  NoticeContentCallback(NoticeDetailActivity activity, ContentInfo info) {
    this.activity = activity;
    this.info = info;
  }

  @Override
  public void execute() {
    activity.loadingView.setVisibility(View.GONE);
    activity.contentView.setVisibility(View.VISIBLE);
    activity.titleView.setText(info.getTitle());
    activity.bodyView.setText(info.getContent());
  }
}
