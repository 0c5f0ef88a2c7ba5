/*
 * Creates non-daemon threads named from a pool prefix, then "-cx-td-", then a counter that starts
 * at 1 for each factory. The first default factory, for example, names its threads "pl-1-cx-td-1",
 * "pl-1-cx-td-2" and so on.
 */
package com.pelritec.sdk.payment;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class NamedThreadFactory implements ThreadFactory {
    /**
     * Shared by all factories, so each no-argument factory takes the next pool number.
     */
    protected static final AtomicInteger POOL_NUMBER = new AtomicInteger(1);
    protected final ThreadGroup threadGroup;
    protected final AtomicInteger threadNumber = new AtomicInteger(1);
    protected final String namePrefix;
    protected final boolean daemon;
    public NamedThreadFactory() {
        this("pl-" + POOL_NUMBER.getAndIncrement());
    }

    @Override
    public final Thread newThread(Runnable r) {
        String name = namePrefix + threadNumber.getAndIncrement();
        // A stack size of 0 keeps the platform default.
        Thread t = new Thread(threadGroup, r, name, 0);
        t.setDaemon(daemon);
        return t;
    }

    public NamedThreadFactory(String poolPrefix) {
        namePrefix = StringUtils.concat(poolPrefix, "-cx-td-");
        daemon=false;
        SecurityManager security = System.getSecurityManager();
        threadGroup = security == null ? Thread.currentThread().getThreadGroup() : security.getThreadGroup();
    }
}
