// Stand-in for a Google Mobile Ads SDK internal: a settable future of the JS engine; a sets its value, c its failure.
package com.google.android.gms.internal.ads;

public final class q1_2 {
    public Object value;
    public Throwable failure;

    public void a(Object result) {
        value = result;
    }

    public void c(Throwable error) {
        failure = error;
    }
}
