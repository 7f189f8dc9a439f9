/*
 * Row view cache for RewardRadioAdapter that holds the row's radio button.
 */
package com.melverio.android.UI.Free;

import android.widget.RadioButton;

final class RadioHolder {
    public RadioButton radioButton;
}
