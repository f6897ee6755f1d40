// Stand-in for dagger.internal.DoubleCheck under a short name: hands on to DoubleCheck.provider.
package qa;

import dagger.internal.DoubleCheck;

public final class a_2<T> implements rb.a_2<T> {
    private final javax.inject.Provider<T> delegate;

    public a_2(rb.a_2<T> provider) {
        delegate = DoubleCheck.provider(provider);
    }

    @Override
    public T get() {
        return delegate.get();
    }
}
