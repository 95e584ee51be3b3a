/*
 * Names each new thread from the prefix, a space and a counter starting at 1, and marks it daemon
 * so it never keeps the JVM running.
 */
package com.evterex.voxelmap.cache;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Makes daemon threads named by a prefix and a running number.
 */
public final class NamedThreadFactory implements ThreadFactory {
    private final String prefix;
    /**
     * Atomic, so concurrent calls still get distinct numbers.
     */
    private final AtomicInteger count = new AtomicInteger(1);

    public NamedThreadFactory(String prefix) {
        this.prefix = prefix;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        Thread thread = new Thread(runnable, this.prefix + " " + this.count.getAndIncrement());
        thread.setDaemon(true);
        return thread;
    }
}
