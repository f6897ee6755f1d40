// Stand-in for androidx.lifecycle's ViewModel: a plain holder kept by its owner's ViewModelStore.
package androidx.lifecycle;

public abstract class ViewModel {
}
