/*
 * Position and end bound of one dispatch loop over observers.
 */
package com.melverio.android.Bean.dispatch;

public final class DispatchCursor
{
    public int type;
    public int index;
    public int size;
}
