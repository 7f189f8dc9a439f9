/*
 * Two-step phone login dialog. Next checks the number, starts the resend countdown and requests an
 * SMS code, then slides the code group in from the right. Login sends phone and code 1.5 seconds
 * later through LoginRequestTask. onResult handles both the sendSMS and the appLogin replies, told
 * apart by endpoint name. smsTimer is shared with SmsCountdownTimer, which clears it when the
 * countdown ends; while it is non-null, no new code can be requested. The switch link slides back
 * to the phone step and resets the send button.
 */
package com.melverio.android.UI.Login;

import android.content.Context;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;

import com.melverio.android.Bean.data.base.ApiResponse;
import com.melverio.android.Bean.util.DelayUtil;
import com.melverio.android.Model.api.AccountAction;
import com.melverio.android.Model.api.Endpoint;
import com.melverio.android.Model.api2.PhoneTypeParams;
import com.melverio.android.Model.api2.UserApi;
import com.melverio.android.Model.request.ApiResult;
import com.melverio.android.Model.request.CommonUtils;
import com.melverio.android.Model.request.DebugLog;
import com.melverio.android.Model.request.ResultCallback;
import com.melverio.android.Model.util.ToastUtil;
import com.melverio.android.R;
import com.melverio.android.UI.Common.CustomButton;
import com.melverio.android.UI.Common.DialogView;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;
import com.daimajia.easing.Glider;
import com.daimajia.easing.Skill;

public class LoginView extends DialogView implements View.OnClickListener, ResultCallback {
    /**
     * True until the first code request is sent; the first countdown runs 20 seconds and every
     * later one runs 60.
     */
    private boolean firstSend = true;
    /**
     * Milliseconds used for both the easing curve and the AnimatorSet of every slide.
     */
    private int slideDuration = 450;

    private View phoneGroup;
    private View codeGroup;
    private View loginSwitch;

    private EditText phoneInput;
    private EditText codeInput;

    /**
     * Package-visible so SmsCountdownTimer can rewrite its label and re-enable it.
     */
    CustomButton sendCodeButton;
    private CustomButton nextButton;
    private CustomButton loginButton;

    /**
     * Non-null only while a countdown runs; SmsCountdownTimer.onFinish and resetSendButton set it
     * back to null.
     */
    CountDownTimer smsTimer;

    public LoginView(Context context) {
        super(context);
        inflateLayout(R.layout.view_login);

        dialog.setCenterGravity();
        dialog.initInput();

        phoneGroup = findViewById(R.id.phoneGroup);
        codeGroup = findViewById(R.id.codeGroup);
        loginSwitch = findViewById(R.id.loginSwitch);

        phoneInput = (EditText) findViewById(R.id.phoneInput);
        codeInput = (EditText) findViewById(R.id.codeInput);

        sendCodeButton = (CustomButton) findViewById(R.id.sendCodeButton);
        nextButton = (CustomButton) findViewById(R.id.nextButton);
        loginButton = (CustomButton) findViewById(R.id.loginButton);

        // Only the phone step shows at first; codeGroup stays GONE until Next succeeds.
        phoneGroup.setVisibility(View.VISIBLE);
        codeGroup.setVisibility(View.GONE);

        nextButton.setOnClickListener(this);
        loginSwitch.setOnClickListener(this);
        loginButton.setOnClickListener(this);
        sendCodeButton.setOnClickListener(this);
    }

    /**
     * Cancels any running countdown and re-enables both buttons with the resend label. It is
     * called after a rejected sendSMS reply and when switching back to the phone step, so a new
     * code can be requested at once.
     */
    private void resetSendButton() {
        if (smsTimer != null) {
            smsTimer.cancel();
            smsTimer = null;
        }
        sendCodeButton.setText("重发");
        sendCodeButton.setEnabled(true);
        loginButton.setEnabled(true);
    }

    // Starts the resend countdown and requests a code; returns false while a countdown is still running.
    private boolean requestSmsCode() {
        String phoneNumber = phoneInput.getText().toString();
        // An invalid number shows a toast and returns false, so Next does not move to the code
        // step.
        if (!CommonUtils.isPhoneNumber(phoneNumber)) {
            ToastUtil.show(context, "请填写正确的手机号码");
            return false;
        } else {
            boolean counted = false;
            // A running countdown leaves counted false, so no request is sent. Example: the first
            // request shows "20 s" and runs 20000 ms; a request after that countdown ends shows
            // "60 s" and runs 60000 ms.
            if (smsTimer == null) {
                counted = true;
                int intervalSeconds = 60;
                if (firstSend) {
                    intervalSeconds = 20;
                    firstSend = false;
                }
                // The starting label is set here, before the timer's own ticks rewrite it.
                sendCodeButton.setText(intervalSeconds + " s");
                sendCodeButton.setEnabled(false);
                smsTimer = new SmsCountdownTimer(this, intervalSeconds * 1000);
                smsTimer.start();
            }
            if (counted) {
                UserApi userApi = UserApi.getInstance();
                // The reply arrives in onResult with the key Endpoint.sendSMS.
                userApi.refresh(Endpoint.sendSMS,
                                    new PhoneTypeParams(userApi, phoneNumber,
                                                        AccountAction.login),
                                    LoginView.this);
            }
            return counted;
        }
    }

