/*
 * Key-value store of longs and strings, set up through Initializer; the put methods return whether
 * the write succeeded.
 */
package com.melverio.android.Model.prefs;

import com.melverio.android.Bean.init.Initializer;

public interface PrefsStore extends Initializer
{
    public abstract long getLong(String key);

    public abstract String getString(String key, String defaultValue);

    public abstract boolean putLong(String key, long value);

    public abstract boolean putString(String key, String value);
}
