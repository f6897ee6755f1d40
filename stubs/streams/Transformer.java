// Stand-in for RxJava 2's Function under a renamed package: an io.reactivex.functions.Function.
package streams;

import io.reactivex.functions.Function;

public interface Transformer extends Function<Object, Object> {
    @Override
    Object apply(Object value);
}
