/*
 * Holds paging state and formats a page label; no code in this class changes its fields after
 * initialization.
 */
package com.melverio.android.Model.category;

import java.util.List;

/**
 * 保存分页数据结构
 */
public final class PageInfoHolder {

    /** 模型状态 */
    private boolean valid = true;

    /** 最新关键词 */
    private String lastKeyword = null;

    /** 最新请求 */
    private String lastRequest = null;

    /** 总记录数 */
    private int totalCount = 0;

    /** 分页 */
    private List pageItems = null;

    /** 总页数 */
    private int totalPages = 1;

    /** 当前页 */
    private int currentPage = 1;

	/**
	 * 输出显示分页信息
	 */
	public final String pageText(final int pageIndex) {
	    String pageString = "";

		try {
		    // Computes currentPage + pageIndex + 1 as an int, then joins it with totalPages using
		    // a slash.
		    pageString = (currentPage + pageIndex + 1)
		        + "/" + totalPages;
		} catch (Exception e) {
		}

		return pageString;
	}

}
