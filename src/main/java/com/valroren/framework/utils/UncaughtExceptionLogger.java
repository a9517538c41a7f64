/*
 * Handles a throwable that ends a thread by passing LogUtil.log the code 12, a message that
 * carries the thread's name, and the throwable itself.
 */
package com.valroren.framework.utils;

import com.valroren.framework.log.LogUtil;

import java.util.concurrent.Executor;

public final class UncaughtExceptionLogger implements Thread.UncaughtExceptionHandler {
    @Override
    public final void uncaughtException(Thread thread, Throwable e) {
        Executor executor = AppExecutors.executor;
        LogUtil.log(12, "Thread<" + thread.getName() + "> has uncaughtException", null, e);
    }
}
