// Stand-in for OkHttp's internal concurrent Task (renamed package tasks): hands on to okhttp3.internal.concurrent.Task, with its name as a field.
package tasks;

public abstract class Task extends okhttp3.internal.concurrent.Task {
    public final String name;

    public Task(String name, boolean cancelable) {
        super(name, cancelable);
        this.name = name;
    }
}
