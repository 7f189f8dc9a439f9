/*
 * Upgrade prompt screen for the UpdateInfo passed as the "upgrade" extra; it shows the version
 * name, the notes and the summary items. A forced upgrade hides the cancel and upgrade buttons,
 * shows the progress bar at once and blocks the back key. An optional upgrade shows the buttons
 * first. The download runs in a DownloadThread that writes into this activity's fields and posts
 * to handler. Tapping the progress bar starts a download in state NO_DOWN and installs the package
 * in state DOWN_COMPLETE.
 */
package com.melverio.android.UI.Setting.SubPage;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.melverio.android.R;
import com.melverio.android.Model.entity.UpdateInfo;
import com.melverio.android.Model.request.DebugLog;
import com.melverio.android.UI.Common.BaseActivity;
import com.melverio.android.UI.Common.CustomButton;
import com.melverio.android.UI.Common.CustomProgressbar;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLConnection;

public class UpgradeActivity extends BaseActivity implements View.OnClickListener {
	private View bottomLayout;
	UpdateInfo upgradeInfo;
	CustomProgressbar progressBar;
	TextView progressText;
	/**
	 * Static, so it is shared by all instances; onCreate resets it so each new screen starts at
	 * NO_DOWN.
	 */
	static DownState downloadState = DownState.NO_DOWN;
	/**
	 * Receives the download thread's messages 0x00 to 0x03.
	 */
	Handler handler = new DownloadHandler(this);
	String apkPath;
	URLConnection connection;
	InputStream inputStream;
	OutputStream outputStream;
	/**
	 * Filled in by the download thread as bytes arrive. totalLength is the connection's content
	 * length, or -1 when the server sends none.
	 */
	int downloadedBytes = 0;
	int totalLength;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.upgrade_modal_view);

		setActivityAnimation(R.anim.down_in, R.anim.down_out);

		downloadState = DownState.NO_DOWN;

		upgradeInfo = (UpdateInfo) getIntent().getSerializableExtra("upgrade");

		DebugLog.log(upgradeInfo.getSummaryItems().size());
		NumberedListAdapter adapter = new NumberedListAdapter(this, this,
				upgradeInfo.getSummaryItems());
		ListView listView = (ListView) findViewById(R.id.base_list);
		listView.setAdapter(adapter);

		// init
		TextView versionText = (TextView) findViewById(R.id.base_title);
		TextView suggestionText = (TextView) findViewById(R.id.upgrade_modal_suggestion);
		TextView descriptionText = (TextView) findViewById(R.id.upgrade_modal_description);
		bottomLayout = findViewById(R.id.upgrade_modal_bottom_layout);

		CustomButton upgradeButton = (CustomButton) findViewById(R.id.upgrade_modal_upgrade_button);
		CustomButton cancelButton = (CustomButton) findViewById(R.id.upgrade_modal_cancel_button);
		progressBar = (CustomProgressbar) findViewById(R.id.upgrade_modal_progress_bar);
		progressText = (TextView) findViewById(R.id.upgrade_modal_progress_text);
		progressBar.setOnClickListener(this);

		upgradeButton.setOnClickListener(this);
		cancelButton.setOnClickListener(this);

		versionText.setText("有新版本更新" + upgradeInfo.getVersionName());

		// A forced upgrade starts with only the progress bar visible, so tapping it in NO_DOWN is
		// the user's way to start the download.
		if (upgradeInfo.isForceUpdate()) {
			suggestionText.setText("该版本必须升级方可使用哟~");
			bottomLayout.setVisibility(View.GONE);
			progressBar.setVisibility(View.VISIBLE);
		} else {
			suggestionText.setText("建议升级");
			bottomLayout.setVisibility(View.VISIBLE);
			progressBar.setVisibility(View.GONE);
		}

		// Only an empty tips string is replaced by the default description.
		String tips = upgradeInfo.getTips().equals("") ? "我们更新了不少内容" : upgradeInfo
				.getTips();
		descriptionText.setText(tips);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Returning false for back on a forced upgrade skips the default handling, so back does
		// not close the screen.
		if (KeyEvent.KEYCODE_BACK == keyCode) {
			if (upgradeInfo.isForceUpdate()) {
				return false;
			}
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.upgrade_modal_cancel_button) {
			this.finishActivity();
		} else if (v.getId() == R.id.upgrade_modal_upgrade_button) {
			progressBar.setVisibility(View.VISIBLE);
			bottomLayout.setVisibility(View.GONE);
			startDownload();
		} else if (v.getId() == R.id.upgrade_modal_progress_bar) {
			// Any state other than NO_DOWN and DOWN_COMPLETE leaves the tap without effect.
			switch (downloadState) {
			case NO_DOWN:
				startDownload();
				break;
			case DOWN_COMPLETE:
				installApk();
				break;
			default:
				break;
			}
		}
	}

	private void startDownload() {
		// Each call starts a new thread, and each thread resets downloadedBytes itself.
		DownloadThread downloadThread = new DownloadThread(this);
		downloadThread.start();
	}

	public final void installApk() {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.setDataAndType(Uri.parse("file://" + apkPath),
				"application/vnd.android.package-archive");
		startActivity(intent);
	}
}
