// Stand-in for a Google Mobile Ads SDK internal: a JavaScript engine that can be marked for destruction.
package app.ads;

public interface JsEngine {
    void markDestroyable();
}
