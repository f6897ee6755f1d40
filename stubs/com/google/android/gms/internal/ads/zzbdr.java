// Stand-in for a Google Mobile Ads SDK internal: the ad request information parcel.
package com.google.android.gms.internal.ads;

public final class zzbdr {
}
