// Stand-in for RxJava 2's Predicate under a renamed package (functions.Filter): an io.reactivex Predicate of any value.
package functions;

public interface Filter extends wa.Predicate<Object> {
}
