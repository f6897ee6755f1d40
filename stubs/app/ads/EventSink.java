// Stand-in for the Google Mobile Ads SDK's Clearcut event sink.
package app.ads;

public interface EventSink {
    void send(ClearcutEvent event);
}
