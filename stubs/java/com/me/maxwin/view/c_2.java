package com.me.maxwin.view;

/**
 * Stand-in for the pull-to-refresh list library's listener (obfuscated name kept):
 * a() is called on a pull-down refresh, b() when more rows should be loaded.
 */
public interface c_2 {
    void a();

    void b();
}
