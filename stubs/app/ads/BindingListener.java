// Stand-in for a Google Mobile Ads SDK internal: called with the bound service.
package app.ads;

public interface BindingListener {
    void onBindingReady(Object target);
}
