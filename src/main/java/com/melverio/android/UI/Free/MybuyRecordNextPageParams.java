package com.melverio.android.UI.Free;

import java.util.HashMap;

// 获取下一页购买记录的参数
final class MybuyRecordNextPageParams extends HashMap {
    final FreeMybuyRecordFragment fragment;

    MybuyRecordNextPageParams(FreeMybuyRecordFragment parent) {
        this.fragment = parent;
        // Requests the page after maxPage, read when this is built.
        put("pn", Integer.valueOf(1 + this.fragment.recordData.maxPage));
    }
}
