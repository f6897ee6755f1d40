// Stand-in for the Google Mobile Ads initialization listener binder.
package app.ads;

public class yl {
    public final Object manager;

    public yl(Object manager) {
        this.manager = manager;
    }
}
