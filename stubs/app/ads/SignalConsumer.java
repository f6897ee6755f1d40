// Stand-in for a Google Mobile Ads SDK internal: hands a signal service its inputs.
package app.ads;

public interface SignalConsumer {
    void applyEffect(SignalService service);
}
