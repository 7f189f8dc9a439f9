package com.melverio.android.Model.entity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * pages stays null until the first addPage; getItems gives an empty list until then.
 */
public final class AuctionRecord
{
    private Map pages = null;
    public CountInfo info = null;
    public int total = 0;
    private int lastPage = 0;
    private int minPage = 0;
    public int maxPage = 0;
    // Changes whenever addPage or reset changes the record
    public int version = 0;

    public final List getItems()
    {
        List result = new ArrayList();

        // Insertion order is kept. For example, pages added as 5, 6, then 4 come out in the order
        // 5, 6, 4.
        if (this.pages != null)
        for (Map.Entry pair : (Set<Map.Entry>)this.pages.entrySet())
        {
            List items = (List)pair.getValue();
            result.addAll(items);
        }

        return result;
    }

    // Only pages adjacent to the already loaded range are accepted
    public final void addPage(List items, CountInfo info)
    {
        if ((items != null) && (info != null))
        {
            if (this.pages == null)
            {
                this.pages = new LinkedHashMap();

                // Only the first page sets total; later pages update only lastPage and info.
                this.info = info;
                this.total = info.getTotal().intValue();
                this.lastPage = info.getLastPage();

                this.minPage = (this.maxPage = info.getCurrentPage());
                this.pages.put(Integer.valueOf(this.maxPage), items);
                this.version++;
            }
            else
            {
                int page = info.getCurrentPage();

                if (page > this.maxPage)
                {
                    // A gap, such as maxPage 3 with page 5, drops the page and leaves all state
                    // unchanged.
                    if (page != this.maxPage + 1)
                    {
                        return;
                    }

                    this.maxPage = page;
                }
                else if (page < this.minPage)
                {
                    if (page != this.minPage - 1)
                    {
                        return;
                    }

                    this.minPage = page;
                }

                // A page already inside minPage..maxPage replaces that page's items.
                this.lastPage = info.getLastPage();
                this.info = info;
                this.pages.put(Integer.valueOf(page), items);
                this.version++;
            }
        }
    }

    public final boolean hasMore()
    {
        return this.maxPage < this.lastPage;
    }

    public final void reset()
    {
        this.pages = null;
        this.info = null;
        this.version++;
        this.total = (this.lastPage = this.minPage = this.maxPage = 0);
    }
}
