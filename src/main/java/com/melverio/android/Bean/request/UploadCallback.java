/*
 * Callback for an UploadFileTask: onSuccess takes no argument, and onError receives the recorded
 * exception.
 */
package com.melverio.android.Bean.request;

public interface UploadCallback {
    void onError(Exception exception);

    void onSuccess();
}
