// Stand-in for a Google Mobile Ads SDK internal: an Open Measurement owner.
package com.google.android.gms.internal.ads;

public final class e1_2 {
}
