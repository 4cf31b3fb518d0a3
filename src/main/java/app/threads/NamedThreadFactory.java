/*
 * ThreadFactory that gives each new thread the configured name and daemon flag.
 */
package app.threads;

import util.Preconditions;

import java.util.concurrent.ThreadFactory;

public final class NamedThreadFactory implements ThreadFactory {

    public final String threadName;
    public final boolean daemon;

    public NamedThreadFactory(String $name, boolean daemon) {
        this.threadName = $name;
        this.daemon = daemon;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        String $name = this.threadName;
        Preconditions.checkNotNull($name, "$name");

        Thread thread = new Thread(runnable, $name);
        // Daemon threads do not keep the JVM running once all non-daemon threads have ended.
        thread.setDaemon(this.daemon);
        return thread;
    }
}
