// Stand-in for WorkManager's ConstraintListener (renamed package constraints): told each new constraint state.
package constraints;

public interface ConstraintListener<T> {
    void onConstraintChanged(T state);
}
