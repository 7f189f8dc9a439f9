/*
 * Stand-in for XListView's listener, under the name the app implements (c_2): a() is called on
 * a pull-down refresh, b() when more rows should be loaded.
 */
package com.me.maxwin.view;

public interface c_2 {
    void a();

    void b();
}
