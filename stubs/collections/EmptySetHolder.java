// Stand-in for Kotlin stdlib's EmptySet under a renamed package: hands on to kotlin.collections' shared empty set.
package collections;

import java.util.Set;

public final class EmptySetHolder {
    public static final Set EMPTY = kotlin.collections.SetsKt.emptySet();

    private EmptySetHolder() {
    }
}
