/*
 * Per-key store of RecordMerger's distinct-price count, kept with the record version it was
 * computed from so that unchanged records skip recounting.
 */
package com.melverio.android.Model.order2;

import java.util.Set;

final class BidStats {
    public int version;
    public int count;
    public Set prices;
    final OrderModelImpl owner;

    public BidStats(OrderModelImpl ordermodelimpl) {
        owner = ordermodelimpl;
        version = 0;
        count = 0;
        prices = null;
    }
}
