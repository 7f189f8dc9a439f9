package com.melverio.android.Bean.event;

/**
 * 内部事件
 */
public interface Event {
}
