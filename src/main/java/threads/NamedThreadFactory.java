/*
 * Thread factory that gives every thread it creates the same fixed name and the daemon flag chosen
 * at construction. Threads are returned unstarted.
 */
package threads;

import java.util.concurrent.ThreadFactory;

import okhttp3.internal.Util;

public final class NamedThreadFactory implements ThreadFactory {
    public final String name;
    public final boolean daemon;

    public NamedThreadFactory(String str, boolean z) {
        this.name = str;
        this.daemon = z;
    }

    @Override // java.util.concurrent.ThreadFactory
    public final Thread newThread(Runnable runnable) {
        // Unused read of Util's empty byte array.
        byte[] emptyByteArray = Util.EMPTY_BYTE_ARRAY;
        Thread thread = new Thread(runnable, this.name);
        // Daemon threads do not keep the JVM running once all non-daemon threads have ended.
        thread.setDaemon(this.daemon);
        return thread;
    }
}
