/*
 * Holds the LoginView given at construction; since on has an empty body, each frame the easing
 * reports is dropped and the reference is never read.
 */
package com.melverio.android.UI.Login;

import com.daimajia.easing.BaseEasingMethod;

/**
 * Passed with the phone group's outgoing slide; its callback does nothing.
 */
final class PhoneSlideOutListener implements BaseEasingMethod.EasingListener {

    final LoginView login;

    PhoneSlideOutListener(final LoginView loginView) {
        this.login = loginView;
    }

    @Override
    public void on(final float time, final float value, final float start,
            final float end, final float duration) {

    }
}
