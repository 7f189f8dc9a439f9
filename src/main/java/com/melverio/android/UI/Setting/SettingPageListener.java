/*
 * Receives a SettingPage that is to be shown.
 */
package com.melverio.android.UI.Setting;

public abstract interface SettingPageListener
{
  public abstract void showSetting(SettingPage page);

 
}
