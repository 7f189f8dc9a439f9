/*
 * Numeric values such as num and auctionNum are kept as strings; every field starts null, so
 * readers must check before use.
 */
package com.melverio.android.Model.entity;

/**
 * One logistics/winner row, filled by WinnerParser; the fields share the JSON key names.
 */
public final class WinnerRecord extends BaseModel
{
    public String context = null;
    public String time = null;
    public String ftime = null;
    public String goodsId = null;
    public String auctionNum = null;
    public String goodsName = null;
    public String nickname = null;
    public String uid = null;
    public String province = null;
    public String city = null;
    public String name = null;
    public String tm = null;
    public String num = null;
    public String pic = null;
}
