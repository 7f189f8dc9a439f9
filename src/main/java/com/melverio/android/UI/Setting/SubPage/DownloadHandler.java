package com.melverio.android.UI.Setting.SubPage;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

/**
 * Handles download messages for the upgrade screen: 0 starts the download, 1 updates the progress,
 * 2 completes it and installs, 3 tells of a failed one. Messages are ignored on an interrupted thread.
 */
final class DownloadHandler extends Handler {
	final UpgradeActivity activity;

	DownloadHandler(UpgradeActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		if (!Thread.currentThread().isInterrupted()) {
			switch (msg.what) {
			case 0:
				UpgradeActivity.downloadState = DownState.DOWN_ING;
				activity.progressBar.setMax(activity.totalLength);
				break;
			case 1:
				// At 100 percent the percentage text is replaced by the install prompt.
				int percent = activity.progressBar.getPercent(activity.downloadedBytes);
				activity.progressText.setText(percent + "%");
				if (percent == 100) {
					activity.progressText.setText("点击安装");
				}
				break;
			case 2:
				UpgradeActivity.downloadState = DownState.DOWN_COMPLETE;
				activity.installApk();

				break;
			case 3:
				// A failed download can be started again from the progress bar.
				UpgradeActivity.downloadState = DownState.NO_DOWN;
				Toast.makeText(activity, "当前网络一次，无法下载", Toast.LENGTH_LONG).show();
				break;
			default:
				break;
			}
		}
	}
}
