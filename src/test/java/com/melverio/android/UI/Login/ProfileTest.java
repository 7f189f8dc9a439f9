/*
 * Drives the profile page reached from the home screen's settings entry and checks nickname and
 * avatar changes on the page, in the main screen's header and on the test server. openProfile
 * builds the entry, main and settings screens in turn from the intents each starts, and myInfo
 * asks the server directly, with the app's login token, what it stored. For the avatar,
 * takePicture writes a PNG whose path Media returns for any query, pickSource opens the source
 * popup, and crop runs CropImage on the intent the page starts and hands its result back. The
 * static picture field is shared by takePicture and Media.
 */
package com.melverio.android.UI.Login;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.melverio.android.AppTestBase;
import com.melverio.android.Bean.Crop.CropImage;
import com.melverio.android.Model.App.App;
import com.melverio.android.Model.api2.UserApi;
import com.melverio.android.R;
import com.melverio.android.UI.Entry.EntryActivity;
import com.melverio.android.UI.Main.MainActivity;
import com.melverio.android.UI.Setting.SettingActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;

/** The profile page (Settings → profile): nickname and avatar, shown in the home menu's header. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProfileTest extends AppTestBase {
	static final String PHONE = "13900139000";
	/**
	 * Static because Media, which Robolectric builds, must read the path takePicture wrote.
	 */
	static String picture;
	private MainActivity main;

	/** Stands in for the gallery and camera apps' media store: one row whose _data is the picture. */
	public static class Media extends ContentProvider {
		@Override public boolean onCreate() { return true; }
		/**
		 * Every query gets the same single row, so any uri the page looks up resolves through
		 * _data to picture.
		 */
		@Override public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
			MatrixCursor c = new MatrixCursor(new String[]{"_id", "_data"});
			c.addRow(new Object[]{1, picture});
			return c;
		}
		/**
		 * Nothing is stored; id 1 is appended, so the camera is handed a uri ending in /1, the
		 * output the camera test expects.
		 */
		@Override public Uri insert(Uri uri, ContentValues v) { return Uri.withAppendedPath(uri, "1"); }
		@Override public String getType(Uri uri) { return "image/jpeg"; }
		@Override public int delete(Uri uri, String s, String[] a) { return 0; }
		@Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
	}

	/** Home menu (logged in or not) → settings entry → the profile page. */
	private SettingActivity openProfile() {
		EntryActivity entry = Robolectric.buildActivity(EntryActivity.class, new Intent(Intent.ACTION_MAIN)).setup().get();
		// Three seconds of main-looper time let the entry screen start the main one.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		main = Robolectric.buildActivity(MainActivity.class, shadowOf(entry).getNextStartedActivity()).setup().get();
		awaitReplies(); // the header has the profile the screen asked for: no late one covers a new nickname
		// The home entry button starts SettingActivity, whose intent is taken from the main
		// screen's shadow.
		main.findViewById(R.id.btn_main_home_entry).performClick();
		SettingActivity page = Robolectric.buildActivity(SettingActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		return page;
	}

	private static void type(Activity a, String nickname) {
		((EditText) a.findViewById(R.id.nickname_et)).setText(nickname);
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static String header(Activity main) {
		return ((TextView) main.findViewById(R.id.user_name)).getText().toString();
	}

	/** What the server holds for the logged-in user. */
	private org.json.JSONObject myInfo() throws Exception {
		java.net.URLConnection c = new URL(server.baseUrl() + "/client/user/getMyInfo").openConnection();
		// The app's login token goes in the Cookie header so the server answers for the logged-in
		// user.
		c.setRequestProperty("Cookie", App.getInstance().getLoginToken());
		try (InputStream in = c.getInputStream()) {
			// The body is read as UTF-8 so a Chinese nickname comes through intact, and only
			// user_info is returned.
			return new org.json.JSONObject(new String(in.readAllBytes(), "UTF-8")).getJSONObject("user_info");
		}
	}

	@Test
	public void userChangesTheNickname() throws Exception {
		logIn(PHONE);
		SettingActivity page = openProfile();
		View save = page.findViewById(R.id.save_btn);
		// The page starts on the server's nickname, with save hidden until the text changes.
		assertEquals("用户9000", ((TextView) page.findViewById(R.id.nickname_et)).getText().toString());
		assertEquals(View.GONE, save.getVisibility());
		type(page, "小明");
		assertEquals(View.VISIBLE, save.getVisibility());
		// When the reply is in, save hides again but stays enabled, and both the header and the
		// server hold the new name.
		save.performClick();
		await(() -> save.getVisibility() == View.GONE);
		assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
		assertTrue(save.isEnabled());
		assertEquals("小明", header(main));
		assertEquals("小明", myInfo().getString("nickname"));
	}

	@Test
	public void aBlankOrRefusedNicknameIsNotSaved() throws Exception {
		logIn(PHONE);
		SettingActivity page = openProfile();
		View save = page.findViewById(R.id.save_btn);
		// Blank text never shows the save button.
		type(page, "  ");
		assertEquals(View.GONE, save.getVisibility());
		// Twenty-one characters, which the server refuses: the generic failure toast shows, save
		// stays visible and the header keeps the old name.
		type(page, "一二三四五六七八九十一二三四五六七八九十一");
		save.performClick();
		await(() -> save.isEnabled());
		assertEquals("获取数据失败", ShadowToast.getTextOfLatestToast());
		assertEquals(View.VISIBLE, save.getVisibility());
		assertEquals("用户9000", header(main));
	}

	@Test
	public void aLoggedOutUserIsAskedToLogIn() {
		SettingActivity page = openProfile();
		assertEquals(View.VISIBLE, page.findViewById(R.id.logged_out_layout).getVisibility());
		assertEquals(View.GONE, page.findViewById(R.id.logged_in_layout).getVisibility());
	}

	/** Writes a 200x100 picture where the gallery or camera would. */
	private static void takePicture() throws Exception {
		// A solid 200x100 PNG in a temp file; only its path reaches the page, through Media.
		File file = File.createTempFile("picture", ".png");
		try (FileOutputStream out = new FileOutputStream(file)) {
			Bitmap bitmap = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
			bitmap.eraseColor(0xFF3366CC);
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		picture = file.getAbsolutePath();
	}

	/**
	 * Depth-first search for a Button with exactly this text; returns null when none matches.
	 */
	private static Button button(View root, String text) {
		if (root instanceof Button && text.equals(((Button) root).getText().toString())) return (Button) root;
		if (root instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
			Button b = button(((ViewGroup) root).getChildAt(i), text);
			if (b != null) return b;
		}
		return null;
	}

	/** Answers the crop screen that the page starts: runs CropImage and taps the given button. */
	private Intent crop(SettingActivity page, String tap) {
		// The page must start CropImage on the picture's path with aspectX 3.
		Intent start = shadowOf(page).getNextStartedActivity();
		assertEquals(CropImage.class.getName(), start.getComponent().getClassName());
		assertEquals(picture, start.getStringExtra("image-path"));
		assertEquals(3, start.getIntExtra("aspectX", 0));
		CropImage crop = Robolectric.buildActivity(CropImage.class, start).setup().get();
		// The button is found by its label, so tap is 保存 to keep the crop or 取消 to cancel it.
		button(crop.getWindow().getDecorView(), tap).performClick();
		// Hands the crop's result code and intent back to the page as its activity result, as the
		// system does when the crop screen returns.
		shadowOf(page).receiveResult(start, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
		shadowOf(Looper.getMainLooper()).idle();
		// The crop's result intent, which is null when the crop was cancelled.
		return shadowOf(crop).getResultIntent();
	}

	/**
	 * Opens the avatar's source popup and taps one choice: shareweb starts the gallery pick and
	 * sharewechat the camera.
	 */
	private PopupWindow pickSource(SettingActivity page, int button) {
		page.findViewById(R.id.avatar_layout).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// The popup is not among the activity's views, so the application's shadow supplies the
		// latest one.
		PopupWindow popup = shadowOf(page.getApplication()).getLatestPopupWindow();
		assertTrue(popup.isShowing());
		popup.getContentView().findViewById(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		return popup;
	}

	@Test
	public void userChangesTheAvatarWithAPictureFromTheGallery() throws Exception {
		logIn(PHONE);
		Robolectric.setupContentProvider(Media.class, "media");
		takePicture();
		SettingActivity page = openProfile();
		PopupWindow popup = pickSource(page, R.id.shareweb);
		Intent gallery = shadowOf(page).getNextStartedActivity();
		assertEquals(Intent.ACTION_PICK, gallery.getAction());
		// The gallery answers with a media uri; through Media it becomes picture's path, which the
		// crop intent must carry.
		shadowOf(page).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/1")));
		shadowOf(Looper.getMainLooper()).idle();

		// The old avatar url, kept to wait for the change.
		String url = UserApi.getInstance().state.userInfo.getAvatarUrl();
		String cropped = crop(page, "保存").getStringExtra("image-path");
		assertFalse(popup.isShowing());
		// After the crop is saved, the popup is gone and a dialog stays up while the upload runs.
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		ImageView avatar = (ImageView) page.findViewById(R.id.avatar);
		await(() -> !url.equals(UserApi.getInstance().state.userInfo.getAvatarUrl()));
		String uploaded = UserApi.getInstance().state.userInfo.getAvatarUrl();
		// The uploaded url must serve exactly the bytes of the cropped file CropImage wrote.
		try (InputStream in = new URL(uploaded).openStream()) {
			assertArrayEquals(Files.readAllBytes(new File(cropped).toPath()), in.readAllBytes());
		}
		// The page's avatar ends up as a bitmap 100 pixels wide, and the header's image is tagged
		// with the new url.
		await(() -> avatar.getDrawable() instanceof BitmapDrawable && ((BitmapDrawable) avatar.getDrawable()).getBitmap().getWidth() == 100);
		assertEquals(uploaded, main.findViewById(R.id.user_header_img).getTag());
		// One second later the dialog has closed.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void theCameraNeedsStorageAndACancelledCropUploadsNothing() throws Exception {
		logIn(PHONE);
		Robolectric.setupContentProvider(Media.class, "media");
		takePicture();
		SettingActivity page = openProfile();
		// With storage removed, the camera choice shows a toast and starts nothing.
		ShadowEnvironment.setExternalStorageState("removed");
		pickSource(page, R.id.sharewechat);
		assertEquals("存储卡不可用", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(page).getNextStartedActivity());

		ShadowEnvironment.setExternalStorageState("mounted");
		pickSource(page, R.id.sharewechat);
		Intent camera = shadowOf(page).getNextStartedActivity();
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
		// The camera is told to write to the uri that Media.insert returned.
		assertEquals(Uri.parse("content://media/external/images/media/1"), camera.getParcelableExtra("output"));
		// RESULT_OK with no data still leads the page to the crop screen.
		shadowOf(page).receiveResult(camera, Activity.RESULT_OK, null);
		shadowOf(Looper.getMainLooper()).idle();
		String url = UserApi.getInstance().state.userInfo.getAvatarUrl();
		// A cancelled crop gives back no intent.
		assertNull(crop(page, "取消"));
		awaitReplies(); // an upload, had one started, is answered
		// The avatar url is unchanged.
		assertEquals(url, UserApi.getInstance().state.userInfo.getAvatarUrl());
		assertEquals(url, myInfo().getString(""));
	}
}
