// Stand-in for a Play Core asset-pack service part under a short name (o0_2): the asset-pack entries it knows, by key (e).
package com.google.android.play.core.assetpacks;

import java.util.HashMap;
import java.util.Map;

public class o0_2 {
    public final Map<Object, l0_2> e = new HashMap<>();
}
