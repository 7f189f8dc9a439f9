package com.melverio.android.Model.App;

import com.melverio.android.Bean.core.data.Initializer;

/**
 * A marker type that adds nothing to Initializer.
 */
public interface AppSettings extends Initializer {

}
