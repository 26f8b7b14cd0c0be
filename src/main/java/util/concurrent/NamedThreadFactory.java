/*
 * Thread factory that gives every new thread the same fixed name and the configured daemon flag.
 */
package util.concurrent;

import java.util.concurrent.ThreadFactory;

public final class NamedThreadFactory implements ThreadFactory {
    public final boolean daemon;
    public final String threadName;

    public NamedThreadFactory(String threadName, boolean daemon) {
        this.threadName = threadName;
        this.daemon = daemon;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        Thread thread = new Thread(runnable, this.threadName);
        // Daemon threads do not keep the JVM alive once all non-daemon threads end.
        thread.setDaemon(this.daemon);
        return thread;
    }
}
