// Stand-in for a Google Mobile Ads SDK internal: a mediation adapter.
package app.ads;

public final class MediationAdapterHolder {
    public final Object adapter;

    public MediationAdapterHolder(Object adapter) {
        this.adapter = adapter;
    }
}
