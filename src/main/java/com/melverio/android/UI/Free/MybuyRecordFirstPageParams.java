/*
 * Parameters map for the purchase-record query; it puts only page 1 under the key "pn".
 */
package com.melverio.android.UI.Free;

import java.util.HashMap;

// 查询第一页购买记录的参数
final class MybuyRecordFirstPageParams extends HashMap {
    final FreeMybuyRecordFragment fragment;

    MybuyRecordFirstPageParams(FreeMybuyRecordFragment parent) {
        this.fragment = parent;
        put("pn", Integer.valueOf(1));
    }
}
