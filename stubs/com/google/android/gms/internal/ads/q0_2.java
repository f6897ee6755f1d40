// Stand-in for a Google Mobile Ads SDK internal: loaded ad info.
package com.google.android.gms.internal.ads;

public final class q0_2 {
}
