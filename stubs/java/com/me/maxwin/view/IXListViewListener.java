/*
 * Stand-in for XListView's listener (IXListViewListener): onRefresh() is called on a pull-down
 * refresh, onLoadMore() when more rows should be loaded.
 */
package com.me.maxwin.view;

public interface IXListViewListener {
    void onRefresh();

    void onLoadMore();
}
