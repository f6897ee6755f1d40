// Stand-in for a Google Mobile Ads SDK internal: a settable future of the JS engine; c sets its failure.
package com.google.android.gms.internal.ads;

public final class q1_2 {
    public Throwable failure;

    public void c(Throwable error) {
        failure = error;
    }
}
