/*
 * Initializer that can also start a load and returns the id of the request it started.
 */
package com.melverio.android.Model.freebuy;

import com.melverio.android.Bean.init.Initializer;

public interface LoadStarter extends Initializer {
    // 启动数据加载任务
    public abstract long startLoad();
}
