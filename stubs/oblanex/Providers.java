// Stand-in for Play Core's internal DoubleCheck.lazy (renamed package oblanex): hands on to Dagger's DoubleCheck.
package oblanex;

import dagger.internal.DoubleCheck;

public final class Providers {
    private Providers() {
    }

    /** The provider is asked once, on the first get(); later calls give the same value. */
    public static Lazy lazy(Provider2 provider) {
        dagger.Lazy<Object> lazy = DoubleCheck.lazy((dagger.internal.Provider<Object>) provider::b);
        return lazy::get;
    }
}
