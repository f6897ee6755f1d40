// Stand-in for a Google Mobile Ads SDK internal: the JS engine holder: its lock (a), the engine (f) and its state (g).
package com.google.android.gms.internal.ads;

import app.ads.JsEngine;

public final class x0_2 {
    public final Object a = new Object();
    public JsEngine f;
    public int g;
}
