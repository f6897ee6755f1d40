// Stand-in for the Google Mobile Ads SDK's dynamite loading failure.
package app.ads;

public final class LoaderException extends Exception {
    public LoaderException(Throwable cause) {
        super(cause);
    }
}
