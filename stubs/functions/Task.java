// Stand-in for RxJava 2's Action under a renamed package: a Task is an io.reactivex.functions.Action whose run throws nothing checked.
package functions;

public interface Task extends io.reactivex.functions.Action {
    @Override
    void run();
}
