/*
 * Gives a new HostSslDecisions on each get() call; the one shared factory instance lives in
 * InstanceHolder.
 */
package app.webview;

import dagger.internal.Provider;

public final class HostSslDecisionsFactory implements Provider<HostSslDecisions> {
    @Override
    public HostSslDecisions get() {
        return new HostSslDecisions();
    }

    public static final class InstanceHolder {
        public static final HostSslDecisionsFactory INSTANCE = new HostSslDecisionsFactory();
    }
}
