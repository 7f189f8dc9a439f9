/*
 * Every field, including price and rank, is a String and stays null until it is parsed.
 */
package com.melverio.android.Model.entity;

/**
 * One reward goods row, filled by GoodsParser.
 */
public final class GoodsInfo extends BaseModel
{
    public String desc = null;
    public String goodsId = null;
    public String goodsName = null;
    public String marketPrice = null;
    public String rank = null;
    public String pic = null;
}
