/*
 * Abstract base class that builds its BinderStub with a null argument and exposes a constant flags
 * of 0.
 */
package app.ads;

public abstract class AbstractParcelableStub extends BinderStub implements RemoteService {
  public static final int flags;

  static {
    flags = 0;
  }

  protected AbstractParcelableStub() {
    super(null);
  }
}
