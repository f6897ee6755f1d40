// Stand-in for the Google Mobile Ads SDK's mediation adapter exception: wraps what a call to the adapter threw.
package app.ads;

public class AdapterCallException extends Exception {
    public AdapterCallException(Throwable cause) {
        super(cause);
    }
}
