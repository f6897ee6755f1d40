/*
 * Collects header values by name for a client, keeping the values for each name in a list so that
 * a repeated name adds a value rather than replacing one.
 */
package app.ads;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class AdHeaderMap {
    public final common.AdClient client;
    public final Map<String, List<String>> headers;
    public final Map<String, Long> timestamps;

    public AdHeaderMap(common.AdClient client) {
        this.client = client;
        this.headers = new HashMap<>();
        this.timestamps = new HashMap<>();
    }

    /**
     * Names are matched exactly as HashMap keys; a later value for the same name is appended after
     * the earlier ones.
     */
    public final void addHeader(String name, String value) {
        if (!this.headers.containsKey(name)) {
            this.headers.put(name, new ArrayList<>());
        }
        this.headers.get(name).add(value);
    }
}
