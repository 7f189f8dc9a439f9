/*
 * Keeps a key-value string cache in the CACHE table of the connection that CacheDbHelper shares.
 * putCache first looks the key up with getCache. It then either inserts a new row or overwrites
 * VALUE on the existing row. getCache returns null for an unknown key.
 */
package com.melverio.android.Model.api;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public final class CacheDao
{
  /**
   * Taken once when the DAO is created, from the helper's shared connection.
   */
  public SQLiteDatabase database = CacheDbHelper.getInstance().getWritableDatabase();

  /**
   * Runs the insert in a transaction. A thrown exception is swallowed and leaves rowId at 0.
   * SQLiteDatabase.insert returns -1 on failure. Either way the method returns false.
   */
  private boolean insertCache(String key, String value)
  {
    long rowId = 0L;
    this.database.beginTransaction();
    try
    {
      ContentValues values = new ContentValues();
      values.put("KEY", key);
      values.put("VALUE", value);

      rowId = this.database.insert("CACHE", null, values);
      this.database.setTransactionSuccessful();
    }
    catch (Exception e)
    {
    }
    finally
    {
      this.database.endTransaction();
    }
    return rowId > 0L;
  }

  public final String getCache(String key)
  {
    // KEY is the primary key, so at most one row matches; only the first is read.
    Cursor cursor = this.database.rawQuery("SELECT * FROM CACHE where KEY = ?", new String[] { key });
    if (cursor.moveToFirst())
    {
      String value = cursor.getString(cursor.getColumnIndex("VALUE"));
      cursor.close();
      return value;
    }
    cursor.close();
    return null;
  }

  public final void putCache(String key, String value)
  {
    // A missing key takes the insert path; an existing key only has its VALUE replaced.
    if (getCache(key) == null)
    {
      insertCache(key, value);
      return;
    }
    ContentValues values = new ContentValues();
    values.put("VALUE", value);
    this.database.update("CACHE", values, "KEY = ?", new String[] { key });
  }
}
