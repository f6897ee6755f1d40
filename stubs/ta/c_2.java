// Stand-in for RxJava 2's Disposable under its obfuscated name (g = dispose).
package ta;

public interface c_2 {
    void g();
}
