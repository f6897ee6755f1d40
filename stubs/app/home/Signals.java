// Stand-in for RxRoom's NOTHING: the value emitted each time an observed table changes.
package app.home;

public final class Signals {
    public static final Object CHANGE = new Object();
}
