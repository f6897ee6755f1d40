// Stand-in for a Google Mobile Ads SDK internal: makes the mediation loader entry for an adapter name.
package app.ads;

import org.json.JSONObject;

public interface LoaderFactory<L, C> {
    LoaderEntry<L, C> create(String name, JSONObject config);
}
