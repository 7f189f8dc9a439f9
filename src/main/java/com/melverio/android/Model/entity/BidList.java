/*
 * Holds a name, a number and two lists; OrderParser fills it from log_data.
 */
package com.melverio.android.Model.entity;

import java.util.List;

public final class BidList extends BaseModel
{
    String name = null;
    String num = null;
    List info = null;
    List logPics = null;
}
