package app.ads;

public final class TimestampedRequest {
  public final long createdAtMillis = runtime.AdsRuntime.instance.clock.currentTimeMillis();
  public final PendingRequest request;

  public TimestampedRequest(PendingRequest request) {
    this.request = request;
  }
}
