package app.webview;

public final class HostSslDecisionsFactory implements rb.a_2<HostSslDecisions> {
    @Override
    public HostSslDecisions get() {
        return new HostSslDecisions();
    }

    public static final class InstanceHolder {
        public static final HostSslDecisionsFactory INSTANCE = new HostSslDecisionsFactory();
    }
}
