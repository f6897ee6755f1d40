// Stand-in for RxJava 2's Disposable under a short name (g = dispose).
package ta;

public interface c_2 {
    void g();
}
