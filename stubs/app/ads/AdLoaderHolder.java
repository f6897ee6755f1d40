// Stand-in for a Google Mobile Ads SDK internal: an ad loader and its listener.
package app.ads;

public final class AdLoaderHolder {
    public final Object listener;

    public AdLoaderHolder(Object listener) {
        this.listener = listener;
    }
}
