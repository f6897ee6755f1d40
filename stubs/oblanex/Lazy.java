// Stand-in for Play Core's internal Lazy (renamed package oblanex): Dagger's Lazy, a value made on first get().
package oblanex;

public interface Lazy extends dagger.Lazy<Object> {
}
