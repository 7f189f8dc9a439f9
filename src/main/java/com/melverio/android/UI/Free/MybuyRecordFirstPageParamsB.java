package com.melverio.android.UI.Free;

import java.util.HashMap;

// 获取第一页购买记录的参数
final class MybuyRecordFirstPageParamsB extends HashMap {
    final FreeMybuyRecordFragment fragment;

    MybuyRecordFirstPageParamsB(FreeMybuyRecordFragment parent) {
        this.fragment = parent;
        // Page numbers start at 1, so this always requests the first page.
        put("pn", Integer.valueOf(1));
    }
}
