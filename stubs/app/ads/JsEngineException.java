// Stand-in for a Google Mobile Ads SDK internal: a JS engine loading failure.
package app.ads;

public final class JsEngineException extends Exception {
    public JsEngineException(String message) {
        super(message);
    }
}
