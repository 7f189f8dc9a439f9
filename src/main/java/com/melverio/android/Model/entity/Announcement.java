package com.melverio.android.Model.entity;

/**
 * ComputingInfoParser fills two of these, from new_ssc_data and ssc_data.
 */
public final class Announcement extends BaseModel
{
    public String openNum = null;
    String code = null;
    public String matchNum = null;
}
