/*
 * Names each thread it creates with a fixed prefix and a running number.
 */
package com.evterex.voxelmap.cache;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

final class NamedThreadFactory implements ThreadFactory {
  private final String prefix;
  private final AtomicInteger threadNumber;

  public NamedThreadFactory(String prefix) {
    this.threadNumber = new AtomicInteger(1);
    this.prefix = prefix;
  }

  @Override
  public final Thread newThread(Runnable runnable) {
    // Numbers start at 1 and are taken atomically, so concurrent calls get distinct names such as
    // "prefix 1" and "prefix 2".
    return new Thread(runnable, this.prefix + " " + this.threadNumber.getAndIncrement());
  }
}
