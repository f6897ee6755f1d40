// Stand-in for RxJava 2's Function under a renamed package: an io.reactivex Function of any value whose apply throws nothing checked.
package streams;

public interface Transformer extends io.reactivex.functions.Function<Object, Object> {
    @Override
    Object apply(Object value);
}
