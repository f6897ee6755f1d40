// Stand-in for an ExoPlayer piece (as bundled in the Google Mobile Ads SDK): Format, with the fields a caption track reads (B mime type, t selection flags, s language, T accessibility channel, D initialization data).
package com.google.android.gms.internal.ads;

import java.util.List;

import app.ads.FormatBuilder;

public final class zzkc {
    public final String B;
    public final int t;
    public final String s;
    public final int T;
    public final List<byte[]> D;

    public zzkc(FormatBuilder builder) {
        B = builder.mimeType;
        t = builder.selectionFlags;
        s = builder.language;
        T = builder.accessibilityChannel;
        D = builder.initializationData;
    }
}
