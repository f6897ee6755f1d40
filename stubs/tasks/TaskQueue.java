// Stand-in for OkHttp's internal TaskQueue (renamed package tasks): only its name is read.
package tasks;

public final class TaskQueue {
    public final String name;

    public TaskQueue(String name) {
        this.name = name;
    }
}
