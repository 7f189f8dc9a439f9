package com.melverio.android.Model.entity;

/**
 * Holds a Result with its UserDetail; auction stays null unless set.
 */
public final class WinnerOrder extends BaseModel
{
    public Result result = null;
    public UserDetail info = null;
    String auction = null;
}
