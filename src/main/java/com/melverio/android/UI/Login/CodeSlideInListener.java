/*
 * Keeps a reference to the LoginView it was made for, though the empty on callback never uses it,
 * so the easing runs with no per-frame reaction.
 */
package com.melverio.android.UI.Login;

import com.daimajia.easing.BaseEasingMethod;

/**
 * Passed with the code group's incoming slide; its callback does nothing.
 */
final class CodeSlideInListener implements BaseEasingMethod.EasingListener {

    final LoginView login;

    CodeSlideInListener(final LoginView loginView) {
        this.login = loginView;
    }

    @Override
    public void on(final float time, final float value, final float start,
            final float end, final float duration) {

    }
}
