/*
 * Background request for the current user's info. It sends the URL with no parameters, parses the
 * reply as login data into a WinnerOrder, and writes that order's user info into the owning
 * repository. An empty reply or any parse error surfaces as the generic failure exception.
 */
package com.melverio.android.Model.api2;

import android.text.TextUtils;

import com.melverio.android.Bean.request.SessionRequestTask;
import com.melverio.android.Model.entity.LoginDataParser;
import com.melverio.android.Model.entity.WinnerOrder;

final class MyInfoTask extends SessionRequestTask {

    final ItemRepository owner;

    MyInfoTask( ItemRepository repository, String url ) {
        super(url, null);
        this.owner = repository;
    }

    @Override
    protected final void parseResponse(String result) throws Exception {
        WinnerOrder order;
        if( TextUtils.isEmpty(result) ) {
            throw new Exception("获取数据失败");
        }
        try {
            // A parse that yields null is not an error, and the method just returns.
            order = (WinnerOrder) new LoginDataParser().parseResponse(result);
            // userDetail is only replaced when the reply has user info; otherwise the
            // previous value stays.
            if( order != null && order.userInfo != null ) {
                owner.userDetail = order.userInfo;
                return;
            }
            return;
        } catch(Exception e) {
            e.printStackTrace();
            throw new Exception("获取数据失败");
        }
    }
}
