// Stand-in for Firebase components' OptionalProvider (not on Maven Central): a source that hands on to its delegate, empty until one is provided.
package deferred;

import callbacks.SourceCallback;
import sources.ValueSource;

public class DeferredSource implements ValueSource {
    public volatile ValueSource delegate = EmptySource.INSTANCE;
    public SourceCallback pendingCallback;

    public DeferredSource(SourceCallback pendingCallback) {
        this.pendingCallback = pendingCallback;
    }

    @Override
    public Object get() {
        return delegate.get();
    }
}
