// Stand-in for androidx.lifecycle's LifecycleOwner: marks what observers of a LiveData belong to.
package androidx.lifecycle;

public interface LifecycleOwner {
}
