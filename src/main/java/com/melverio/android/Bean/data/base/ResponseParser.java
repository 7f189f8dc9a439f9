/*
 * Single-method contract for objects that fill themselves from a reply's raw text.
 */
package com.melverio.android.Bean.data.base;

public interface ResponseParser {
    void parseResponse(String response);
}
