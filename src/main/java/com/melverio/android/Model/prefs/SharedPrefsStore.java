/*
 * Backs PrefsStore with the app's default SharedPreferences. initialize must run before any get or
 * put, since prefs is null until then. Each put opens a fresh editor and commits it at once.
 */
package com.melverio.android.Model.prefs;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.melverio.android.Model.App.App;

public final class SharedPrefsStore implements PrefsStore
{
    public SharedPreferences prefs = null;
    SharedPreferences.Editor editor = null;

    private boolean saveLong(String key, long value)
    {
        synchronized (key)
        {
            SharedPreferences.Editor editor = this.prefs.edit();
            editor.putLong(key, value);
            // commit writes synchronously and returns false if the write failed.
            return editor.commit();
        }
    }

    private boolean saveString(String key, String value)
    {
        synchronized (key)
        {
            SharedPreferences.Editor editor = this.prefs.edit();
            editor.putString(key, value);
            return editor.commit();
        }
    }

    @Override
    public final long getLong(String key)
    {
        synchronized (key)
        {
            // A missing key reads as 0.
            return this.prefs.getLong(key, 0L);
        }
    }

    @Override
    public final String getString(String key, String defaultValue)
    {
        synchronized (key)
        {
            // defaultValue comes back when the key is absent.
            return this.prefs.getString(key, defaultValue);
        }
    }

    @Override
    public final void initialize()
    {
        // Reads the default preferences file through the application context from App.
        this.prefs = PreferenceManager.getDefaultSharedPreferences(App.getInstance().getApplicationContext());
    }

    @Override
    public final boolean putLong(String key, long value)
    {
        return saveLong(key, value);
    }

    @Override
    public final boolean putString(String key, String value)
    {
        return saveString(key, value);
    }
}
