// Stand-in for a Google Mobile Ads SDK internal: a source of one kind of request signal, gathered asynchronously.
package app.ads;

public interface SignalSource<T> {
    AsyncResult<T> get();
}