    @Override
    public final void onResult(ApiResult result) {
        // Replies are matched by comparing result.key with the endpoint's string form; a result
        // whose isOk is false takes no branch.
        if (result.isOk()) {
            if (result.key.equals(Endpoint.sendSMS.toString())) {
                ApiResponse response = (ApiResponse) result.bean;
                // A rejected code request logs the server message and shows it as a toast if there
                // is one. It then resets the send button, so the user can retry without waiting
                // for the countdown.
                if (!response.isSuccess()) {
                    DebugLog.log(response.getMessage());
                    if (response.hasMessage()) {
                        ToastUtil.show(context, response.getMessage());
                    }
                    resetSendButton();
                }
            } else if (result.key.equals(Endpoint.appLogin.toString())) {
                ApiResponse response = (ApiResponse) result.bean;
                // On success the label changes and the dialog closes 1.5 s later. On failure the
                // button is re-enabled with a retry label, with the server message shown if
                // present and a fixed failure text otherwise.
                if (response.isSuccess()) {
                    loginButton.setText("登录成功");
                    DelayUtil.runDelayed(new LoginSuccessCallback(LoginView.this), 1500);
                } else if (response.hasMessage()) {
                    ToastUtil.show(context, response.getMessage());
                    loginButton.setText("重新登录");
                    loginButton.setEnabled(true);
                } else {
                    ToastUtil.show(context, "登录/注册失败");
                    loginButton.setText("重新登录");
                    loginButton.setEnabled(true);
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        int width;
        if (v.getId() == R.id.nextButton) {
            // Moves to the code step only when requestSmsCode really sent a request; a bad number
            // or a running countdown keeps the phone step.
            if (requestSmsCode()) {
                // Both groups are made visible and their Y offsets cleared, so the horizontal
                // slide over the dialog's content width starts from a known layout.
                width = dialog.getContentWidth();
                phoneGroup.setVisibility(View.VISIBLE);
                codeGroup.setVisibility(View.VISIBLE);
                phoneGroup.setTranslationY(0.0F);
                codeGroup.setTranslationY(0.0F);

                codeInput.setFocusable(true);
                codeInput.setFocusableInTouchMode(true);
                codeInput.requestFocus();

                AnimatorSet phoneSlide = new AnimatorSet();

                // The phone group moves from 0 to -width while the code group moves from width to
                // 0; with a 600 px width, both travel 600 px in 450 ms.
                phoneSlide.playTogether(Glider.glide(
                        Skill.ExpoEaseOut, slideDuration,
                        ObjectAnimator.ofFloat(phoneGroup, "translationX", 0.0F, -width),
                        new PhoneSlideOutListener(LoginView.this)));

                phoneSlide.setDuration(slideDuration);
                phoneSlide.start();

                AnimatorSet codeSlide = new AnimatorSet();
                codeSlide.playTogether(
                        Glider.glide(Skill.ExpoEaseOut, slideDuration,
                              ObjectAnimator.ofFloat(codeGroup, "translationX", width, 0.0F),
                              new CodeSlideInListener(LoginView.this)));

                codeSlide.setDuration(slideDuration);
                codeSlide.start();
            }
        } else if (v.getId() == R.id.loginSwitch) {
            // This reverses the Next slide: the phone group returns from -width to 0 and the code
            // group leaves from 0 to width, with no listeners attached.
            width = dialog.getContentWidth();
            phoneGroup.setVisibility(View.VISIBLE);
            codeGroup.setVisibility(View.VISIBLE);
            phoneGroup.setTranslationY(0.0F);
            codeGroup.setTranslationY(0.0F);

            phoneInput.setFocusable(true);
            phoneInput.setFocusableInTouchMode(true);
            phoneInput.requestFocus();

            AnimatorSet phoneSlide = new AnimatorSet();
            phoneSlide.playTogether(Glider.glide(Skill.ExpoEaseOut, slideDuration,
                                                         ObjectAnimator.ofFloat(phoneGroup, "translationX", -width, 0.0F)));

            phoneSlide.setDuration(slideDuration);
            phoneSlide.start();

            AnimatorSet codeSlide = new AnimatorSet();
            codeSlide.playTogether(Glider.glide(Skill.ExpoEaseOut, slideDuration,
                                                          ObjectAnimator.ofFloat(codeGroup, "translationX", 0.0F, width)));

            codeSlide.setDuration(slideDuration);
            codeSlide.start();

            // Cancels any countdown, so a code can be requested again for a new number at once.
            resetSendButton();
        } else if (v.getId() == R.id.sendCodeButton) {
            // Resend follows the same validation and countdown rule as Next; the result is ignored
            // because the code step is already shown.
            requestSmsCode();
        } else if (v.getId() == R.id.loginButton) {
            String phoneNumber = phoneInput.getText().toString();
            String verifyCode = codeInput.getText().toString();
            // Only an empty code is rejected here; any other check is left to the server reply.
            if (verifyCode.length() == 0) {
                ToastUtil.show(context, "请填写正确验证码");
            } else {
                CommonUtils.toggleKeyboard(context);
                // The button is disabled before the delayed request, so repeated taps cannot queue
                // more requests; onResult re-enables it on failure.
                loginButton.setEnabled(false);
                loginButton.setText("正在验证");
                // The request goes out 1.5 s later through LoginRequestTask, not right away.
                DelayUtil.runDelayed(new LoginRequestTask(this, phoneNumber, verifyCode), 1500);
            }
        }
    }

}
