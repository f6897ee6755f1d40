// Stand-in for RxJava 2's Action under its obfuscated name: the same as functions.Task.
package wa;

public interface a_2 extends functions.Task {
}
