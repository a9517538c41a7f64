/*
 * Creates threads at maximum priority, each with its own UncaughtExceptionLogger, so any throwable
 * that ends such a thread is written to the log.
 */
package com.valroren.framework.utils;

import java.util.concurrent.Executor;
import java.util.concurrent.ThreadFactory;

public final class PriorityThreadFactory implements ThreadFactory {
    @Override
    public final Thread newThread(Runnable runnable) {
        Executor executor = AppExecutors.executor;
        Thread thread = new Thread(runnable);
        thread.setPriority(Thread.MAX_PRIORITY);
        thread.setUncaughtExceptionHandler(new UncaughtExceptionLogger());
        return thread;
    }
}
