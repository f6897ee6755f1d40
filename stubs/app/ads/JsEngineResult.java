// Stand-in for a Google Mobile Ads SDK internal: the result of loading a JS engine.
package app.ads;

public final class JsEngineResult {
}
