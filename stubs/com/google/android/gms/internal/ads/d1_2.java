// Stand-in for a Google Mobile Ads SDK internal: an Open Measurement creative type.
package com.google.android.gms.internal.ads;

public final class d1_2 {
}
