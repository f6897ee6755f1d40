// Stand-in for androidx.lifecycle's ViewModelStoreOwner: the map of view models an owner keeps.
package androidx.lifecycle;

import java.util.Map;

public interface ViewModelStoreOwner {
    Map<String, ViewModel> getViewModelStore();
}
