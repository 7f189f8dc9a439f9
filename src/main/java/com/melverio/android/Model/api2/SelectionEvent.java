/*
 * The single event kind, which SelectionManager sends to its listener after a selection update.
 */
package com.melverio.android.Model.api2;

public enum SelectionEvent {
    selectedChange
}
