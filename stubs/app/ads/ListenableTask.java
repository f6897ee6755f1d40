// Stand-in for Guava's ListenableFuture as bundled in the Google Mobile Ads SDK.
package app.ads;

import java.util.concurrent.Future;

public interface ListenableTask<V> extends Future<V> {
}
