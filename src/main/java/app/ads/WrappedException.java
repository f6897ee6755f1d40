/*
 * ChainedException subclass that can be built with no arguments or around a cause.
 */
package app.ads;

public class WrappedException extends ChainedException {
  public WrappedException() {}

  public WrappedException(Throwable cause) {
      super(cause);
  }
}
