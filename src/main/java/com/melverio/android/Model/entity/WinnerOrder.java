package com.melverio.android.Model.entity;

/**
 * Holds a Result with its UserDetail; sid is the session id from the reply.
 */
public final class WinnerOrder extends BaseModel
{
    public Result result = null;
    public UserDetail userInfo = null;
    public String sid = null;
}
