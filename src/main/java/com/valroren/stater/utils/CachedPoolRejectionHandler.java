/*
 * Handles a task rejected by a ThreadPoolExecutor by running it on a newly created cached thread
 * pool, so it still runs rather than being dropped or throwing.
 */
package com.valroren.stater.utils;

import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadPoolExecutor;

public final class CachedPoolRejectionHandler implements RejectedExecutionHandler {
    @Override // java.util.concurrent.RejectedExecutionHandler
    public final void rejectedExecution(Runnable runnable, ThreadPoolExecutor executor) {
        ThreadPoolExecutor threadPoolExecutor = DispatcherExecutor.INSTANCE.getTaskPool();
        Executors.newCachedThreadPool().execute(runnable);
    }
}
