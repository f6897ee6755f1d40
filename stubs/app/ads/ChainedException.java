// Stand-in for a Google Mobile Ads SDK internal: an exception with an optional cause.
package app.ads;

public class ChainedException extends Exception {
    public ChainedException() {
    }

    public ChainedException(Throwable cause) {
        super(cause);
    }
}
