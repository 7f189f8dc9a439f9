/*
 * Holds period, time and result text; ComputingInfoParser fills two of these per BattleInfo.
 */
package com.melverio.android.Model.entity;

public final class Announcement extends BaseModel
{
    public String period = null;
    String time = null;
    public String result = null;
}
