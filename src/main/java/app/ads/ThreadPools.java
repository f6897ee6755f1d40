/*
 * Holds one shared WorkerPool, created once with the argument 4.
 */
package app.ads;

public final class ThreadPools {
  public static final WorkerPool SHARED_POOL = new WorkerPool(4);
}
