package app.core;

public final class HostProviderFactory implements rb.a_2<HostProvider> {
    @Override
    public HostProvider get() {
        return new HostProvider();
    }

    public static final class InstanceHolder {
        public static final HostProviderFactory INSTANCE = new HostProviderFactory();
    }
}
