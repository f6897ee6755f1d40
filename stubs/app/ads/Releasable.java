// Stand-in for a Google Mobile Ads SDK internal: a JS-engine listener released after its response.
package app.ads;

public interface Releasable {
    void release();
}
