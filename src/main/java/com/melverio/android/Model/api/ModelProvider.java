/*
 * Gives app-wide access to model objects through static getters. Each getter creates its instance
 * on the first call and returns that same object afterwards. The instances live in static fields,
 * so state held by a model, such as loaded lists or running tasks, is shared by every caller.
 */
package com.melverio.android.Model.api;

import com.melverio.android.Model.api2.ItemRepository;
import com.melverio.android.Model.freebuy.FreeBuyManager;
import com.melverio.android.Model.homebid.HomeBidModel;
import com.melverio.android.Model.image.ImageLoader;
import com.melverio.android.Model.manager.OrderManager;
import com.melverio.android.Model.order.PayOrderQuery;
import com.melverio.android.Model.request.BaseModel;
import com.melverio.android.Model.winner.LastWinnerModel;

public final class ModelProvider
{
  private static ApiUrls apiUrls = null;
  private static BaseModel goodsModel = null;
  private static HomeBidModel homeBidModel = null;
  private static PayOrderQuery payOrderQuery = null;
  private static LastWinnerModel lastWinnerModel = null;
  private static OrderManager orderModel = null;
  private static ItemRepository settingsModel = null;
  private static FreeBuyManager freeBuyManager = null;
  private static ImageLoader imageLoader = null;

  /**
   * Nothing is built at class load; each instance appears on its first getter call.
   */
  public static ImageLoader getImageLoader()
  {
    if (imageLoader == null)
    {
        imageLoader = new  ImageLoader();
    }
    return imageLoader;
  }

  public static BaseModel getGoodsModel()
  {
    if (goodsModel == null)
    {
      goodsModel = new BaseModel();
    }
    return goodsModel;
  }

  /**
   * Returns one HomeBidModel for the whole app, so its categories, bidRecordList and runningTasks
   * are shared by all callers.
   */
  public static HomeBidModel getHomeBidModel()
  {
    if (homeBidModel == null)
      homeBidModel = new HomeBidModel();
    return homeBidModel;
  }

  public static PayOrderQuery getPayOrderQuery()
  {
    if (payOrderQuery == null)
      payOrderQuery = new PayOrderQuery();
    return payOrderQuery;
  }

  /**
   * Returns one LastWinnerModel for the app, so winnerList pages build up across callers until a
   * first-page load resets them.
   */
  public static LastWinnerModel getLastWinnerModel()
  {
    if (lastWinnerModel == null)
      lastWinnerModel = new LastWinnerModel();
    return lastWinnerModel;
  }

  /**
   * Same lazy pattern, returning a single OrderManager.
   */
  public static OrderManager getOrderModel()
  {
    if (orderModel == null) {
      orderModel = new OrderManager();
    }
    return orderModel;
  }

  public static ItemRepository getSettingsModel()
  {
    if (settingsModel == null)
    {
      settingsModel = new ItemRepository();
    }
    return settingsModel;
  }

  public static FreeBuyManager getFreeBuyManager()
  {
    if (freeBuyManager == null)
    {
      freeBuyManager = new FreeBuyManager();
    }
    return freeBuyManager;
  }
}
