// Stand-in for a Google Mobile Ads SDK internal: the error set when the JS engine answers with text.
package app.ads;

public class ResponseError extends Exception {
    public ResponseError() {
    }

    public ResponseError(String message) {
        super(message);
    }
}
