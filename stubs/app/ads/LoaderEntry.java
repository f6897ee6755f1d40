// Stand-in for a Google Mobile Ads SDK internal: a mediation loader with its callback holder and adapter name.
package app.ads;

public final class LoaderEntry<L, C> {
    public final L loader;
    public final C callbacks;
    public final String name;

    public LoaderEntry(L loader, C callbacks, String name) {
        this.loader = loader;
        this.callbacks = callbacks;
        this.name = name;
    }
}
