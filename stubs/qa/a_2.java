// Stand-in for dagger.internal.DoubleCheck under a short name: hands on to DoubleCheck.provider.
package qa;

import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

public final class a_2<T> implements Provider<T> {
    private final Provider<T> delegate;

    public a_2(Provider<T> provider) {
        delegate = DoubleCheck.provider(provider);
    }

    @Override
    public T get() {
        return delegate.get();
    }
}
