// Stand-in for a Google Mobile Ads SDK internal: a listener that another delegating listener can be attached to.
package app.ads;

public interface DelegateAware {
    void attach(DelegateAware listener);
}
