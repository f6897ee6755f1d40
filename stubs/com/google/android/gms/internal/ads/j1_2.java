// Stand-in for a Google Mobile Ads SDK internal: its ad configuration (nothing is configured here).
package com.google.android.gms.internal.ads;

public final class j1_2 {
}
