// Stand-in for the Google Mobile Ads SDK's Clearcut event: a name and its parameters.
package app.ads;

import java.util.LinkedHashMap;
import java.util.Map;

public final class ClearcutEvent {
    public final String name;
    public final Map<String, String> params = new LinkedHashMap<>();

    private ClearcutEvent(String name) {
        this.name = name;
    }

    public static ClearcutEvent create(String name) {
        return new ClearcutEvent(name);
    }
}
