package com.melverio.android.Model.entity;

import java.util.List;

/**
 * OrderParser builds this via PrizeDetailParser from the log_data object.
 */
public final class BidList extends BaseModel
{
    String offer = null;
    String income = null;
    List pay = null;
    List log = null;
}
