// Stand-in for RxJava 2's Action under its obfuscated name: an io.reactivex Action whose run throws nothing checked.
package wa;

public interface a_2 extends io.reactivex.functions.Action {
    @Override
    void run();
}
