// Stand-in for dagger.internal.InstanceFactory under a short name: hands on to InstanceFactory.create.
package qa;

import dagger.internal.InstanceFactory;

public final class b_2<T> implements rb.a_2<T> {
    private final javax.inject.Provider<T> delegate;

    public b_2(T instance) {
        delegate = InstanceFactory.create(instance);
    }

    @Override
    public T get() {
        return delegate.get();
    }
}
