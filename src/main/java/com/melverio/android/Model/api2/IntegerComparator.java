/*
 * Ascending comparator for boxed Integers that SelectionManager uses to sort selectedIds; compare
 * never reads the stored manager.
 */
package com.melverio.android.Model.api2;

import java.util.Comparator;

final class IntegerComparator implements Comparator {

    final SelectionManager selection;

    IntegerComparator( SelectionManager manager ) {
        this.selection = manager;
    }

    @Override
    public final int compare(Object lhs, Object rhs) {
        return ((Integer) lhs).compareTo((Integer) rhs);
    }
}
