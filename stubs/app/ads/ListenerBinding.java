// Stand-in for a Google Mobile Ads SDK internal: a listener with the executor it is called on.
package app.ads;

import java.util.concurrent.Executor;

public final class ListenerBinding<T> {
    public final Object listener;
    public final Executor executor;

    public ListenerBinding(Object listener, Executor executor) {
        this.listener = listener;
        this.executor = executor;
    }
}
