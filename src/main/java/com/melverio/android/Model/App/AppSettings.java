/*
 * Marker that extends Initializer without adding any members.
 */
package com.melverio.android.Model.App;

import com.melverio.android.Bean.init.Initializer;

public interface AppSettings extends Initializer {

}
