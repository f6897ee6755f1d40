// Stand-in for a Google Mobile Ads protobuf message: the Clearcut request that offline signals are attached to.
package app.ads;

public final class ClearcutRequest {
    public SignalsMessage signals;

    public static MessageBuilder<ClearcutRequest> newBuilder() {
        return new MessageBuilder<>(new ClearcutRequest(), m -> {
            ClearcutRequest copy = new ClearcutRequest();
            copy.signals = m.signals;
            return copy;
        });
    }

    public static void setSignals(ClearcutRequest m, SignalsMessage value) { m.signals = value; }
}
