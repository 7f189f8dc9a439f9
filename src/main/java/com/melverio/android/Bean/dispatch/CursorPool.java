/*
 * Keeps a stack of DispatchCursor objects, one per dispatch loop in progress, so nested dispatches
 * each track their own position. acquire reuses the next free cursor or grows the pool, and each
 * acquire must be paired with a release in reverse order. extendRangesFor and shrinkRangesFor
 * adjust the live cursors of one type after its observer list grows or shrinks.
 */
package com.melverio.android.Bean.dispatch;

import java.util.ArrayList;

/**
 * 执行计数循环池，在事件分发时使用
 * 
 */
public final class CursorPool {
	private static ArrayList pool;
	private static int usedCount;
	private static final int POOL_SIZE = 2;

	private static void fillPool() {
		pool = new ArrayList(POOL_SIZE);
		for (int i = 0; i < POOL_SIZE; i += 1)
			pool.add(new DispatchCursor());
	}

    public static DispatchCursor acquire(int type, int taskListSize) {
        DispatchCursor cursor;
        if (usedCount == pool.size()) {
            cursor = new DispatchCursor();
            pool.add(cursor);
        } else cursor = (DispatchCursor) pool.get(usedCount);

        cursor.type = type;
        cursor.index = 0;
        cursor.size = taskListSize;

        usedCount++;
        return cursor;
    }
	
	public static void release(){
		usedCount--;
	}

	public static void extendRangesFor(int type) {
		int i = 0;
		do {
			if (i >= usedCount)
				break;
			DispatchCursor cursor = (DispatchCursor) pool.get(i);
			if (cursor.type == type)
				cursor.size++;
			i++;
		} while (true);
	}

	public static void shrinkRangesFor(int type, int index) {
		int i = 0;
		do {
			if (i >= usedCount)
				break;
			DispatchCursor cursor = (DispatchCursor) pool.get(i);
			if (cursor.type == type) {
				cursor.size--;
				// A removal at or before the cursor steps it back: with index 3 and a removal at
				// 1, index becomes 2, and the loop's increment then reaches the old entry 4.
				if (index <= cursor.index)
					cursor.index--;
			}
			i++;
		} while (true);
	}

	static {
		usedCount = 0;
		fillPool();
	}
}
