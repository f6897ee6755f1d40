// Stand-in for an ExoPlayer piece (as bundled in the Google Mobile Ads SDK): the analytics collector with its event records (t).
package com.google.android.gms.internal.ads;

import android.util.SparseArray;

import app.ads.EventRecord;

public final class m9_2 {
    public final SparseArray<EventRecord> t = new SparseArray<>();
}
