/*
 * Returns a new, stateless HostProvider from each get(); InstanceHolder holds one shared factory,
 * created when that class is first used.
 */
package app.core;

import dagger.internal.Provider;

public final class HostProviderFactory implements Provider<HostProvider> {
    @Override
    public HostProvider get() {
        return new HostProvider();
    }

    public static final class InstanceHolder {
        public static final HostProviderFactory INSTANCE = new HostProviderFactory();
    }
}
