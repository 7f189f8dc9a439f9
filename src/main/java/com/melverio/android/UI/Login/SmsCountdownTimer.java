/*
 * Countdown behind LoginView's resend button. Each second it writes the seconds left on the
 * button; when it finishes, it re-enables the button and clears smsTimer so another code can be
 * requested.
 */
package com.melverio.android.UI.Login;

import android.os.CountDownTimer;

final class SmsCountdownTimer extends CountDownTimer {
    final LoginView login;

    SmsCountdownTimer(final LoginView loginView, final long totalInterval) {
        super(totalInterval, 1000L);
        this.login = loginView;
    }

    @Override
    public void onFinish() {
        this.login.sendCodeButton.setEnabled(true);
        this.login.sendCodeButton.setText("重发");
        this.login.smsTimer = null;
    }

    @Override
    public void onTick(final long millisUntilFinished) {
        // ticking
        final String tickText = String.valueOf(millisUntilFinished / 1000L);
        // Integer division floors, so 19500 ms left shows "19 s".
        this.login.sendCodeButton.setText(tickText + " s");
    }
}
