// Stand-in for a Google Mobile Ads SDK internal: a JS-engine request holder; b is its response parser.
package com.google.android.gms.internal.ads;

public final class a1_2 {
    public final Object b;

    public a1_2(Object parser) {
        b = parser;
    }
}
