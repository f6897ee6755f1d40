// Stand-in for an ExoPlayer piece (as bundled in the Google Mobile Ads SDK): Format.
package com.google.android.gms.internal.ads;

public final class zzkc {
}
