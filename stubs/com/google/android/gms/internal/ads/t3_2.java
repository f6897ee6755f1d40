// Stand-in for a Google Mobile Ads SDK internal: the mediation adapters by name (none are bundled here).
package com.google.android.gms.internal.ads;

import java.util.HashMap;
import java.util.Map;

import app.ads.FormatLoader;

public final class t3_2 {
    public final Map<String, FormatLoader> loaders = new HashMap<>();

    public FormatLoader a(String name) {
        return loaders.get(name);
    }
}
