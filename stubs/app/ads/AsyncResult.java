// Stand-in for Guava's ListenableFuture as bundled in the Google Mobile Ads SDK, under another name.
package app.ads;

public interface AsyncResult<V> extends ListenableTask<V> {
}
