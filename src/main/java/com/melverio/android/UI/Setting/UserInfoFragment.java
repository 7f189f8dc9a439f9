/*
 * Shows and edits the signed-in user's nickname and avatar. Avatar changes run as a chain of
 * activity results: a gallery pick (request 1) or a camera shot (request 2) yields a file path,
 * startCrop opens the crop screen (request 3), and the cropped path is uploaded through the
 * settings model. The nickname is sent from the save button through the settings model's first
 * task slot. Both requests report back to onResult, which tells them apart by api.key and updates
 * the shared user profile and the screen. Editing controls and listeners are set up only when the
 * app reports a logged-in user.
 */
package com.melverio.android.UI.Setting;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.melverio.android.R;
import com.melverio.android.Bean.Crop.CropImage;
import com.melverio.android.Bean.auction.UserProfile;
import com.melverio.android.Bean.event.EventBus;
import com.melverio.android.Bean.event.EventType;
import com.melverio.android.Bean.util.DelayUtil;
import com.melverio.android.Model.App.App;
import com.melverio.android.Model.api.ModelProvider;
import com.melverio.android.Model.api2.VoidResultCallback;
import com.melverio.android.Model.api2.DetailTask;
import com.melverio.android.Model.api2.ItemRepository;
import com.melverio.android.Model.api2.ListCallback;
import com.melverio.android.Model.api2.GoodsListTask;
import com.melverio.android.Model.api2.UserApi;
import com.melverio.android.Model.entity.ValueResult;
import com.melverio.android.Model.util.ToastUtil;
import com.melverio.android.Model.request.ApiResult;
import com.melverio.android.Model.request.AppConfig;
import com.melverio.android.Model.request.CommonUtils;
import com.melverio.android.Model.request.ResultCallback;
import com.melverio.android.UI.Common.BaseFragment;
import com.melverio.android.UI.Common.CustomButton;
import com.melverio.android.UI.Common.DialogHelper;
import com.melverio.android.UI.Custom.BottomMenuPopup;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class UserInfoFragment extends BaseFragment implements View.OnClickListener, ResultCallback {
	private ImageView avatarView;
	CustomButton saveButton;
	private TextView nicknameView;
	/**
	 * Created only in onCreateView's logged-in branch, so it stays null when logged out;
	 * onActivityResult checks for null before dismissing it.
	 */
	private BottomMenuPopup pickerPopup;
	/**
	 * The same profile object held in UserApi state, so setNickname and setAvatarUrl in onResult
	 * change the shared copy.
	 */
	private UserProfile user;
	private AlertDialog.Builder alertBuilder;
	private View loggedOutLayout, loggedInLayout;
	/**
	 * Set by openCamera to the media store entry the camera writes into, and read back by request
	 * 2 in onActivityResult to find the captured file.
	 */
	Uri photoUri = null;
	private View.OnClickListener popupClickListener = new PhotoSourceClickListener(this);

	/**
	 * Opens CropImage with request code 3 for the file at path. The 3:3 aspect extras ask for a
	 * square crop, and onActivityResult case 3 reads the result back from the image-path extra.
	 */
	private void startCrop(String path) {
		Intent intent = new Intent(getActivity(), CropImage.class);
		intent.putExtra("image-path", path);
		intent.putExtra("scale", true);
		intent.putExtra("aspectX", 3);
		intent.putExtra("aspectY", 3);
		startActivityForResult(intent, 3);
	}

	// Lets the user pick an existing picture from the gallery
	static void openGallery(UserInfoFragment fragment) {
		// Request code 1 routes the picked image to the first case of onActivityResult.
		fragment.startActivityForResult(new Intent("android.intent.action.PICK",
				MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 1);
	}

	// Takes a new photo with the camera into a fresh media store entry
	static void openCamera(UserInfoFragment fragment) {
		// Compares against the literal value of the mounted storage state. Otherwise a toast is
		// shown and no camera is started.
		if (Environment.getExternalStorageState().equals("mounted")) {
			try {
				ContentValues values = new ContentValues();
				// An empty ContentValues insert creates a new media store row and returns its URI.
				// It is kept in photoUri because the camera writes the image there and request 2
				// must query that same URI later.
				fragment.photoUri = fragment.getActivity().getContentResolver()
						.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
				Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
				intent.putExtra("output", fragment.photoUri);
				fragment.startActivityForResult(intent, 2);
			} catch (Exception e) {
				// Any failure while creating the entry or starting the camera is reported with a
				// toast and a stack trace instead of propagating.
				Toast.makeText(fragment.getActivity(), "执行失败", Toast.LENGTH_SHORT).show();
				e.printStackTrace();
			}
		} else {
			Toast.makeText(fragment.getActivity(), "存储卡不可用", Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public final void onResult(ApiResult api) {
		// Both requests report here with the key their ApiResult was built with: userprofile from
		// the save button, and changeavatar from the crop upload.
		if (api.key.equals("userprofile")) {
			if (api.isOk()) {
				ToastUtil.show(getActivity(), "修改成功");
				saveButton.setVisibility(View.GONE);
				// The stored nickname is read from the text field when the reply arrives, not from
				// the sent request parameters.
				user.setNickname(this.nicknameView.getText().toString());
				EventBus.getInstance().postEvent(EventType.showUserInfo, null);
			} else {
				if (api.hasMessage()) {
					ToastUtil.show(getActivity(), api.message);
				} else {
					ToastUtil.show(getActivity(), "修改昵称失败");
				}
			}

			// Re-enabled on success and failure alike, since onClick disabled it when the save
			// started.
			saveButton.setEnabled(true);
		} else if (api.key.equals("changeavatar")) {
			if (api.isOk()) {
				try {
					// A failed cast or any other error here is only printed, so the avatar stays
					// unchanged and no event is posted.
					ValueResult res = (ValueResult) api.data;
					user.setAvatarUrl(res.url);
					// Loads the new URL with default_avatar as the placeholder, then posts
					// showUserInfo with no payload once the profile holds the new URL.
					ModelProvider.getImageLoader().loadImage(this.avatarView, res.url, R.drawable.default_avatar, 64);

					EventBus.getInstance().postEvent(EventType.showUserInfo, null);
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else {
				if (api.hasMessage()) {
					ToastUtil.show(getActivity(), api.message);
				} else {
					ToastUtil.show(getActivity(), "修改头像失败");
				}
			}

			// AvatarResultAction runs 1000 ms after every avatar reply, whether or not it
			// succeeded.
			DelayUtil.runDelayed(new AvatarResultAction(this), 1000);
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent intent) {
		getActivity();
		// Cancelled pickers do nothing, and super is not called for
		// them.
		if (resultCode == Activity.RESULT_OK) {
			// Cases 1 and 2 only start the crop, which comes back later as case 3. Every case that
			// breaks out of the switch ends with the popup dismissal and the super call.
			switch (requestCode) {
			case 1: {
				Uri selectedImage = intent.getData();
				String[] filePathColumn = { MediaStore.Images.Media.DATA };
				Cursor cursor;
				try {
					// A null cursor makes moveToFirst throw inside the try, so a failed query also
					// lands in the catch and just breaks.
					cursor = getActivity().getContentResolver().query(selectedImage, filePathColumn, null, null, null);
					cursor.moveToFirst();
				} catch (Exception e) {
					break;
				}

				int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
				// The DATA column of the first row is taken as the file path and handed to the
				// crop screen.
				String picturePath = cursor.getString(columnIndex);

				startCrop(picturePath);
				break;
			}
			case 2: {
				// Queries the entry that openCamera created, with a null projection so that all
				// columns are returned.
				Cursor cursor = getActivity().getContentResolver().query(this.photoUri, null, null, null, null);
				if (cursor != null) {
					if (cursor.moveToNext()) {
						// Column index 1 of the first row is passed on as the path; when there are
						// no rows, no crop starts.
						startCrop(cursor.getString(1));
					}
					cursor.close();
				}
				break;
			}
			case 3: {
				// The crop screen returns the cropped file's path in the same image-path extra
				// that startCrop sends.
				String path = intent.getStringExtra("image-path");
				if (path != null) {
					// The loading dialog is created before the running-task check, so it appears
					// even when no new upload starts.
					DialogHelper.createLoadingDialog(getActivity(), "正在上传");

					ItemRepository model = ModelProvider.getSettingsModel();
					// Only start an upload when none is running yet
					if (model.uploadTask == null || model.uploadTask.getStatus() != AsyncTask.Status.RUNNING) {
						// changeavatar is the string onResult compares api.key with to recognise
						// this reply.
						ApiResult api = new ApiResult("changeavatar", "error");
						String url = AppConfig.baseUrl + "/client/user/changeAvatar";

						// The form sends file_num 1 together with a single file part named file0.
						Map<String, Integer> textMap = new HashMap<String, Integer>();
						textMap.put("file_num", 1);

						Map<String, File> fileMap = new HashMap<String, File>();
						fileMap.put("file0", new File(path));
						// Stored in model.uploadTask so the running check above can see it.
						// VoidResultCallback gets this fragment and api so the reply reaches
						// onResult.
						model.uploadTask = new DetailTask(model, url, textMap, fileMap, api);
						model.uploadTask.setListener(new VoidResultCallback(model, this, api));
						model.uploadTask.execute(new Void[0]);
					}

					// Requests the user's info again after every crop that returns a path, whether
					// or not a new upload was started.
					ModelProvider.getSettingsModel().requestMyInfo();
					break;
				}
				// A crop result without a path returns here, skipping the popup dismissal and the
				// super call.
				return;
			}
			default:
				break;
			}

			if (this.pickerPopup != null && this.pickerPopup.isShowing()) {
				this.pickerPopup.dismiss();
			}

			super.onActivityResult(requestCode, resultCode, intent);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.avatar_layout:
			// pickerPopup exists only in the logged-in setup, which is also the only place this
			// click listener is attached.
			pickerPopup.show();
			break;
		case R.id.save_btn: {
			// Disabled before the running check. If a profile request is already running, no new
			// one starts, and the button stays disabled until that request's reply re-enables it
			// in onResult.
			saveButton.setEnabled(false);

			String nickname = nicknameView.getText().toString();
			ItemRepository model = ModelProvider.getSettingsModel();
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			params.add(new BasicNameValuePair("nickname", nickname));

			// Only send the profile update when none is running yet
			if (model.taskSlots[0] == null || model.taskSlots[0].getStatus() != AsyncTask.Status.RUNNING) {
				// The userprofile key routes the reply to the first branch of onResult.
				ApiResult api = new ApiResult("userprofile", "error");
				String url = AppConfig.baseUrl + "/client/user/profile";
				// Sends the nickname as the only form field, and ListCallback hands the reply back
				// to onResult.
				model.taskSlots[0] = new GoodsListTask(model, url, params, api);
				model.taskSlots[0].setListener(new ListCallback(model, this, api));
				model.taskSlots[0].execute(new Void[0]);
			}

			CommonUtils.toggleKeyboard(getActivity());
			break;
		}
		default:
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.user_info, container, false);

		avatarView = (ImageView) rootView.findViewById(R.id.avatar);
		saveButton = (CustomButton) rootView.findViewById(R.id.save_btn);
		nicknameView = (TextView) rootView.findViewById(R.id.nickname_et);
		View avatarLayout = rootView.findViewById(R.id.avatar_layout);

		loggedOutLayout = rootView.findViewById(R.id.logged_out_layout);
		loggedInLayout = rootView.findViewById(R.id.logged_in_layout);

		// The profile is read once, when the view is created; the fields are filled only when it
		// exists and reports itself valid.
		user = UserApi.getInstance().state.userInfo;
		if (user != null && user.isValid()) {
			ModelProvider.getImageLoader().loadImage(avatarView, user.getAvatarUrl());
			nicknameView.setText(user.getNickname());
		}

		// The save button starts hidden whether or not the user is logged in.
		saveButton.setVisibility(View.GONE);
		// When logged out, no listeners are attached, and pickerPopup and alertBuilder stay null.
		if (!App.getInstance().isLoggedIn()) {
			loggedInLayout.setVisibility(View.GONE);
			loggedOutLayout.setVisibility(View.VISIBLE);
		} else {
			loggedInLayout.setVisibility(View.VISIBLE);
			loggedOutLayout.setVisibility(View.GONE);

			saveButton.setOnClickListener(this);
			nicknameView.addTextChangedListener(new NicknameWatcher(this));

			avatarLayout.setOnClickListener(this);
			// The popup is anchored on parent_layout and uses popupClickListener for its items.
			pickerPopup = new BottomMenuPopup(getActivity(), popupClickListener, rootView.findViewById(R.id.parent_layout));

			alertBuilder = new AlertDialog.Builder(getActivity());
		}

		return rootView;
	}

}
