/*
 * One gold balance change record; GoldChangeParser fills every field as text from JSON keys.
 */
package com.melverio.android.Model.entity;

public final class GoldChange extends BaseModel
{
    String changeType = null;
    public String changeGold = null;
    String surplusGold = null;
    public String desc = null;
    public String time = null;
    public String changeNum = null;
    String surplusNum = null;
}
