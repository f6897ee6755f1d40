package app.inject;

import app.auth.TokenStore;
import yc.e_2;

/** The token store, built on the graph's cache-control policy. */
public final class CachingTokenStore implements TokenStore {
    public final e_2 cacheControl;

    public CachingTokenStore(e_2 cacheControl) {
        this.cacheControl = cacheControl;
    }
}
