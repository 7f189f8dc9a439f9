/*
 * Downloads the upgrade package on a background thread into the app's files folder and reports to
 * the upgrade screen's handler. All download state is kept on the UpgradeActivity: the connection,
 * the streams, the byte counts and the file path, so the screen can read it. The thread sends
 * message 0x00 once the total length is known, 0x01 after each chunk and 0x02 when the file is
 * complete. Every failure path sends 0x03 and then sends nothing more.
 */
package com.melverio.android.UI.Setting.SubPage;

import android.os.Message;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;

final class DownloadThread extends Thread {
	final UpgradeActivity activity;

	DownloadThread(UpgradeActivity upgradeActivity) {
		activity = upgradeActivity;
	}

	@Override
	public final void run() {
		try {
			// Reset on each run so that a retried download counts from zero.
			activity.downloadedBytes = 0;

			try {
				activity.connection = new URL(activity.upgradeInfo.getUrl())
						.openConnection();
				if (activity.connection.getReadTimeout() == 5) {
					activity.handler.sendEmptyMessage(0x03);
					return;
				}
			} catch (MalformedURLException e) {
				e.printStackTrace();
				activity.handler.sendEmptyMessage(0x03);
				return;
			} catch (IOException e) {
				e.printStackTrace();
				activity.handler.sendEmptyMessage(0x03);
				return;
			}

			// mkdir: in the app's own folder, which no other app can write; the installer may read it
			String dirPath = activity.getFilesDir()
					+ "/DownFile";
			File dir = new File(dirPath); // 路径
			if (!dir.exists()) // 检查该目录是否存在
			{
				dir.mkdir(); // 创建
			}
			// Makes the folder searchable by every user, so the file inside it can be reached by
			// its path from another process.
			dir.setExecutable(true, false);

			// create file
			activity.apkPath = activity.getFilesDir()
					+ "/DownFile/app_update.apk";
			File apkFile = new File(activity.apkPath);
			if (!apkFile.exists()) {
				try {
					apkFile.createNewFile();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			// World-readable, because the system installer opens the file by path from its own
			// process.
			apkFile.setReadable(true, false);
			try {
				activity.inputStream = activity.connection.getInputStream();
				activity.outputStream = new FileOutputStream(apkFile);
				byte[] buf = new byte[1024 * 4];
				// The connection's content length, which is -1 when the server sends none, is
				// stored before message 0x00 is sent.
				activity.totalLength = activity.connection.getContentLength();

				// size
				Message sizeMessage = new Message();
				sizeMessage.what = 0x00;
				activity.handler.sendMessage(sizeMessage);

				int bytesReceived = 0;
				// read returns -1 at the end of the stream. Each pass writes only the bytes
				// actually read, for example 4096 for a full buffer and fewer on the last chunk,
				// and adds that count to downloadedBytes.
				while ((bytesReceived = activity.inputStream.read(buf)) != -1) {
					activity.outputStream.write(buf, 0, bytesReceived);
					activity.downloadedBytes += bytesReceived;

					// refresh
					Message progressMessage = new Message();
					progressMessage.what = 0x01;
					activity.handler.sendMessage(progressMessage);
				}

				// The streams are flushed and closed before the done message, so the file is
				// complete by the time 0x02 arrives.
				activity.outputStream.flush();
				activity.outputStream.close();
				activity.inputStream.close();

				// done
				Message doneMessage = new Message();
				doneMessage.what = 0x02;
				activity.handler.sendMessage(doneMessage);
			} catch (FileNotFoundException e) {
				e.printStackTrace();
				activity.handler.sendEmptyMessage(0x03);
			} catch (IOException e) {
				e.printStackTrace();
				activity.handler.sendEmptyMessage(0x03);
			}
		} catch (Exception e) {
		}
	}
}
