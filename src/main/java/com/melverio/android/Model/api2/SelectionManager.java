/*
 * Tracks which numbers from 1 to count are chosen. availableMap maps each number to whether it is
 * still free, and selectedIds lists the taken ones; every select and deselect step updates both
 * together. reset must run first, because the selection steps look up each number in availableMap.
 * Each public select, deselect and clear method ends in sortAndNotify, which keeps the list
 * ascending and notifies the listener if one is set.
 */
package com.melverio.android.Model.api2;

import com.melverio.android.Bean.auction.GoodsItem;
import com.melverio.android.Model.api.BatchType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;

public final class SelectionManager extends CachedRequester implements Serializable {

    /**
     * Highest selectable number, taken from the goods item's auctionMaxNum in reset, so valid ids
     * run from 1 to count.
     */
    public int count;
    private SelectionListener listener;
    public HashMap availableMap = new HashMap();
    public ArrayList selectedIds = new ArrayList();

    private void sortAndNotify() {
        // Sorting after each change keeps joinSelected and getSelectedIds ascending, even after
        // selectRandom appends ids in random order.
        Collections.sort(this.selectedIds, new IntegerComparator(this));
        if( this.listener != null ) {
            this.listener.onSelectionChanged(SelectionEvent.selectedChange);
        }
    }

    private void selectOne(int id) {
        // The range check runs before the map lookup, so out-of-range ids never reach it. An id
        // already taken is ignored, which keeps duplicates out of selectedIds.
        if( id > 0 && id <= this.count && ((Boolean) this.availableMap.get(id)).booleanValue() ) {
            this.selectedIds.add(Integer.valueOf(id));
            this.availableMap.put(id, Boolean.valueOf(false));
        }
    }

    private void deselectOne(int id) {
        if( id > 0 && id <= this.count ) {
            // remove with an Integer deletes by value; passing a plain int would remove by
            // position instead.
            this.selectedIds.remove(Integer.valueOf(id));
            this.availableMap.put(id, Boolean.valueOf(true));
        }
    }

    public final ArrayList getSelectedIds() {
        ArrayList ids = new ArrayList();
        Iterator it = this.selectedIds.iterator();
        while( it.hasNext() ) {
            ids.add("" + ((Integer) it.next()));
        }
        return ids;
    }

    /**
     * Selects every tenth number starting at id, with 0 treated as 1. For example, id = 3 and count
     * = 25 selects 3, 13 and 23.
     */
    public final void selectStepped(int id) {
        if( id == 0 ) {
            id = 1;
        }
        while( id <= this.count ) {
            selectOne(id);
            id += 10;
        }
        sortAndNotify();
    }

    public final void selectRange(int start, int end) {
        int i = start;
        // Ids outside 1 to count are skipped by selectOne, so with count 3, selectRange(0, 5)
        // selects 1, 2 and 3. A start above the end selects nothing.
        while( i <= end ) {
            selectOne(i);
            i++;
        }
        sortAndNotify();
    }

    /**
     * availableMap is refilled with ids 1 to count only; selectedIds is not cleared, so the ids in
     * it stay taken.
     */
    public final void reset(GoodsItem goodsItem) {
        this.count = goodsItem.getAuctionMaxNum();
        this.availableMap.clear();
        for( int i = 1; i <= this.count; i++ ) {
            this.availableMap.put(i, !this.selectedIds.contains(i));
        }
    }

    public final void selectBatch(BatchType batchType) {
        int i;
        if( batchType == BatchType.single_batch ) {
            i = 1;
            while( i <= this.count ) {
                selectOne(i);
                i += 2;
            }
        } else {
            if( batchType == BatchType.double_batch ) {
                for( int number = 2; number <= this.count; number += 2 ) {
                    selectOne(number);
                }
            } else {
                if( batchType == BatchType.small_batch ) {
                    // count / 2 is integer division done before Math.round, so count 25 gives 12
                    // and small_batch takes 1 to 12.
                    for( i = 1; i <= Math.round(this.count / 2); i++ ) {
                        selectOne(i);
                    }
                } else {
                    if( batchType == BatchType.big_batch ) {
                        // big_batch starts at the same half, 12 to 25 for count 25, so 12 is
                        // skipped if small_batch already took it.
                        for( i = Math.round(this.count / 2); i <= this.count; i++ ) {
                            selectOne(i);
                        }
                    }
                }
            }
        }
        sortAndNotify();
    }

    public final void setListener(SelectionListener listener) {
        this.listener = listener;
    }

    public final void deselectIds(JSONArray ids) {
        for( int i = 0; i < ids.length(); i++ ) {
            // optInt returns 0 for a missing or non-numeric entry, and deselectOne ignores 0.
            deselectOne(ids.optInt(i));
        }
        sortAndNotify();
    }

    public final void clearSelection() {
        for( int i = 0; i < this.selectedIds.size(); i++ ) {
            // Freed ids are marked available before the list is cleared, so the map and the list
            // stay in step.
            this.availableMap.put((Integer) this.selectedIds.get(i), true);
        }
        this.selectedIds.clear();
        sortAndNotify();
    }

    public final void removeSelection(int id) {
        deselectOne(id);
        sortAndNotify();
    }

    public final StringBuffer joinSelected() {
        StringBuffer stringBuffer = new StringBuffer();
        for( int i = 0; i < this.selectedIds.size(); i++ ) {
            // A comma goes before every entry but the first, so 3, 13 and 23 give "3,13,23". An
            // empty selection gives an empty buffer.
            if( i > 0 ) {
                stringBuffer.append(",");
            }
            stringBuffer.append(this.selectedIds.get(i));
        }
        return stringBuffer;
    }

    public final void selectRandom(int amount) {
        ArrayList availableList = new ArrayList();
        Iterator it = this.availableMap.entrySet().iterator();
        while( it.hasNext() ) {
            Map.Entry entry = (Map.Entry) it.next();
            if( ((Boolean) entry.getValue()).booleanValue() ) {
                availableList.add(entry.getKey());
            }
        }
        ArrayList picked = new ArrayList();
        // amount is capped at the number of free ids: with 3 free and amount 5, all 3 are picked,
        // and a zero or negative amount picks none.
        if( availableList.size() <= amount ) {
            amount = availableList.size();
        }
        for( int i = 0; i < amount; i++ ) {
            int index = (int) (Math.random() * ((double) availableList.size()));
            int id = ((Integer) availableList.get(index)).intValue();
            picked.add(Integer.valueOf(id));
            // Removing the drawn entry stops it from being picked twice, and marking it false
            // keeps the map in step without going through selectOne.
            availableList.remove(index);
            this.availableMap.put(id, false);
        }
        this.selectedIds.addAll(picked);
        sortAndNotify();
    }
}
