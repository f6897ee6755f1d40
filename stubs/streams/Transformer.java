// Stand-in for RxJava 2's Function under a renamed package: a wa.Transformer of any value whose apply throws nothing checked.
package streams;

public interface Transformer extends wa.Transformer<Object, Object> {
    @Override
    Object apply(Object value);
}
