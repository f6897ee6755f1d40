// Stand-in for a Google Mobile Ads SDK internal: the native ad options parcel.
package com.google.android.gms.internal.ads;

public final class zzblw {
}
