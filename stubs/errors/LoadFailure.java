// Stand-in for a Google Mobile Ads SDK internal: an ad load error (AdError) with its code, message and domain.
package errors;

public final class LoadFailure {
    public final int code;
    public final String message;
    public final String domain;

    public LoadFailure(int code, String message, String domain) {
        this.code = code;
        this.message = message;
        this.domain = domain;
    }

    /** The error as the details handed to a callback. */
    public Object toDetails() {
        return this;
    }
}
