/*
 * Holds paging fields as text and turns them into numbers for AuctionRecord, which uses total,
 * lastPage and currentPage to track the pages it has loaded.
 */
package com.melverio.android.Model.entity;

public final class CountInfo extends BaseModel
{
    public String total = null;
    String lastPage = null;
    String perPage = null;
    String currentPage = null;
    String prevPage = null;
    String nextPage = null;

    /**
     * Returns 0 if total is null or not a whole number, because every exception here is swallowed.
     */
    public final Integer getTotal()
    {
        Integer returnValue = Integer.valueOf(0);
        try
        {
            returnValue = Integer.valueOf(Integer.parseInt(this.total));
        }
        catch (Exception e)
        {
        }
        return returnValue;
    }

    /**
     * Example: lastPage "5" gives 5; null or "5.0" makes parseInt throw, and the catch leaves 0.
     */
    public final int getLastPage()
    {
        int returnValue = 0;
        try
        {
            // Feeds AuctionRecord's lastPage; unparsable text gives 0.
            returnValue = Integer.parseInt(this.lastPage);
        }
        catch (Exception e)
        {
        }
        return returnValue;
    }

    /**
     * Used as the page key in AuctionRecord.addPage; "2" gives 2, and anything unparsable gives 0.
     */
    public final int getCurrentPage()
    {
        int returnValue = 0;
        try
        {
            returnValue = Integer.parseInt(this.currentPage);
        }
        catch (Exception e)
        {
        }
        return returnValue;
    }
}
