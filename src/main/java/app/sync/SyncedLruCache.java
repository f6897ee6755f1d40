/*
 * Wraps BoundedList, created with the given capacity and 1, so get() and contains() each run while
 * holding the public lock.
 */
package app.sync;

import common.BoundedList;

public class SyncedLruCache<T>
  extends BoundedList
{
  public final Object lock = new Object();
  
  public SyncedLruCache(int capacity)
  {
    super(capacity, 1);
  }
  
  @Override
  public T get()
  {
    synchronized (lock)
    {
      return (T)super.get();
    }
  }
  
  @Override
  public boolean contains(Object item)
  {
    synchronized (lock)
    {
      return super.contains(item);
    }
  }
}
