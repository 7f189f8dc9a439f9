/*
 * A Result that also carries bid state and bid result text.
 */
package com.melverio.android.Model.entity;

public final class AdItem extends Result
{
    public String bidState = null;
    public String bidResult = null;
}
