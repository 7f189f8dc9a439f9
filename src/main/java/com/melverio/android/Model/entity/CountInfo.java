package com.melverio.android.Model.entity;

public final class CountInfo extends BaseModel
{
    public String count = null;
    String timeout = null;
    String result = null;
    String issue = null;
    String score = null;
    String delay = null;

    /**
     * Returns 0 if count is null or not a whole number, because every exception here is swallowed.
     */
    public final Integer getTotal()
    {
        Integer returnValue = Integer.valueOf(0);
        try
        {
            returnValue = Integer.valueOf(Integer.parseInt(this.count));
        }
        catch (Exception e)
        {
        }
        return returnValue;
    }

    public final int getLeft()
    {
        int returnValue = 0;
        try
        {
            // Feeds AuctionRecord's left value; unparsable text gives 0.
            returnValue = Integer.parseInt(this.timeout);
        }
        catch (Exception e)
        {
        }
        return returnValue;
    }

    public final int getBidCount()
    {
        int returnValue = 0;
        try
        {
            // Used by AuctionRecord as the page number that pages are keyed by.
            returnValue = Integer.parseInt(this.issue);
        }
        catch (Exception e)
        {
        }
        return returnValue;
    }
}
