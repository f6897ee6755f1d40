// Stand-in for androidx.lifecycle's ViewModelProvider: one instance of each class per owner.
package androidx.lifecycle;

import java.util.Map;

public class ViewModelProvider {
    private final Map<String, ViewModel> store;

    public ViewModelProvider(ViewModelStoreOwner owner) {
        store = owner.getViewModelStore();
    }

    public <T extends ViewModel> T get(Class<T> modelClass) {
        // Models are keyed by the bare class name and built only through a no-argument
        // constructor; the library prefixes a default key and rejects local or anonymous classes.
        ViewModel model = store.get(modelClass.getName());
        if (model == null) {
            try {
                model = modelClass.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("Cannot create " + modelClass, e);
            }
            store.put(modelClass.getName(), model);
        }
        return modelClass.cast(model);
    }
}
