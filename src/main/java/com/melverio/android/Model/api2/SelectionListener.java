package com.melverio.android.Model.api2;

/**
 * Notified after each change to a SelectionManager's selection.
 */
public interface SelectionListener {
    /**
     * 选择发生变化
     * @param selectionEvent : {@link SelectionEvent}
     */
    void onSelectionChanged(SelectionEvent selectionEvent);
}
