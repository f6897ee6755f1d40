// Stand-in for androidx.appcompat's ActionBar: hands on to the framework action bar.
package androidx.appcompat.app;

public class ActionBar {
    public final android.app.ActionBar bar;

    public ActionBar(android.app.ActionBar bar) {
        this.bar = bar;
    }

    /** setDisplayHomeAsUpEnabled. */
    public void m(boolean enabled) {
        bar.setDisplayHomeAsUpEnabled(enabled);
    }
}
