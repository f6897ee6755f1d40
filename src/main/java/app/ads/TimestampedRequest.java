/*
 * Pairs a pending request with its creation time, read from the global clock in a field
 * initializer that runs before the constructor body; AppGlobals.instance must therefore already be
 * set.
 */
package app.ads;

public final class TimestampedRequest {
  public final long createdAtMillis = app.core.AppGlobals.instance.clock.currentTimeMillis();
  public final PendingRequest request;

  public TimestampedRequest(PendingRequest request) {
    this.request = request;
  }
}
