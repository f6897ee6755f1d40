// Stand-in for the Google Mobile Ads SDK's Clearcut service binder descriptor.
package app.ads;

public final class ClearcutServiceDescriptor {
    public static final int code = 0;

    private ClearcutServiceDescriptor() {
    }
}
