// Stand-in for dagger.internal.SingleCheck under a short name: a() hands on to SingleCheck.provider.
package qa;

import dagger.internal.SingleCheck;

public final class c_2 {
    public static <T> rb.a_2<T> a(rb.a_2<T> provider) {
        return SingleCheck.provider(provider)::get;
    }
}
