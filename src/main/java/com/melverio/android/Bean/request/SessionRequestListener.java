/*
 * Callback for a SessionRequestTask: onSuccess receives the finished task, and onError receives
 * the exception the task recorded.
 */
package com.melverio.android.Bean.request;

public interface SessionRequestListener {
    void onError(Exception exception);

    void onSuccess(SessionRequestTask sessionRequestTask);
}
